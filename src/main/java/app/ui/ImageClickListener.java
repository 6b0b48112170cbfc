/*
 * Opens ImageFullSliderActivity on a tapped image, packing the tapped position and the adapter's
 * category id into a Bundle sent as the "data" extra.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

import checks.NullCheck;

public final class ImageClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;    
    public final int position;


    @Override
    public final void onClick(View v) {
        CategoryAdapter adapter = this.adapter;

        int position = this.position;

        NullCheck.checkNotNullParameter(adapter, "this$0");

        Bundle bundle = new Bundle();
        Intent intent = new Intent(adapter.activity, ImageFullSliderActivity.class);
        bundle.putInt("selectedPositionImage", position);
        bundle.putInt("category", adapter.categoryId);
        // The two ints sit inside the nested Bundle, not as top-level extras, so the receiver must
        // read "data" first.
        intent.putExtra("data", bundle);
        adapter.activity.startActivity(intent);
    }

    public ImageClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
