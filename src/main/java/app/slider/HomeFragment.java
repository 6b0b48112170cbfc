/*
 * Builds a horizontal pager over the store's list -2, with the pages hosted as child fragments.
 */
package app.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garrano.frasesparaconquistar.R;

import app.media.WallpaperStore;
import app.ui.ImagePagerAdapter;

/**
 * Home tab: pages through the recent images.
 */
public final class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        // A fixed id lets the pager's state, such as the current page, be saved and restored.
        pager.setId(R.id.home_pager);
        // The child manager ties the page fragments to this fragment rather than to the activity.
        pager.setAdapter(new ImagePagerAdapter(getChildFragmentManager(), WallpaperStore.INSTANCE.getWallpapers(-2)));
        return pager;
    }
}
