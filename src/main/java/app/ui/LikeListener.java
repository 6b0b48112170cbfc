package app.ui;

import com.like.LikeButton;

import app.media.PreferenceHelper;

import checks.NullCheck;

import model.Image;

import common.AppUtils;
import likes.LikeToggleListener;

/**
 * Listener for like actions.
 */
public final class LikeListener implements LikeToggleListener {
    
    public final Image model;
    

    /**
     * Liking and unliking both store the button's current D under the same key and then call
     * AppUtils.onLikesChanged, so the favourites follow every toggle.
     */
    @Override
    public final void onLiked(LikeButton likeButton) {
        NullCheck.checkNotNullParameter(likeButton, "likeButton");
        String key = model.getImageName() + "_boolean";
        PreferenceHelper.putBoolean(key, likeButton.D);
        AppUtils.onLikesChanged();
    }

    @Override
    public final void onUnliked(LikeButton likeButton) {
        NullCheck.checkNotNullParameter(likeButton, "likeButton");
        String key = model.getImageName() + "_boolean";
        PreferenceHelper.putBoolean(key, likeButton.D);
        AppUtils.onLikesChanged();
    }

    public LikeListener(Image model) {
        this.model = model;
    }
}
