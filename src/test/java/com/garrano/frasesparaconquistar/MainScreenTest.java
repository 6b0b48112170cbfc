/*
 * Robolectric tests of the main screen. They check the three tabs and which one is selected, the
 * home pager's pages, the category list with its counts, and the favourites list. They also check
 * opening on a page given by extra, and each navigation drawer item, which either moves the pager
 * or starts another screen.
 */
package com.garrano.frasesparaconquistar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrano.frasesparaconquistar.activities.AboutUsActivity;
import com.garrano.frasesparaconquistar.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.media.PreferenceHelper;
import app.slider.CategoryFragment;
import app.slider.FavoritesFragment;
import app.slider.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** Each tab's title, "*" when its icon has the selected tint. */
    private static String tabs(FragmentActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The icon's color filter is cast to PorterDuffColorFilter, and its color is compared
            // with tabIconColor to mark the selected tab.
            int tint = ((PorterDuffColorFilter) tabs.getTabAt(i).getIcon().getColorFilter()).getColor();
            // Only the selected tab shows a title, so the start state reads "Inicio*|||" and the
            // favourites state "||Favoritos*|".
            out.append(tabs.getTabAt(i).getText()).append(tint == main.getColor(R.color.tabIconColor) ? "*|" : "|");
        }
        return out.toString();
    }

    private static String texts(RecyclerView list, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads each given text view of each shown row, in order, joined by spaces.
            for (int id : ids) out.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void tabsPagesAndFavourites() throws Exception {
        // Liking one Amistad image beforehand gives the favourites list exactly one row.
        PreferenceHelper.putBoolean("amistad/2.png_boolean", true);
        FragmentActivity main = AppStart.main();
        assertEquals("Inicio*|||", tabs(main));
        ViewPager home = (ViewPager) AppStart.page(main, HomeFragment.class);
        assertEquals(8, home.getAdapter().getCount());
        assertEquals("Amor", ((TextView) home.findViewById(R.id.image_name)).getText().toString());
        // The counts 3, 2 and 3 add up to the home pager's 8 pages.
        assertEquals("Amor 3 Amistad 2 Motivación 3",
                texts((RecyclerView) AppStart.page(main, CategoryFragment.class), R.id.tv_category_name, R.id.tv_item_count));

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        AppStart.idle();
        assertEquals("||Favoritos*|", tabs(main));
        assertEquals("Amistad", texts((RecyclerView) AppStart.page(main, FavoritesFragment.class), R.id.image_name));

        // The fragment_id extra picks the pager page a new main screen opens on.
        MainActivity opened = (MainActivity) AppStart.start(new Intent(main, MainActivity.class).putExtra("fragment_id", 1));
        assertEquals(1, opened.viewPager.getCurrentItem());
    }

    @Test
    public void drawerMovesPagerAndStartsScreens() throws Exception {
        MainActivity main = (MainActivity) AppStart.main();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        ShadowActivity shadow = shadowOf(main);
        // performIdentifierAction runs the item's handler as a drawer tap would; favourites and
        // home only move the pager.
        menu.performIdentifierAction(R.id.nav_favorite, 0);
        assertEquals(2, main.viewPager.getCurrentItem());
        menu.performIdentifierAction(R.id.nav_home, 0);
        assertEquals(0, main.viewPager.getCurrentItem());
        menu.performIdentifierAction(R.id.about_us, 0);
        assertEquals(AboutUsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.rate_app, 0);
        // Rating and more apps open market URIs, one for the app's page and one for a publisher
        // search.
        assertEquals("market://details?id=com.garrano.frasesparaconquistar", shadow.getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.more_apps, 0);
        assertEquals("market://search?q=pub:Garrano", shadow.getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.nav_share, 0);
        // Share starts a chooser whose wrapped ACTION_SEND intent carries the store link as text.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " https://play.google.com/store/apps/details?id=com.garrano.frasesparaconquistar",
                send.getAction() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
