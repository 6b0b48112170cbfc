package ta;

/**
 * Base of the generated messages. A built message is not changed again: its Builder works on
 * a copy, made by q() before the first change after a build.
 */
public abstract class GeneratedMessage implements Cloneable {

    protected GeneratedMessage copy() {
        try {
            // A shallow clone: fields are copied, but the objects they refer to are shared.
            return (GeneratedMessage) clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /**
     * Builder of a message; v is the message being built.
     */
    public static class Builder {

        public GeneratedMessage v;
        /**
         * Starts true because v starts as the shared default instance, which must be copied before
         * any change.
         */
        private boolean built = true;

        public Builder(GeneratedMessage defaultInstance) {
            this.v = defaultInstance;
        }

        /** Copies v before a change when v is a built (shared) message. */
        public final void q() {
            if (this.built) {
                this.v = this.v.copy();
                this.built = false;
            }
        }

        /** Builds: v is given out and is copied again before any later change. */
        public final GeneratedMessage o() {
            this.built = true;
            return this.v;
        }
    }
}
