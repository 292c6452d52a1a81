/*
 * Builds and posts one notification through the passed builder object, using the context given at
 * construction for resources and the notification service. showNotification sets the title,
 * ticker, content line, sound, large icon, click intent and an r object holding the brief content
 * on the builder. It takes the event time from parseTimestamp, then posts the built result.
 */
package app.lanvomex.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import c.j.a.q;
import c.j.a.r;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationHelper {
    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public final void showNotification(q builder, int iconResId, String title, String briefContent, String eventTime, PendingIntent pending, Uri soundUri) {
        r inboxStyle = new r();

        if (briefContent != null) {
            inboxStyle.e.add(q.b(briefContent));
        }

        builder.s.icon = iconResId;
        builder.s.tickerText = q.b(title);
        builder.s.when = 0;
        builder.c(true);
        builder.e(title);
        builder.g = pending;
        builder.g(soundUri);
        builder.h(inboxStyle);
        builder.s.when = parseTimestamp(eventTime);
        builder.s.icon = R.drawable.ic_stat_sun;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconResId);
        builder.f(bitmap);
        builder.d(briefContent);

        Notification note = builder.a();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 means each call replaces the notification posted before rather than
        // adding another.
        manager.notify(0, note);
    }

    public static long parseTimestamp(String timeString) {
        // Parses in the device's default time zone; a string not matching the pattern is logged
        // and yields 0.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long timeValue = 0;
        try {
            Date parsedValue = timeFormat.parse(timeString);
            timeValue = parsedValue.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeValue;
    }
}
