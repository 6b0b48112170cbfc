/*
 * Toggles the activity's slideView. A visible panel is collapsed with CollapseAnimation and its
 * arrow is rotated, and a panel in any other state is expanded through the activity's
 * expandLayout.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

public final class ToggleArrowClickListener implements View.OnClickListener {
	public final ImageFullSliderActivity activity;

	public ToggleArrowClickListener(ImageFullSliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.slideView.getVisibility() == View.VISIBLE) {
			activity.rotateArrow(activity.upArrow, false);
			// The measured height is read at click time, so the collapse starts from the panel's
			// current size. The animation then shrinks it to zero over 500 ms.
			int height = activity.slideView.getMeasuredHeight();
			Animation collapseAnimation = new CollapseAnimation(activity, height);
			collapseAnimation.setDuration(500);
			activity.slideView.startAnimation(collapseAnimation);
		} else {
			activity.expandLayout();
		}
	}
}
