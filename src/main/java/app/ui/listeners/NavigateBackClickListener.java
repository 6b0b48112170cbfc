/*
 * Sends a click on the bound view to the ImageFullSliderActivity's back handling, as though the
 * system back button had been pressed.
 */
package app.ui.listeners;

import android.view.View;

import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

public final class NavigateBackClickListener implements View.OnClickListener {
	public final ImageFullSliderActivity activity;

	public NavigateBackClickListener(ImageFullSliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
