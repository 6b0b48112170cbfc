package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ShareHelper {
    /** Starts the intent from the context, in a new task when the context is not an activity. */
    public static void startActivity(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's own intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
