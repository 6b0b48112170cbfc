package clicks;

import android.app.Activity;
import android.view.View;

import common.AppUtils;

/**
 * A click that opens a page of the app's site: type 1 is the terms of use.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ActivityClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 1 does nothing on click.
        if (type == 1) {
            AppUtils.openUrl(activity, AppUtils.TERMS_URL);
        }
    }
}
