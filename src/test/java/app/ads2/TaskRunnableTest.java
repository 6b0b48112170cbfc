/*
 * Drives TaskRunnable through three integer codes. Code 0 runs a PreviewRequest against a
 * configured preview-link URL, code 1 handles an AdHolder's callback, and code 2 runs a
 * DeepLinkHandler. A local HttpServer stands in for the preview endpoint, and Robolectric shadows
 * expose the toasts, dialogs, started activities and network state that result. The shared body
 * array is how each preview step chooses what the server replies.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.ads3.AdCallbackImpl;
import app.ads3.AdHolder;
import app.ads3.ConfigKeys;
import app.ads4.ConfigReader;
import app.measurement.AppComponent;
import app.measurement.Config;
import app.measurement.DeepLinkHandler;
import app.measurement.DeferredLinkRequest;
import app.measurement.Scheduler;
import app.services.ServiceLocator;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the server lambda read whatever response the preview helper stored
     * just before each run.
     */
    private final String[] body = {""};

    @Test
    public void previewLinkStatusEndsInItsMessageOrDialog() throws Exception {
        // Port 0 makes the server take a free port, which is read back through getAddress when
        // building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no response body, which is how the empty-body case is served.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            // Points the preview-link URL at the local server and turns on persistPreviewState,
            // with which the preview id is expected to land in settings.
            ConfigReader.INSTANCE.store.set(ConfigKeys.previewLinkUrl, "http://127.0.0.1:" + server.getAddress().getPort() + "/link");
            ConfigReader.INSTANCE.store.set(ConfigKeys.persistPreviewState, true);
            // The settings object from the ServiceLocator is the one whose preview_id the later
            // assertions read.
            AdManager settings = (AdManager) ServiceLocator.INSTANCE.settingsHolder.get();
            new CallbackTask(settings, app).run();
            PreviewRequest request = new PreviewRequest(app, "p7", "token");

            // Status "0" gives the success toast, saves the preview id p7 and stores the gct value
            // g1 on the link manager.
            assertEquals("The device is successfully linked for creative preview.", preview("{\"status\":\"0\",\"gct\":\"g1\"}", request));
            assertEquals("p7", settings.getString("preview_id"));
            assertEquals("g1", ServiceLocator.INSTANCE.linkManager.gct);

            // Status "1" clears preview_id, unlinks, and opens a dialog whose positive button
            // shares the preview id.
            preview("{\"status\":\"1\"}", request);
            assertEquals("", settings.getString("preview_id"));
            assertFalse(ServiceLocator.INSTANCE.linkManager.linked);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs work posted by the click before the started activity is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent chooser = shadowOf(app).getNextStartedActivity();
            // The share goes out as a chooser titled "Share via" that wraps a send intent carrying
            // p7 as its text.
            assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("p7", send.getStringExtra(Intent.EXTRA_TEXT));

            // Status "2" gives the no-creative toast and leaves the link manager linked again.
            assertEquals("There was no creative pushed from DFP to the device.", preview("{\"status\":\"2\"}", request));
            assertTrue(ServiceLocator.INSTANCE.linkManager.linked);
            String systemError = "In-app preview failed to load because of a system error. Please try again later.";
            // An empty body and malformed JSON both end in the same system-error toast.
            assertEquals(systemError, preview("", request));
            // Resetting toasts means the last assertion cannot pass on the identical toast left by
            // the previous step.
            ShadowToast.reset();
            assertEquals(systemError, preview("{bad", request));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Sets the response, runs code 0 on the test thread, idles the main looper so posted toasts
     * appear, and returns the latest toast text.
     */
    private String preview(String response, PreviewRequest request) {
        body[0] = response;
        new TaskRunnable(request, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void adCallbackIsHandledOnlyWhenHeld() {
        AdHolder holder = new AdHolder();
        // With no callback held this run does nothing, so calls ends at 1 after the second run
        // rather than 2.
        new TaskRunnable(holder, 1).run();
        int[] calls = {0};
        holder.callback = new AdCallbackImpl(() -> calls[0]++);
        new TaskRunnable(holder, 1).run();
        assertEquals(1, calls[0]);
    }

    @Test
    public void deferredDeepLinkSkipsPostsTheUrlAndGivesUp() throws Exception {
        List<Runnable> posted = new CopyOnWriteArrayList<>();
        // Captures DeferredLinkRequest tasks instead of running them, so no request reaches the
        // conversion endpoint; every other task runs as usual.
        Scheduler scheduler = new Scheduler() {
            @Override
            public void post(Runnable task) {
                if (task instanceof DeferredLinkRequest) {
                    posted.add(task);
                } else {
                    super.post(task);
                }
            }
        };
        Config config = new Config(app);
        config.set("ad_id_cache_duration", 0L);
        AppComponent component = new AppComponent(app, config, scheduler);
        DeepLinkHandler handler = new DeepLinkHandler(component);
        SharedPreferences adId = app.getSharedPreferences("adid_settings", 0);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // Three runs are each blocked by one condition in turn: ad id collection off,
        // limit_ad_tracking on, then no active network. None of them posts a request.
        config.set("google_analytics_adid_collection_enabled", false);
        deepLink(scheduler, handler);
        config.set("google_analytics_adid_collection_enabled", true);
        adId.edit().putString("adid", "ad-1").putBoolean("limit_ad_tracking", true).commit();
        deepLink(scheduler, handler);
        adId.edit().putBoolean("limit_ad_tracking", false).commit();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        deepLink(scheduler, handler);
        assertTrue(posted.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Setting debug.deferred.deeplink to the package name is what adds ddl_test=1 to the URL
        // below.
        config.set("debug.deferred.deeplink", app.getPackageName());
        deepLink(scheduler, handler);
        DeferredLinkRequest request = (DeferredLinkRequest) posted.get(0);
        // The URL carries the adid type, the sdk version, rdid ad-1 from the shared prefs, the
        // bundle id, retry=3 and ddl_test=1.
        assertEquals("https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&sdk_version=v74029.1"
                + "&rdid=ad-1&bundleid=com.garrano.frasesparaconquistar&retry=3&ddl_test=1", request.url.toString());

        // Reporting an IOException leaves deepLinkRetrieved false, so the handler is still willing
        // to try again.
        request.callback.onResult(request.appId, 0, new IOException("unreachable"), null);
        assertFalse(component.getAdIdCache().deepLinkRetrieved.get());
        // Of these two further runs only one posts a new request; afterwards deepLinkRetrieved is
        // true and posted holds two requests.
        deepLink(scheduler, handler);
        deepLink(scheduler, handler);
        assertTrue(component.getAdIdCache().deepLinkRetrieved.get());
        assertEquals(2, posted.size());
    }

    /**
     * Wraps code 2 in a FutureTask posted through the scheduler, then waits up to ten seconds; get
     * rethrows any failure from the run.
     */
    private static void deepLink(Scheduler scheduler, DeepLinkHandler handler) throws Exception {
        FutureTask<Void> task = new FutureTask<>(new TaskRunnable(handler, 2), null);
        scheduler.post(task);
        task.get(10, TimeUnit.SECONDS);
    }
}
