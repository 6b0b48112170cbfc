package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.garrano.frasesparaconquistar.R;

import ga.d_2;
import ga.i_2;

import java.util.List;
import java.util.Objects;

import k3.k_2;
import k3.m_2;

import app.media.WallpaperRequestBuilder;

import model.Category;
import model.Image;

import na.j_2;

import t3.a_2;

public final class CategoryAdapter2 extends RecyclerView.Adapter {
    
    public final List<Category> categories;

    public final Activity activity;


    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself.
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Category category = categories.get(position);
        holder.nameView.setText(category.getName());
        holder.countView.setText(String.valueOf(category.getCount()));
        
        // Only the first image is shown. A category with no images throws
        // IndexOutOfBoundsException here.
        String url = ((Image) category.getImages().get(0)).getImageName();
        z4.b_2.g(url, "modelImage.image_name");
        
        CircularImageView imageView = holder.imageView;
        Activity activity = this.activity;
        z4.b_2.h(imageView, "view");
        z4.b_2.h(activity, "activity");
        
        a_2 request;

        // Full http or https URLs load directly. Any other name is taken as a path inside the
        // storage bucket.
        if (url.startsWith("https://") || url.startsWith("http://")) {
            request = ((WallpaperRequestBuilder) j_2.j(activity).m()).O(url);
            Objects.requireNonNull(request);
        } else {
            // Relative names are resolved inside the app's folder of the storage bucket.
            d_2 client = d_2.a();
            String bucket = activity.getResources().getString(R.string.google_storage_bucket);
            z4.b_2.g(bucket, "activity.resources.getSt…ng.google_storage_bucket)");
            i_2 ref = client.c(
                "gs://" + bucket + "/" + activity.getPackageName());

            String path = url;
            i_2 imageRef = ref.d(path);

            request = ((WallpaperRequestBuilder) j_2.j(activity).m()).J(imageRef);
            Objects.requireNonNull(request);
        }

        ((WallpaperRequestBuilder) request.x(m_2.b, new k_2())).I(imageView);
        // The position is passed as the category id that CategoryDetailActivity receives.
        holder.imageView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        z4.b_2.h(parent, "parent");
        
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_circled_categories, parent, false);
        
        z4.b_2.g(view, "itemView");
        return new CategoryViewHolder(view);
    }

    public CategoryAdapter2(Activity activity, List<? extends Category> categories) {
        z4.b_2.h(activity, "activity");
        z4.b_2.h(categories, "modelCategories");
        this.activity = activity;
        // The caller's list is kept as given, so later changes to it change getItemCount and
        // binding.
        this.categories = (List<Category>) categories;
    }

    /**
     * ViewHolder for a category item.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView imageView;
        public TextView countView;
        public TextView nameView;

        public CategoryViewHolder(View view) {
            super(view);
            View nameLabel = view.findViewById(R.id.tv_category_name);
            z4.b_2.g(nameLabel, "view.findViewById(R.id.tv_category_name)");
            this.nameView = (TextView) nameLabel;
            View countLabel = view.findViewById(R.id.tv_item_count);
            z4.b_2.g(countLabel, "view.findViewById(R.id.tv_item_count)");
            this.countView = (TextView) countLabel;
            View bgImage = view.findViewById(R.id.background_image);
            z4.b_2.g(bgImage, "view.findViewById(R.id.background_image)");
            this.imageView = (CircularImageView) bgImage;
        }
    }
}
