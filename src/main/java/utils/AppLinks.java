/*
 * Starts system intents for the drawer: this app's store page, a store search for the publisher,
 * and a share chooser.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garrano.frasesparaconquistar.R;

/**
 * The drawer's links to the store and the share sheet.
 */
public final class AppLinks {
    public static void rateApp(Activity activity) {
        // A "market" URI needs an app that handles it; if none is installed, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:" + activity.getString(R.string.store_publisher))));
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is a web store link built from the package name, so it opens without a
        // store app.
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_choose_title)));
    }
}
