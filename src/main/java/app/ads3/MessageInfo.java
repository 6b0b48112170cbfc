package app.ads3;

/** The schema of a message: its default instance, the field info string and the field objects. */
public final class MessageInfo {
    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * Keeps the array itself, so later changes to it show through.
     */
    public MessageInfo(MessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
