package app.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import app.ads.AdManager;
import model.Image;

/**
 * One page of the full slider: the image filling the page.
 */
public final class SlideItem extends Fragment {
    public Image image;

    public SlideItem(Image image) {
        this.image = image;
    }

    // The system recreates the page through this constructor; onCreate takes the image back from
    // the saved state.
    public SlideItem() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Gson builds a new Image from the saved JSON, and a missing "image" key gives null.
            image = new Gson().fromJson(savedInstanceState.getString("image"), Image.class);
        }
        // Keeps this instance, with its constructor-held image, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        // image must be set by now, whether by the constructor, the retained instance or saved
        // state.
        AdManager.loadImage(image.getImageName(), imageView, requireActivity());
        return imageView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson writes a null image as "null", which reads back as null.
        outState.putString("image", new Gson().toJson(image));
    }
}
