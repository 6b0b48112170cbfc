package app.ads3;

/** The base of the message builders: setters change instance, copying it first while isBuilt is set. */
public class ProtoBuilder {
    public MessageBase instance;
    public boolean isBuilt;

    protected ProtoBuilder(MessageBase defaultInstance) {
        // The default instance is shared, so it counts as built: the first setter works on a copy.
        this.instance = defaultInstance;
        this.isBuilt = true;
    }

    /**
     * Replaces instance with what its mutableCopy gives; isBuilt is left for the caller to clear.
     */
    public void copyOnWrite() {
        instance = instance.mutableCopy();
    }
}
