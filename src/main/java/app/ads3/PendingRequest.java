package app.ads3;

/**
 * A pending request whose outcome goes to receiver. y5.TaskDispatcher hands it outcome code 6 for
 * any kind it does not know.
 */
public final class PendingRequest {

    /**
     * Receives the outcome of the request.
     */
    public interface Receiver {
        void receive(RequestOutcome outcome);
    }

    public final Receiver receiver;

    /**
     * The receiver is fixed at construction, and every outcome goes to it.
     */
    public PendingRequest(Receiver receiver) {
        this.receiver = receiver;
    }
}
