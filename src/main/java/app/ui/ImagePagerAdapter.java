package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import app.slider.ImageSliderFragment;

import model.Image;

public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
    
    public ArrayList<Image> images;


    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment;
        // A fragment already created for this position is reused as is.
        if (mFragments.size() > position && (fragment = mFragments.get(position)) != null) {
            return fragment;
        }
        
        if (mCurTransaction == null) {
            FragmentManager fm = mFragmentManager;
            mCurTransaction = new BackStackRecord(fm);
        }
        
        ArrayList<Image> images = this.images;
        z4.b_2.h(images, "images");
        fragment = new ImageSliderFragment(images, position);
        
        // Saved state is restored only when one exists for this position.
        if (mSavedState.size() > position) {
            Fragment.SavedState savedState = mSavedState.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
        }
        
        // Pads with nulls so that set(position) below stays within range.
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        
        fragment.setMenuVisibility(false);
        
        // Behavior 0 uses the user-visible hint. Behavior 1 instead caps the fragment's lifecycle
        // at STARTED.
        if (mBehavior == 0) {
            fragment.setUserVisibleHint(false);
        }
        
        mFragments.set(position, fragment);
        // Queued on the current transaction, so the fragment joins the container only when that
        // transaction is committed.
        mCurTransaction.doAddOp(container.getId(), fragment, null, 1);
        
        if (mBehavior == 1) {
            mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Fragment fragment = (Fragment) object;
        return fragment.mView == view;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Image image = images.get(position);
        // The page title is the image name.
        return image.getImageName();
    }

    @Override
    public final int d() {
        return -2;
    }

    public ImagePagerAdapter(FragmentManager fm, ArrayList<Image> images) {
        super(fm);
        this.images = images;
    }
}
