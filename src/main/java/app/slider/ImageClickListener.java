package app.slider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

/**
 * A tap on a home page opens the full slider over the recent list (-2) at that image.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ImageSliderFragment fragment;

    public ImageClickListener(ImageSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // The tapped page's position is read at click time.
        bundle.putInt("selectedPositionImage", fragment.getPosition());
        // -2 is the recent list, the same one HomeFragment pages through.
        bundle.putInt("category", -2);
        Intent intent = new Intent(fragment.requireActivity(), ImageFullSliderActivity.class);
        // Both values travel in one bundle under the extra "data".
        intent.putExtra("data", bundle);
        fragment.startActivity(intent);
    }
}
