package com.garrano.frasesparaconquistar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.slider.CategoryFragment;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import splash.SplashState;

/** The app's start, not a test (surefire leaves it out): mvn test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** Starts the app from its launcher entry, as a device does, with storage served from root. */
    public static Activity launch(String root) throws Exception {
        // a new process: nothing left over from an earlier start in this JVM
        SplashState.adReady = SplashState.splashFinished = AdManager.adsPaused = AdManager.isAdsInitialized = false;
        // The app reads its storage location from the storage.root property, so it is set before
        // the launch intent runs.
        AdManager.adConfig = null;
        System.setProperty("storage.root", root);
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates and shows the activity the intent names, then runs what the main looper holds. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume before it is shown.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the app with the sample data and follows it to the main screen. */
    public static FragmentActivity main() throws Exception {
        // The launcher activity starts the main screen itself; that next started intent is run
        // here.
        return (FragmentActivity) start(shadowOf(launch("sample-storage")).getNextStartedActivity());
    }

    /** The view of the main screen's page of the given fragment type. */
    public static View page(FragmentActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type wins; null means the main screen has no such page.
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Runs the main looper until work from other threads (Glide's loads) has come in. */
    public static void idle() throws Exception {
        // Twenty rounds with 10 ms pauses, about 200 ms, let results posted from other threads
        // reach the main looper and run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void start() throws Exception {
        FragmentActivity main = main();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab " + i + ": \"" + tabs.getTabAt(i).getText() + "\"" + (tabs.getTabAt(i).isSelected() ? " (selected)" : ""));
        }
        RecyclerView categories = (RecyclerView) page(main, CategoryFragment.class);
        for (int i = 0; i < categories.getChildCount(); i++) {
            View item = categories.getChildAt(i);
            System.out.println("category: " + ((TextView) item.findViewById(R.id.tv_category_name)).getText()
                    + " (" + ((TextView) item.findViewById(R.id.tv_item_count)).getText() + ")");
        }
        System.out.println("first home page: " + ((TextView) main.findViewById(R.id.image_name)).getText());
        View screen = main.getWindow().getDecorView();
        // Drawing the window into a bitmap needs the native graphics mode set on the class.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/app-start.png");
    }
}
