/*
 * Shows the categories as a vertical list, building a new list and adapter each time the view is
 * created.
 */
package app.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.WallpaperStore;
import app.ui.CategoryListAdapter;

/**
 * Category tab: a list of the categories.
 */
public final class CategoryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code with no layout file and returned as the fragment's whole view.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Categories are read from the shared WallpaperStore only when the view is made, and the
        // activity is handed to the adapter.
        list.setAdapter(new CategoryListAdapter(requireActivity(), WallpaperStore.INSTANCE.wallpaperData.getCategories()));
        return list;
    }
}
