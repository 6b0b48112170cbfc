/*
 * Shows the images of one category in a RecyclerView: the constructor loads the list from
 * WallpaperStore for the given category id, onCreateViewHolder inflates an item layout, and
 * onBindViewHolder fills in the name, image and like state for a position. Tapping an image goes
 * through ImageClickListener with that position and the category id. The like button writes
 * through LikeListener to the same preference key that binding reads.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.garrano.frasesparaconquistar.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;

import app.media.PreferenceHelper;
import app.media.WallpaperStore;

import checks.NullCheck;

import model.Image;

public final class CategoryAdapter extends RecyclerView.Adapter {
    
    public final Activity activity;
    public final int categoryId;
    /**
     * Filled in the constructor and read by getItemCount and onBindViewHolder, both of which fail
     * through NullCheck if it is null.
     */
    public ArrayList images;

    /**
     * ViewHolder for an image item with its name and like button.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public LikeButton likeButton;
        public TextView nameView;


        /**
         * Looks up the three child views once per holder; each lookup fails through NullCheck if
         * the layout lacks that id.
         */
        public ImageViewHolder(View view) {
            super(view);
            View label = view.findViewById(R.id.image_name);
            NullCheck.checkNotNullExpressionValue(label, "view.findViewById(R.id.image_name)");
            this.nameView = (TextView) label;
            View image = view.findViewById(R.id.image_slider);
            NullCheck.checkNotNullExpressionValue(image, "view.findViewById(R.id.image_slider)");
            this.imageView = (ImageView) image;
            View likeButtonView = view.findViewById(R.id.like_button);
            NullCheck.checkNotNullExpressionValue(likeButtonView, "view.findViewById(R.id.like_button)");
            this.likeButton = (LikeButton) likeButtonView;
        }
    }

    @Override
    public final int getItemCount() {
        List list = this.images;
        NullCheck.checkNotNull(list);
        return list.size();
    }

    /**
     * Each position is its own view type, so a recycled holder only comes back for the same
     * position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        List imageList = this.images;
        NullCheck.checkNotNull(imageList);
        Image image = (Image) imageList.get(position);
        // Shows the name of the image's category, not of the image itself.
        holder.nameView.setText(image.getCategory().getName());

        String url = image.getImageName();
        NullCheck.checkNotNullExpressionValue(url, "modelImage.image_name");
        AdManager.loadImage(url, holder.imageView, this.activity);

        // The position captured here is what the full-screen slider receives as the selected
        // index.
        holder.imageView.setOnClickListener(new ImageClickListener(this, position));
        
        // The key is the image name plus "_boolean", e.g. "a.jpg_boolean"; LikeListener writes
        // under the same key.
        boolean liked = PreferenceHelper.getBoolean(image.getImageName() + "_boolean");
        holder.likeButton.setLiked(liked);

        holder.likeButton.setOnLikeListener(new LikeListener(image));
    }

    public CategoryAdapter(Activity activity, int categoryId) {
        NullCheck.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.categoryId = categoryId;
        this.images = WallpaperStore.INSTANCE.getWallpapers(categoryId);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullCheck.checkNotNullParameter(parent, "parent");
        
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_layout, parent, false);

        NullCheck.checkNotNullExpressionValue(view, "itemView");
        return new ImageViewHolder(view);
    }
}
