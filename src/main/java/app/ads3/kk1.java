package app.ads3;

/**
 * A pending request whose outcome goes to d. y5.TaskDispatcher hands it outcome code 6 for any
 * kind it does not know.
 */
public final class kk1 {

    /**
     * Receives the outcome of the request.
     */
    public interface Receiver {
        void r(RequestOutcome outcome);
    }

    public final Receiver d;

    public kk1(Receiver receiver) {
        this.d = receiver;
    }
}
