/*
 * Collapses the activity's slideView by shrinking its layout height each frame from a height
 * measured before the animation starts. ToggleArrowClickListener creates it with that height and a
 * 500 ms duration, and the expand direction lives in the activity itself.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

// Shrinks the panel to zero height, then hides it
public final class CollapseAnimation extends Animation {
	public final ImageFullSliderActivity activity;
	public final int startHeight;

	public CollapseAnimation(ImageFullSliderActivity activity, int relativeLayoutHeight) {
		super();
		this.activity = activity;
		startHeight = relativeLayoutHeight;
	}

	@Override
	public final void applyTransformation(float interpolatedTime, Transformation t) {
		if (interpolatedTime == 1f) {
			activity.slideView.setVisibility(View.GONE);
		} else {
			activity.slideView.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
			activity.slideView.requestLayout();
		}

	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
