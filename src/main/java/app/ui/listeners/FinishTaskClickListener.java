/*
 * Closes the main activity and removes its task from the recent-tasks list when the bound view is
 * clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.garrano.frasesparaconquistar.activities.MainActivity;

public final class FinishTaskClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public FinishTaskClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finishAndRemoveTask();
	}
}
