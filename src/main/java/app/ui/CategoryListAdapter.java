/*
 * Lists categories in a RecyclerView, showing each one's name, item count and a circular picture
 * taken from its first image. Binding attaches a CategoryClickListener with the position, which
 * opens the category's detail screen. The picture is loaded with Glide, either straight from an
 * http or https URL or from Firebase Storage, where a relative name is resolved under the app's
 * package folder in the configured bucket.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.garrano.frasesparaconquistar.R;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.List;
import java.util.Objects;

import app.media.WallpaperRequestBuilder;

import checks.NullCheck;

import images.GlideApp;

import model.Category;
import model.Image;

import com.bumptech.glide.request.BaseRequestOptions;

public final class CategoryListAdapter extends RecyclerView.Adapter {
    
    /**
     * Holds the list passed to the constructor as the same object, so changes the caller makes to
     * it show here after a rebind.
     */
    public final List<Category> categories;

    public final Activity activity;


    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Giving each position its own view type means holders are only reused for the same
        // position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Category category = categories.get(position);
        holder.nameView.setText(category.getName());
        holder.countView.setText(String.valueOf(category.getCount()));
        // Only the image view is clickable; the name and count texts get no listener here.
        holder.imageView.setOnClickListener(new CategoryClickListener(this, position));

        // Only the first image is shown; a category with no images shows none.
        if (category.getImages().isEmpty()) {
            return;
        }
        // Only index 0 is read; the empty check above keeps this get from throwing.
        String url = ((Image) category.getImages().get(0)).getImageName();
        NullCheck.checkNotNullExpressionValue(url, "modelImage.image_name");
        
        CircularImageView imageView = holder.imageView;
        Activity activity = this.activity;
        NullCheck.checkNotNullParameter(imageView, "view");
        NullCheck.checkNotNullParameter(activity, "activity");
        
        BaseRequestOptions request;

        if (url.startsWith("https://") || url.startsWith("http://")) {
            request = ((WallpaperRequestBuilder) GlideApp.with(activity).asDrawable()).load(url);
            Objects.requireNonNull(request);
        } else {
            // Relative names are resolved inside the app's folder of the storage bucket.
            FirebaseStorage client = FirebaseStorage.getInstance();
            String bucket = activity.getResources().getString(R.string.google_storage_bucket);
            NullCheck.checkNotNullExpressionValue(bucket, "activity.resources.getSt…ng.google_storage_bucket)");
            StorageReference ref = client.getReferenceFromUrl(
                "gs://" + bucket + "/" + activity.getPackageName());

            String path = url;
            StorageReference imageRef = ref.child(path);

            request = ((WallpaperRequestBuilder) GlideApp.with(activity).asDrawable()).load(imageRef);
            Objects.requireNonNull(request);
        }

        ((WallpaperRequestBuilder) request.centerCrop()).into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullCheck.checkNotNullParameter(parent, "parent");
        
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_circled_categories, parent, false);
        
        NullCheck.checkNotNullExpressionValue(view, "itemView");
        return new CategoryViewHolder(view);
    }

    public CategoryListAdapter(Activity activity, List<? extends Category> categories) {
        NullCheck.checkNotNullParameter(activity, "activity");
        NullCheck.checkNotNullParameter(categories, "modelCategories");
        this.activity = activity;
        // The unchecked cast only changes the declared element type; the same list object is
        // stored.
        this.categories = (List<Category>) categories;
    }

    /**
     * ViewHolder for a category item.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView imageView;
        public TextView countView;
        public TextView nameView;

        /**
         * Each child view is looked up once and checked through NullCheck, so a layout missing one
         * of the ids fails at holder creation.
         */
        public CategoryViewHolder(View view) {
            super(view);
            View nameLabel = view.findViewById(R.id.tv_category_name);
            NullCheck.checkNotNullExpressionValue(nameLabel, "view.findViewById(R.id.tv_category_name)");
            this.nameView = (TextView) nameLabel;
            View countLabel = view.findViewById(R.id.tv_item_count);
            NullCheck.checkNotNullExpressionValue(countLabel, "view.findViewById(R.id.tv_item_count)");
            this.countView = (TextView) countLabel;
            View bgImage = view.findViewById(R.id.background_image);
            NullCheck.checkNotNullExpressionValue(bgImage, "view.findViewById(R.id.background_image)");
            this.imageView = (CircularImageView) bgImage;
        }
    }
}
