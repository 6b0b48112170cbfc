package ta;

/**
 * Base of the generated messages. A built message is not changed again: its builder a_2 works on
 * a copy, made by q() before the first change after a build.
 */
public abstract class r_2 implements Cloneable {

    protected r_2 copy() {
        try {
            return (r_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builder of a message; v is the message being built.
     */
    public static class a_2 {

        public r_2 v;
        private boolean built = true;

        public a_2(r_2 defaultInstance) {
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
        public final r_2 o() {
            this.built = true;
            return this.v;
        }
    }
}
