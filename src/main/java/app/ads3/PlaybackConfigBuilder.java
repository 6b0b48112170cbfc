/*
 * Builder for PlaybackConfig messages that starts from the message's shared default instance.
 */
package app.ads3;

public final class PlaybackConfigBuilder extends ProtoBuilder implements MessageView {
    public PlaybackConfigBuilder() {
        super(PlaybackConfig.getDefaultInstance());
    }
}
