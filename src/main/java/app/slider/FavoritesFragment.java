package app.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CategoryAdapter;

/**
 * Favourites tab: a grid of the liked images (list -1).
 */
public final class FavoritesFragment extends Fragment {
    /** The shown grid's adapter, redrawn when the likes change; null while no grid is shown. */
    public static CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        // -1 selects the liked images, and the static field lets other code redraw this grid.
        adapter = new CategoryAdapter(requireActivity(), -1);
        grid.setAdapter(adapter);
        return grid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view goes, so no destroyed grid is redrawn and its activity is no
        // longer held.
        adapter = null;
    }
}
