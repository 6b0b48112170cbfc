package app.ads3;

/** The ads settings a {@link ContextConfigProvider} reads. */
public class AdSettings {
}
