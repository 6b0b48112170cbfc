/*
 * Opens CategoryDetailActivity for a tapped category, passing the adapter position it was created
 * with under the "category_id" extra and starting the activity from the adapter's activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.garrano.frasesparaconquistar.activities.CategoryDetailActivity;

import checks.NullCheck;

public final class CategoryClickListener implements View.OnClickListener {

    public final int categoryId;
    public final CategoryListAdapter adapter;


    @Override
    public final void onClick(View v) {
        CategoryListAdapter adapter = this.adapter;
        int categoryId = this.categoryId;
        // Fails through NullCheck before any intent is built if the listener was created without
        // an adapter.
        NullCheck.checkNotNullParameter(adapter, "this$0");
        Intent intent = new Intent(adapter.activity, CategoryDetailActivity.class);
        // categoryId is the adapter position passed in by CategoryListAdapter, not a field of the
        // Category.
        intent.putExtra("category_id", categoryId);
        adapter.activity.startActivity(intent);
    }

    public CategoryClickListener(CategoryListAdapter adapter, int categoryId) {
        this.adapter = adapter;
        this.categoryId = categoryId;
    }
}
