/*
 * Saves a per-image like flag whenever the like button is toggled. It then calls
 * AppUtils.onLikesChanged. Both callbacks do the same thing: they write the button's D value under
 * the key formed from the current image name plus "_boolean".
 */
package app.ui.listeners;

import com.like.LikeButton;
import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

import common.AppUtils;
import app.media.PreferenceHelper;
import likes.LikeToggleListener;

public final class LikeStateListener implements LikeToggleListener {
	public final ImageFullSliderActivity activity;

	public LikeStateListener(ImageFullSliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUnliked(LikeButton likeButton) {
		// The key is derived from the image name, so the same image always maps to the same stored
		// flag.
		PreferenceHelper.putBoolean(activity.image.getImageName() + "_boolean", likeButton.D);
		AppUtils.onLikesChanged();
	}

	@Override
	public final void onLiked(LikeButton likeButton) {
		PreferenceHelper.putBoolean(activity.image.getImageName() + "_boolean", likeButton.D);
		AppUtils.onLikesChanged();
	}
}
