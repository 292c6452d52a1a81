/*
 * Delivers push messages to the app's messaging service as plain intents and checks both outcomes.
 * With the app in the foreground, a data message becomes a pushNotification broadcast and posts
 * nothing. In the background, it posts a notification built from the payload. appInFront fakes the
 * process list the app can see, and receive runs one message through a fresh service instance and
 * returns what the notification manager holds afterwards. Each delivery is therefore set up with
 * appInFront first and then sent with receive.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import net.jalvilio.sindhitipno.activity.MainActivity;
import net.jalvilio.sindhitipno.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushMessagesTest extends AppTestSupport {

    /**
     * A data-message payload. Its timestamp must become the notification's when time, and its
     * title travels on the tap intent instead of becoming the notification title.
     */
    static final String DATA = "{\"title\":\"Hello\",\"message\":\"Cheti Chand tomorrow\",\"timestamp\":\"2026-03-19 08:30:00\"}";

    static List<Notification> receive(Application app, Intent message) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Clearing first means the returned list holds only what this one message posted.
        manager.cancelAll();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The message extras are copied onto a MESSAGING_EVENT intent. create followed by
        // startCommand(flags 0, start id 1) runs the service the way the system would, and idle
        // lets posted work finish before the notifications are read.
        Robolectric.buildService(MyFirebaseMessagingService.class, event.putExtras(message)).create().startCommand(0, 1);
        idle();
        return shadowOf(manager).getAllNotifications();
    }

    static void appInFront(Application app, boolean front) {
        // A single process entry for the app's own package; only its importance changes, between
        // FOREGROUND and CACHED.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(process));
    }

    @Test
    public void pushMessagesBecomeABroadcastInFrontAndNotificationsBehind() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must route MESSAGING_EVENT to this service, otherwise none of the
        // deliveries below would reach it.
        assertEquals(MyFirebaseMessagingService.class.getName(), app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name);

        appInFront(app, true);
        assertEquals(0, receive(app, new Intent().putExtra("data", DATA)).size());
        // Index 0 is the first broadcast sent in this test, the one from the foreground delivery.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Arrays.asList("pushNotification", "Hello", "Cheti Chand tomorrow"), Arrays.asList(
                broadcast.getAction(), broadcast.getStringExtra("title"), broadcast.getStringExtra("message")));

        appInFront(app, false);
        Notification data = receive(app, new Intent().putExtra("data", DATA)).get(0);
        assertEquals(app.getString(R.string.app_name), data.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Cheti Chand tomorrow", data.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // GregorianCalendar months start at 0, so 2 stands for the timestamp's month 03.
        assertEquals(new GregorianCalendar(2026, 2, 19, 8, 30).getTimeInMillis(), data.when);
        assertNotNull(data.getLargeIcon());
        // getSavedIntent unwraps the PendingIntent into the intent that a tap would launch.
        Intent tap = shadowOf(data.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Hello", tap.getStringExtra("title"));

        // A notification-style message with an empty title still gets the app name as its title.
        Notification notice = receive(app, new Intent().putExtra("title", "").putExtra("body", "Fast today")).get(0);
        assertEquals(app.getString(R.string.app_name), notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Fast today", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A message with an empty body posts nothing.
        assertTrue(receive(app, new Intent().putExtra("title", "Empty").putExtra("body", "")).isEmpty());
    }
}
