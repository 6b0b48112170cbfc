/*
 * Checks each method of FirebaseSetup.INSTANCE. getInstance returns a MessageDigest by algorithm,
 * optionally from a given provider, and construct returns a TreeMap. then returns null for a
 * settings task and logs only when the task failed. A second test checks that UrlLoadErrorListener
 * logs a load failure as a warning and hands null to its consumer.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.ads3.WebError;

import java.security.MessageDigest;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import tasks.SettingsTask;
import tasks.TaskListener;

@RunWith(RobolectricTestRunner.class)
public class FirebaseSetupTest {

    @Test
    public void eachInterfaceMethodDoesItsPart() throws Exception {
        FirebaseSetup setup = FirebaseSetup.INSTANCE;
        // With a null provider the default lookup is used, and SHA-256 gives a 32-byte digest.
        MessageDigest digest = (MessageDigest) setup.getInstance("SHA-256", null);
        assertEquals(32, digest.digest(new byte[1]).length);
        // When a provider is passed, the returned digest comes from that same provider.
        MessageDigest fromProvider = (MessageDigest) setup.getInstance("MD5", digest.getProvider());
        assertSame(digest.getProvider(), fromProvider.getProvider());
        assertTrue(setup.construct() instanceof TreeMap);

        Exception failure = new IllegalStateException("offline");
        // then returns null whether the task succeeded or failed.
        assertNull(setup.then(task(true, null)));
        assertNull(setup.then(task(false, failure)));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        // Exactly one log entry shows that the successful task logged nothing, while the failed
        // one logged its exception.
        assertEquals(1, logs.size());
        assertEquals("Error fetching settings.", logs.get(0).msg);
        assertSame(failure, logs.get(0).throwable);
    }

    /**
     * addListener does nothing, so the stub never calls back, and its result comes only from the
     * two getters.
     */
    private static SettingsTask task(boolean successful, Exception exception) {
        return new SettingsTask() {
            @Override public void addListener(Executor executor, TaskListener listener) { }
            @Override public boolean isSuccessful() { return successful; }
            @Override public Exception getException() { return exception; }
        };
    }

    @Test
    public void urlLoadErrorIsLoggedAndReportedAsNull() {
        // The sentinel "unset" lets assertNull prove the consumer was called with null rather than
        // not called at all.
        String[] result = {"unset"};
        new UrlLoadErrorListener("http://127.0.0.1/x", value -> result[0] = value).onError(new WebError(-2, "host lookup"));
        assertNull(result[0]);
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals(Log.WARN, log.type);
        // The warning joins the URL and the WebError code and description with a newline.
        assertEquals("Failed to load URL: http://127.0.0.1/x\nWebError -2: host lookup", log.msg);
    }
}
