/*
 * Task failure callback that ignores the exception and shows the internet-required message in a
 * long toast on the held activity.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.garrano.frasesparaconquistar.R;
import com.google.android.gms.tasks.OnFailureListener;

public final class NoInternetFailureListener implements OnFailureListener {
    public final Activity activity;

    public NoInternetFailureListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        Context context = this.activity;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, context.getString(R.string.internet_required), 1).show();
    }
}
