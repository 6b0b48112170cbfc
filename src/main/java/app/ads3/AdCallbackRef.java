package app.ads3;

/** An ad callback as its holder keeps it; AdCallbackImpl is the one that runs. */
public interface AdCallbackRef {
}
