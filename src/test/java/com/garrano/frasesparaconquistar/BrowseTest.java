/*
 * Robolectric tests that follow a user from the category list to the detail grid to the
 * full-screen slider. They check that the slider opens on the tapped image of the tapped list, and
 * that likes made in the grid, on a home page or in the slider are stored under PreferenceHelper
 * keys and shown in each list, favourites included. Other tests cover the slider's swipes, its
 * collapsible bar, screens rebuilt from saved state, and the exit confirmation with a native ad.
 * Helpers reduce a screen to a short string, so one assertion checks its whole state.
 */
package com.garrano.frasesparaconquistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrano.frasesparaconquistar.activities.CategoryDetailActivity;
import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;
import com.garrano.frasesparaconquistar.activities.MainActivity;
import com.like.LikeButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdManager;
import app.media.PreferenceHelper;
import app.media.WallpaperStore;
import app.slider.CategoryFragment;
import app.slider.FavoritesFragment;
import app.slider.HomeFragment;
import app.slider.ImageSliderFragment;
import app.slider.SlideItem;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Each tap overwrites this, and the caller then starts it with AppStart.start.
     */
    private static Intent next;

    /** Taps the view; returns the started screen and its category id, or the slider's list@position. */
    private static String tap(FragmentActivity from, View view) {
        view.performClick();
        next = shadowOf(from).getNextStartedActivity();
        // The slider's intent carries a "data" bundle with category and position, while the detail
        // screen's carries only category_id, read as -9 when absent. Tapping the second image of
        // category 1 gives ".activities.ImageFullSliderActivity 1@1"; the short class name keeps
        // its leading dot.
        Bundle data = next.getBundleExtra("data");
        return next.getComponent().getShortClassName() + " " + (data == null ? next.getIntExtra("category_id", -9)
                : data.getInt("category") + "@" + data.getInt("selectedPositionImage"));
    }

    /** Name and like state ("+") of each shown grid item. */
    private static String grid(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each shown item adds its name, then "+ " when liked or " " otherwise; trimming drops
            // the last space, as in "Amistad Amistad+".
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.image_name)).getText())
                    .append(((LikeButton) list.getChildAt(i).findViewById(R.id.like_button)).isLiked() ? "+ " : " ");
        }
        return out.toString().trim();
    }

    private static String slider(ImageFullSliderActivity s) {
        // Gives the current page, the category name and "+" when the like button is on, as in "3
        // Amistad+".
        return s.viewPager2.getCurrentItem() + " " + s.categoryName.getText() + (s.likeButton.isLiked() ? "+" : "");
    }

    /** The home tab's page at that position, once the pager shows it. */
    private static View homePage(FragmentActivity main, int position) throws Exception {
        ((ViewPager) AppStart.page(main, HomeFragment.class)).setCurrentItem(position, false);
        // Jumping without a smooth scroll and then idling lets the pager create and lay out the
        // page before the search.
        AppStart.idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof HomeFragment)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                // Every child of the home tab's fragment is cast as an image slider page; null
                // comes back when none of them is at that position.
                if (((ImageSliderFragment) page).getPosition() == position) return page.getView();
            }
        }
        return null;
    }

    private static RecyclerView favourites(FragmentActivity main) throws Exception {
        ((MainActivity) main).viewPager.setCurrentItem(2);
        AppStart.idle();
        return (RecyclerView) AppStart.page(main, FavoritesFragment.class);
    }

    @Test
    public void categoryDetailAndTapsOpenSliderAtThatImageOfThatList() throws Exception {
        // Marks the second Amistad image liked before start, so it shows as "Amistad+".
        PreferenceHelper.putBoolean("amistad/2.png_boolean", true);
        FragmentActivity main = AppStart.main();
        RecyclerView categories = (RecyclerView) AppStart.page(main, CategoryFragment.class);
        // Row 1 of the category list opens the detail screen for category 1.
        assertEquals(".activities.CategoryDetailActivity 1", tap(main, categories.getChildAt(1).findViewById(R.id.background_image)));
        FragmentActivity detail = (FragmentActivity) AppStart.start(next);
        assertEquals("Amistad", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        RecyclerView grid = detail.findViewById(R.id.rv_category);
        assertEquals("Amistad Amistad+", grid(grid));
        assertEquals(".activities.ImageFullSliderActivity 1@1", tap(detail, grid.getChildAt(1).findViewById(R.id.image_slider)));
        ImageFullSliderActivity slider = (ImageFullSliderActivity) AppStart.start(next);
        assertEquals("1 Amistad+", slider(slider));
        // Home pages open the slider with list -2; favourites use -1, as the later tests show.
        assertEquals(".activities.ImageFullSliderActivity -2@2", tap(main, homePage(main, 2)));

        // an empty category keeps the default title, and its row in the list still shows
        WallpaperStore.INSTANCE.getWallpapers(2).clear();
        // Redraws the emptied row; idling for a second lets the rebind finish.
        categories.getAdapter().notifyItemChanged(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Motivación", ((TextView) categories.getChildAt(2).findViewById(R.id.tv_category_name)).getText().toString());
        detail = (FragmentActivity) AppStart.start(new Intent(main, CategoryDetailActivity.class).putExtra("category_id", 2));
        assertEquals(main.getString(R.string.app_name), ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void sliderSwipesCollapsesBarAndLeaves() throws Exception {
        PreferenceHelper.putBoolean("amistad/1.png_boolean", true);
        FragmentActivity main = AppStart.main();
        homePage(main, 2).performClick();
        ImageFullSliderActivity slider = (ImageFullSliderActivity) AppStart.start(shadowOf(main).getNextStartedActivity());
        assertEquals("2 Amor", slider(slider));
        // Interstitial trigger count before the swipe; one page change must add exactly one.
        int triggers = AdManager.interstitialCounter;
        // Jumps from page 2 to 3 with no smooth scroll, so only one page change happens.
        slider.viewPager2.setCurrentItem(3, false);
        AppStart.idle();
        assertEquals("3 Amistad+", slider(slider));
        assertEquals(triggers + 1, AdManager.interstitialCounter);

        slider.upArrow.performClick();
        // The up arrow toggles the slide view; idling for a second lets the hide and the show
        // finish before the visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, slider.slideView.getVisibility());
        slider.upArrow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, slider.slideView.getVisibility());
        slider.backArrow.performClick();
        assertTrue(slider.isFinishing());
    }

    @Test
    public void sliderRecreatedAsOnRotationShowsTheSamePage() throws Exception {
        FragmentActivity main = AppStart.main();
        homePage(main, 2).performClick();
        // Built through a controller so that recreate can rebuild the slider as a configuration
        // change does.
        ActivityController<ImageFullSliderActivity> controller = Robolectric.buildActivity(ImageFullSliderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        controller.get().viewPager2.setCurrentItem(3, false);
        AppStart.idle();
        ImageFullSliderActivity slider = controller.recreate().get();
        AppStart.idle();
        assertEquals("3 Amistad", slider(slider));
        // ViewPager2's fragment adapter tags each page "f" plus its item id, here 3. The rebuilt
        // page must hold the very image object at index 3 of the new slider's list and have drawn
        // it.
        SlideItem page = (SlideItem) slider.getSupportFragmentManager().findFragmentByTag("f3");
        assertSame(slider.images.get(3), page.image);
        assertNotNull(((ImageView) page.getView()).getDrawable());
    }

    @Test
    public void screensRecreatedFromSavedStateAfterTheirActivityWasDestroyedShowTheSamePages() throws Exception {
        // Sets up the app and its data; the screen under test is a second MainActivity built
        // below.
        AppStart.main();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        homePage(main.get(), 3).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        Bundle saved = new Bundle();
        // Saves the state and then tears the activity down, as the system does when it reclaims a
        // stopped screen.
        main.saveInstanceState(saved).pause().stop().destroy();
        // Rebuilt from the bundle alone, the home page at position 3 must again show its image's
        // name.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertEquals("Amistad", ((TextView) homePage(restored, 3).findViewById(R.id.image_name)).getText().toString());

        // The slider opens from the intent of the earlier home tap and then moves to page 1 before
        // its state is saved.
        ActivityController<ImageFullSliderActivity> controller = Robolectric.buildActivity(ImageFullSliderActivity.class, open).setup();
        controller.get().viewPager2.setCurrentItem(1, false);
        AppStart.idle();
        saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        ImageFullSliderActivity slider = Robolectric.buildActivity(ImageFullSliderActivity.class, open).setup(saved).get();
        AppStart.idle();
        assertEquals("1 Amor", slider(slider));
        SlideItem page = (SlideItem) slider.getSupportFragmentManager().findFragmentByTag("f1");
        // The restored page 1 must name the same image as entry 1 of the rebuilt list and show a
        // drawable.
        assertEquals(slider.images.get(1).getImageName(), page.image.getImageName());
        assertNotNull(((ImageView) page.getView()).getDrawable());
    }

    @Test
    public void likesFromGridHomeAndSliderAreStoredAndFavouritesFollow() throws Exception {
        // The first home page, an Amor image, is liked right after start.
        FragmentActivity main = AppStart.main();
        ((LikeButton) homePage(main, 0).findViewById(R.id.like_button)).performClick();
        // Favourites are opened now and read later, so the checks below see that list update in
        // place.
        RecyclerView favourites = favourites(main);
        ActivityController<CategoryDetailActivity> detail = Robolectric.buildActivity(CategoryDetailActivity.class,
                new Intent(main, CategoryDetailActivity.class).putExtra("category_id", 0)).setup();
        AppStart.idle();
        RecyclerView grid = detail.get().findViewById(R.id.rv_category);
        // The home like shows on the first Amor of the category's grid.
        assertEquals("Amor+ Amor Amor", grid(grid));
        // The second item is liked from the grid, then the third is opened in the slider and liked
        // there.
        grid.getChildAt(1).findViewById(R.id.like_button).performClick();
        grid.getChildAt(2).findViewById(R.id.image_slider).performClick();
        ImageFullSliderActivity slider = (ImageFullSliderActivity) AppStart.start(shadowOf(detail.get()).getNextStartedActivity());
        slider.likeButton.performClick();
        AppStart.idle();
        // Each key is the image path plus "_boolean"; list -1, the favourites, now holds all
        // three.
        assertTrue(PreferenceHelper.getBoolean("amor/1.png_boolean") && PreferenceHelper.getBoolean("amor/3.png_boolean"));
        assertEquals(3, WallpaperStore.INSTANCE.getWallpapers(-1).size());
        assertEquals("Amor+ Amor+ Amor+", grid(favourites));

        slider.likeButton.performClick();
        // After pause and resume, the detail grid shows the slider's unlike.
        detail.pause().resume();
        AppStart.idle();
        assertEquals("Amor+ Amor+ Amor", grid(grid));
        // Favourites drop the unliked third image without being reopened.
        assertEquals("Amor+ Amor+", grid(favourites));

        // unliked in the slider over the favourites, the pages still match their images
        assertEquals(".activities.ImageFullSliderActivity -1@0", tap(main, favourites.getChildAt(0).findViewById(R.id.image_slider)));
        slider = (ImageFullSliderActivity) AppStart.start(next);
        slider.likeButton.performClick();
        // After favourite 0 is unliked, page 1 must still show a liked Amor, and the favourites
        // grid keeps one item.
        slider.viewPager2.setCurrentItem(1);
        AppStart.idle();
        assertEquals("1 Amor+", slider(slider));
        assertEquals("Amor+", grid(favourites));
    }

    /** Each asset view's text (or rating, or "icon"), "-" where hidden. */
    private static String ad(View frame, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            View v = frame.findViewById(id);
            // Any visibility other than VISIBLE counts as hidden, and each entry ends in "|", so a
            // rating reads as 4.5|.
            out.append(v.getVisibility() != View.VISIBLE ? "-" : v instanceof TextView ? ((TextView) v).getText()
                    : v instanceof RatingBar ? ((RatingBar) v).getRating() : "icon").append('|');
        }
        return out.toString();
    }

    @Test
    public void backShowsExitConfirmationWithNativeAd() throws Exception {
        MainActivity main = (MainActivity) AppStart.main();
        View confirm = main.findViewById(R.id.confirmExitLayout);
        View frame = main.findViewById(R.id.frame_exit_native_ad);
        // The back press shows the exit confirmation with the queued native ad in its frame.
        main.onBackPressed();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals(View.VISIBLE, frame.getVisibility());
        // Headline, body, call to action, icon, stars and advertiser are filled; price and store
        // are hidden.
        assertEquals("Test Ad|This is a placeholder native ad.|Install|icon|4.5|Test Advertiser|-|-|", ad(frame, R.id.ad_headline,
                R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon, R.id.ad_stars, R.id.ad_advertiser, R.id.ad_price, R.id.ad_store));
        main.findViewById(R.id.btnCancelExit).performClick();
        // Cancel hides the confirmation again.
        assertEquals(View.GONE, confirm.getVisibility());

        AdManager.nativeAds.clear();
        main.onBackPressed();
        // With an empty queue the frame is INVISIBLE, which keeps its layout space, rather than
        // GONE.
        assertEquals(View.INVISIBLE, frame.getVisibility());
        main.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }
}
