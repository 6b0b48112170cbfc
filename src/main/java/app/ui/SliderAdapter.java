package app.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import f.i_2;

import java.util.ArrayList;

/**
 * Fragment adapter whose item count is the size of its list.
 */
public final class SliderAdapter extends FragmentStateAdapter {
    
    /**
     * Starts empty. Callers fill it, and getItemCount follows its size.
     */
    public final ArrayList fragments = new ArrayList();
    

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    public SliderAdapter(i_2 activity) {
        super(activity);
        z4.b_2.h(activity, "activity");
    }
}
