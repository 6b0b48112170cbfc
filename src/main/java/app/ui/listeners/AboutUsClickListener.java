/*
 * Handles taps on the about-us view by passing the owning AboutUsActivity to
 * AppUtils.handleAboutUsClick, which does all the work.
 */
package app.ui.listeners;

import android.view.View;

import com.garrano.frasesparaconquistar.activities.AboutUsActivity;

import common.AppUtils;

public final class AboutUsClickListener implements View.OnClickListener {

	public final AboutUsActivity activity;

	public AboutUsClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.handleAboutUsClick(activity);
	}
}
