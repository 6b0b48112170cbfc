/*
 * Robolectric tests of the slider's save, share and set-as-wallpaper buttons. Each runs on four
 * image names: two relative storage paths and two absolute URLs served by a local HTTP server.
 * Before each test the server starts on a free port and a slider on category 0 opens; after it,
 * the server stops. click swaps in the named image and presses a button; for save and share it
 * then waits for a toast or a started activity, and type checks the format of the bytes written.
 */
package com.garrano.frasesparaconquistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;
import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import model.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class SliderActionsTest {
    static final String DIR = "sample-storage/frases-para-conquistar.appspot.com/com.garrano.frasesparaconquistar/";
    HttpServer server;
    String[] names;
    ImageFullSliderActivity slider;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // The request path, without its query, is appended to the folder, so
            // "/motivacion/2.gif?v=1" serves motivacion/2.gif.
            byte[] body = Files.readAllBytes(Paths.get(DIR + x.getRequestURI().getPath()));
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/motivacion/";
        // Indexes 0 and 2 are PNG and 1 and 3 are GIF, so share can pick the extension by parity;
        // the query on the last name must not change the detected type.
        names = new String[] {"amor/1.png", "motivacion/2.gif", url + "3.png", url + "2.gif?v=1"};
        // Resets app state and points storage at the sample folder; the slider is then opened
        // directly for category 0.
        AppStart.launch("sample-storage");
        Bundle data = new Bundle();
        data.putInt("category", 0);
        slider = (ImageFullSliderActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(),
                ImageFullSliderActivity.class).putExtra("data", data));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Shows the named image and clicks the button; save and share then wait for their result. */
    void click(int i, int button) throws Exception {
        // The parsed Image has only image_name set. Intents left by earlier clicks are drained
        // next, so the next one read belongs to this click.
        slider.image = new Gson().fromJson("{image_name:'" + names[i] + "'}", Image.class);
        while (shadowOf(slider).getNextStartedActivity() != null) ;
        int toasts = ShadowToast.shownToastCount();
        slider.findViewById(button).performClick();
        // Set-as only opens a choice dialog, so there is nothing to wait for yet.
        if (button != R.id.btn_set_as) await(toasts);
    }

    /** Runs the main looper until a toast beyond the given count shows or an activity starts. */
    void await(int toasts) throws Exception {
        // Gives up quietly after 500 rounds of 10 ms, about five seconds; the caller's assertion
        // then reports any failure.
        for (int n = 0; n < 500 && toasts == ShadowToast.shownToastCount() && shadowOf(slider).peekNextStartedActivity() == null; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The image type that the bytes' signature names. */
    static String type(byte[] bytes) {
        // The PNG signature has 'P' as its second byte and the GIF one begins with 'G'.
        return bytes[1] == 'P' ? "png" : bytes[0] == 'G' ? "gif" : "?";
    }

    @Test
    public void save() throws Exception {
        click(0, R.id.btn_save);
        Intent ask = shadowOf(slider).getNextStartedActivity();
        // Save asks for permission through Dexter's screen, built here from the started intent so
        // its request can be answered by hand.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // Each result is -1, PERMISSION_DENIED, so save must show the no-permission toast.
        dexter.onRequestPermissionsResult(42, asked, new int[] {-1, -1});
        AppStart.idle();
        assertEquals(slider.getString(R.string.no_permissions_to_save), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        ShadowContentResolver resolver = shadowOf(slider.getContentResolver());
        String[] types = {"png", "gif", "png", "gif"};
        for (int i = 0; i < 4; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each media insert gets the next id, 1 to 4, so the stream registered for that URI
            // captures the bytes save writes.
            resolver.registerOutputStream(Uri.parse("content://media/external/images/media/" + (i + 1)), out);
            click(i, R.id.btn_save);
            assertEquals(slider.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
            // The i-th insert holds the MIME type, which must match the format of the written
            // bytes.
            ContentValues values = resolver.getInsertStatements().get(i).getContentValues();
            assertEquals("image/" + types[i], values.getAsString("mime_type"));
            assertEquals(types[i], type(out.toByteArray()));
        }
        // Registering a media provider whose insert returns null makes the next save fail with the
        // error toast.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        click(2, R.id.btn_save);
        assertEquals(slider.getString(R.string.error_store_image_title), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void share() throws Exception {
        for (int i = 0; i < 4; i++) {
            click(i, R.id.btn_share);
            Intent chooser = shadowOf(slider).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // Even indexes give image.png and odd ones image.gif; substring(6) of "image.png" is
            // "png".
            String file = "image." + (i % 2 == 0 ? "png" : "gif");
            // The stream must be a content URI under the app's provider authority, naming the file
            // in the cache folder.
            assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " image/" + file.substring(6)
                    + " content://com.garrano.frasesparaconquistar.provider/cache/" + file,
                    chooser.getAction() + " " + send.getAction() + " " + send.getType() + " " + send.getParcelableExtra(Intent.EXTRA_STREAM));
            byte[] bytes = Files.readAllBytes(new File(slider.getCacheDir(), file).toPath());
            assertEquals(file.substring(6), type(bytes));
        }
        // a cache file that can't be opened: no chooser, and the app goes on
        File png = new File(slider.getCacheDir(), "image.png");
        png.delete();
        // A directory in place of image.png makes opening it for writing fail.
        png.mkdir();
        click(0, R.id.btn_share);
        assertNull(shadowOf(slider).getNextStartedActivity());
    }

    @Test
    public void setWallpaper() throws Exception {
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(slider));
        // Expected slots per choice: home, lock, both, and none for cancel.
        String[] set = {"home", "lock", "homelock", ""};
        int[] titles = {R.string.set_wallpaper_home_title, R.string.set_wallpaper_lock_title,
                R.string.set_wallpaper_both_title, R.string.set_wallpaper_cancel_title};
        for (int which = 0; which < 4; which++) {
            click(which, R.id.btn_set_as);
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(4, items.getCount());
            for (int k = 0; k < 4; k++) assertEquals(slider.getString(titles[k]), items.getItemAtPosition(k));
            // Clears wallpapers set by the previous choice, so only this choice's result is seen.
            ShadowWallpaperManager.reset();
            int toasts = ShadowToast.shownToastCount();
            shadowOf(items).performItemClick(which);
            // Cancel shows no toast to wait for, so the looper is only idled.
            if (which < 3) await(toasts); else AppStart.idle();
            // getBitmap(1) reads the home slot (FLAG_SYSTEM) and getBitmap(2) the lock slot
            // (FLAG_LOCK); both set gives "homelock".
            assertEquals(set[which], (wallpapers.getBitmap(1) != null ? "home" : "") + (wallpapers.getBitmap(2) != null ? "lock" : ""));
            // Only the first three choices show the wallpaper-set toast; for cancel, no new toast
            // reads as null.
            assertEquals(which < 3 ? slider.getString(R.string.wallpaper_set) : null, ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null);
        }
    }
}
