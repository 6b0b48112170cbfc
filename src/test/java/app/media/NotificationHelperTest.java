/*
 * Shows a notification through NotificationHelper and reads it back from the shadow
 * NotificationManager by id 786. It checks the channel, the title, the text and the launcher small
 * icon.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.garrano.frasesparaconquistar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    @Test
    public void postsNotificationOnChannel() {
        Context context = RuntimeEnvironment.getApplication();
        new NotificationHelper(context).showNotification("Hola", "Una frase nueva");

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // 786 is the notification id the helper posts under, so this lookup fails if the id
        // changes.
        Notification n = shadowOf(manager).getNotification(786);
        assertEquals("channel_id", n.getChannelId());
        assertEquals("Hola", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Una frase nueva", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
    }
}
