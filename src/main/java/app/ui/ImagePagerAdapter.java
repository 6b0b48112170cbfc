/*
 * Pages through a list of images with a FragmentStatePagerAdapter, creating an ImageSliderFragment
 * for each page from the whole list and the page index.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.slider.ImageSliderFragment;

import model.Image;

public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
    
    public ArrayList<Image> images;


    @Override
    public final Fragment getItem(int position) {
        // A new fragment is built on every call; each one gets the full list plus its index.
        return new ImageSliderFragment(images, position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Fragment fragment = (Fragment) object;
        return fragment.getView() == view;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Image image = images.get(position);
        return image.getImageName();
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is rebuilt
        // rather than kept.
        return -2;
    }

    public ImagePagerAdapter(FragmentManager fm, ArrayList<Image> images) {
        super(fm);
        this.images = images;
    }
}
