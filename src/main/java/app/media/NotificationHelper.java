/*
 * Posts a notification with a title and text, first making sure its channel exists on API 26 and
 * up, where a notification without a channel is not shown.
 */
package app.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garrano.frasesparaconquistar.R;

public final class NotificationHelper {
    public Context context;

    /**
     * Every call posts under the same id, 786, so a new notification replaces the previous one
     * from this helper instead of stacking.
     */
    public final void showNotification(String title, String message) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 3 is IMPORTANCE_DEFAULT, and an existing channel keeps its settings,
            // hence the lookup before creating it.
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", 3);
            channel.setDescription("Chat Notification");
            NotificationManager notificationManager = this.context.getSystemService(NotificationManager.class);
            if (notificationManager.getNotificationChannel("channel_id") == null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.context, "channel_id");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        // Sound type 2 is RingtoneManager.TYPE_NOTIFICATION.
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(2));
        // Priority 1 (high) for pre-26 devices; auto-cancel on tap.
        notificationBuilder.setPriority(1);
        notificationBuilder.setAutoCancel(true);
        ((NotificationManager) this.context.getSystemService("notification")).notify(786, notificationBuilder.build());
    }

    public NotificationHelper(Context context) {
        this.context = context;
    }
}
