package app.ui;

import com.like.LikeButton;

import app.media.PreferenceHelper;

import ads.AdManager;

import model.Image;

import ua.d_2;

/**
 * Listener for like actions.
 */
public final class LikeListener implements d_2 {
    
    public final Image model;
    

    /**
     * Liking and unliking both store the button's current D under the same key and then call
     * showAd, so every toggle triggers it.
     */
    @Override
    public final void a(LikeButton likeButton) {
        z4.b_2.h(likeButton, "likeButton");
        String key = model.getImageName() + "_boolean";
        PreferenceHelper.putBoolean(key, likeButton.D);
        AdManager.showAd();
    }

    @Override
    public final void b(LikeButton likeButton) {
        z4.b_2.h(likeButton, "likeButton");
        String key = model.getImageName() + "_boolean";
        PreferenceHelper.putBoolean(key, likeButton.D);
        AdManager.showAd();
    }

    public LikeListener(Image model) {
        this.model = model;
    }
}
