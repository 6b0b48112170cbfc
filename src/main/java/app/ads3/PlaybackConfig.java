/*
 * Message type with a bit field, a timeout that defaults to 1000, and optional video and audio
 * settings.
 */
package app.ads3;

public final class PlaybackConfig extends MessageBase implements MessageView {
    private static final PlaybackConfig DEFAULT_INSTANCE;
    private int bitField;
    private int timeoutMs = 1000;
    private VideoSettings videoSettings;
    private AudioSettings audioSettings;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // Operation numbers are offset by one: 1 yields the byte 1, 3 a MessageInfo over the
        // default instance with KnownCodecPredicate as verifier, 4 a new instance, 5 a builder, 6
        // the default instance, and any other number null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", KnownCodecPredicate.INSTANCE, "", ""});
            case 3:
                return new PlaybackConfig();
            case 4:
                return new PlaybackConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default instance is created and registered with MessageBase when the class loads.
        PlaybackConfig config = new PlaybackConfig();
        DEFAULT_INSTANCE = config;
        MessageBase.registerDefault(PlaybackConfig.class, config);
    }

    public static PlaybackConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
