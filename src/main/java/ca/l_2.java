package ca;

import ta.r_2;

/**
 * Message of a performance session: its id and whether it is sampled, which asks for gauges and
 * system events to be collected.
 */
public final class l_2 extends r_2 {

    private static final l_2 DEFAULT = new l_2();

    public String a = "";
    public boolean b;

    private l_2() {
    }

    public static r_2.a_2 E() {
        return new r_2.a_2(DEFAULT);
    }

    public static void A(l_2 message, String sessionId) {
        message.a = sessionId;
    }

    public static void B(l_2 message) {
        message.b = true;
    }
}
