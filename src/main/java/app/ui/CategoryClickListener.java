package app.ui;

import android.content.Intent;
import android.view.View;

import com.garrano.frasesparaconquistar.activities.CategoryDetailActivity;

import checks.NullCheck;

public final class CategoryClickListener implements View.OnClickListener {

    public final int categoryId;
    public final CategoryAdapter2 adapter;


    @Override
    public final void onClick(View v) {
        CategoryAdapter2 adapter = this.adapter;
        int categoryId = this.categoryId;
        NullCheck.checkNotNullParameter(adapter, "this$0");
        Intent intent = new Intent(adapter.activity, CategoryDetailActivity.class);
        // categoryId is the adapter position passed in by CategoryAdapter2, not a field of the
        // Category.
        intent.putExtra("category_id", categoryId);
        adapter.activity.startActivity(intent);
    }

    public CategoryClickListener(CategoryAdapter2 adapter, int categoryId) {
        this.adapter = adapter;
        this.categoryId = categoryId;
    }
}
