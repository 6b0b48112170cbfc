/*
 * Serves ViewPager2 pages from the fragments list, which the caller fills after construction.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import checks.NullCheck;

import java.util.ArrayList;

/**
 * Fragment adapter whose item count is the size of its list.
 */
public final class SliderAdapter extends FragmentStateAdapter {
    
    public final ArrayList fragments = new ArrayList();
    

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one, so a position outside the list throws
        // IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }

    public SliderAdapter(FragmentActivity activity) {
        super(activity);
        NullCheck.checkNotNullParameter(activity, "activity");
    }
}
