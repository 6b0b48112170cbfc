package ca;

import ta.GeneratedMessage;

/**
 * Message of a performance session: its id and whether it is sampled, which asks for gauges and
 * system events to be collected.
 */
public final class l_2 extends GeneratedMessage {

    private static final l_2 DEFAULT = new l_2();

    public String sessionId = "";
    public boolean sampled;

    private l_2() {
    }

    public static GeneratedMessage.Builder newBuilder() {
        // Every builder starts on DEFAULT. q() must be called before A or B so that DEFAULT stays
        // unchanged.
        return new GeneratedMessage.Builder(DEFAULT);
    }

    public static void A(l_2 message, String sessionId) {
        message.sessionId = sessionId;
    }

    public static void B(l_2 message) {
        message.sampled = true;
    }
}
