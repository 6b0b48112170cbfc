package app.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import model.Image;

/**
 * One page of the full slider: the image filling the page.
 */
public final class SlideItem extends Fragment {
    public final Image image;

    public SlideItem(Image image) {
        this.image = image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its constructor-held image, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        AdManager.loadImage(image.getImageName(), imageView, requireActivity());
        return imageView;
    }
}
