/*
 * Provides lowercase hex encoding, begin and end calls for Android trace sections, and a consumer
 * that runs each TraceTask it receives. The trace calls do nothing below API 18, where
 * android.os.Trace is absent. beginTrace and endTrace need to be paired on the same thread.
 */
package app.ads3;

import android.os.Trace;

import app.ads4.TraceTask;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class TraceHelper implements TraceSink, Consumer {
    public static final TraceHelper instance = new TraceHelper();

    public static String toHex(byte[] i) {
        StringBuilder sb = new StringBuilder((i.length * 2));
        int l = i.length;
        for (int n = 0; n < l; n++) {
            byte b = i[n];
            // Masking turns a signed byte into 0–255: for example, −1 becomes 255, which encodes
            // as "ff".
            long x = b & 0xff;
            sb.append("0123456789abcdef".charAt((int) x >> 4)).append("0123456789abcdef".charAt((int) x & 0xf));
        }
        return sb.toString();
    }

    public static void beginTrace(String s) {
        if (Common.sdkVersion >= 18) {
            Trace.beginSection(s);
        }
    }

    public static void endTrace() {
        if (Common.sdkVersion >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Any object other than a TraceTask throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        ((TraceTask) o).run();
    }
}
