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

import ads.AdManager;

import app.media.PreferenceHelper;
import app.media.WallpaperStore;

import model.Image;

public final class CategoryAdapter extends RecyclerView.Adapter {
    
    public final Activity activity;
    public final int categoryId;
    /**
     * Loaded once from WallpaperStore in the constructor. getItemCount and onBindViewHolder both
     * read it.
     */
    public ArrayList images;

    /**
     * ViewHolder for an image item with its name and like button.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public LikeButton likeButton;
        public TextView nameView;


        public ImageViewHolder(View view) {
            super(view);
            View label = view.findViewById(R.id.image_name);
            z4.b_2.g(label, "view.findViewById(R.id.image_name)");
            this.nameView = (TextView) label;
            View image = view.findViewById(R.id.image_slider);
            z4.b_2.g(image, "view.findViewById(R.id.image_slider)");
            this.imageView = (ImageView) image;
            View likeButtonView = view.findViewById(R.id.like_button);
            z4.b_2.g(likeButtonView, "view.findViewById(R.id.like_button)");
            this.likeButton = (LikeButton) likeButtonView;
        }
    }

    @Override
    public final int getItemCount() {
        List list = this.images;
        z4.b_2.d(list);
        return list.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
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
        z4.b_2.d(imageList);
        Image image = (Image) imageList.get(position);
        holder.nameView.setText(image.getInfo().getName());

        String url = image.getImageName();
        z4.b_2.g(url, "modelImage.image_name");
        // Loading of the image into the view is left to AdManager.loadImage.
        AdManager.loadImage(url, holder.imageView, this.activity);

        holder.imageView.setOnClickListener(new ImageClickListener(this, position));
        
        // The like state is a stored boolean keyed by the image name plus "_boolean". LikeListener
        // writes the same key.
        boolean liked = PreferenceHelper.getBoolean(image.getImageName() + "_boolean");
        holder.likeButton.setLiked(liked);

        // A new listener is set on every bind, replacing the one from the holder's previous image.
        holder.likeButton.setOnLikeListener(new LikeListener(image));
    }

    public CategoryAdapter(Activity activity, int categoryId) {
        z4.b_2.h(activity, "activity");
        this.activity = activity;
        this.categoryId = categoryId;
        this.images = WallpaperStore.INSTANCE.getWallpapers(categoryId);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        z4.b_2.h(parent, "parent");
        
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_layout, parent, false);

        z4.b_2.g(view, "itemView");
        return new ImageViewHolder(view);
    }
}
