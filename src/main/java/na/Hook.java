package na;

/**
 * A hook run with no argument.
 */
public interface Hook {

    /**
     * Takes no argument and returns nothing, so any effect is a side effect.
     */
    void b();
}
