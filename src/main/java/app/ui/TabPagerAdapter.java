/*
 * Backs a tabbed pager with two parallel lists filled through addFragment, where index i gives
 * both the fragment and its tab title.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Tab fragment adapter.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    
    public final ArrayList titles = new ArrayList();
    public final ArrayList fragments = new ArrayList();


    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    /**
     * Adding to both lists together keeps them the same length, so getPageTitle and getItem agree
     * for any index below getCount.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        titles.add(title);
    }

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
