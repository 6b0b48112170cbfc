package app.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

import com.garrano.frasesparaconquistar.R;

public final class NotificationHelper {
    public Context context;

    /**
     * Each call reuses id 786, so a new notification replaces the previous one.
     */
    public final void showNotification(String title, String message) {
        // Channels exist only from API 26; importance 3 is the default level.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", 3);
            channel.setDescription("Chat Notification");
            NotificationManager notificationManager = this.context.getSystemService(NotificationManager.class);
            // The channel is created once; later calls keep its stored settings.
            if (notificationManager.getNotificationChannel("channel_id") == null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        b0.q_2 notificationBuilder = new b0.q_2(this.context, "channel_id");
        notificationBuilder.s.icon = R.mipmap.ic_launcher;
        notificationBuilder.e(title);
        notificationBuilder.d(message);
        notificationBuilder.g(RingtoneManager.getDefaultUri(2));
        // Priority 1 (high) for pre-26 devices; c(true) cancels on tap.
        notificationBuilder.j = 1;
        notificationBuilder.c(true);
        ((NotificationManager) this.context.getSystemService("notification")).notify(786, notificationBuilder.a());
    }

    public NotificationHelper(Context context) {
        this.context = context;
    }
}
