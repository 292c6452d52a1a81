// Stand-in for androidx.core.app.NotificationCompat.Builder: collects the parts and builds a framework Notification.
package c.j.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class q {
    public final Context context;
    public final String channelId;
    /** The notification being built; callers set icon, when, tickerText and vibrate on it directly. */
    public final Notification s = new Notification();
    /** Content intent. */
    public PendingIntent g;
    public CharSequence title;
    public CharSequence text;
    public Bitmap largeIcon;
    public r style;

    public q(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    /** Limits text to 5120 characters. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) return text.subSequence(0, 5120);
        return text;
    }

    public q e(CharSequence title) {
        this.title = b(title);
        return this;
    }

    public q d(CharSequence text) {
        this.text = b(text);
        return this;
    }

    public q g(Uri sound) {
        s.sound = sound;
        return this;
    }

    public q c(boolean autoCancel) {
        if (autoCancel) s.flags |= Notification.FLAG_AUTO_CANCEL;
        else s.flags &= ~Notification.FLAG_AUTO_CANCEL;
        return this;
    }

    public q f(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    public q h(r style) {
        this.style = style;
        return this;
    }

    public Notification a() {
        // This uses the framework builder with a channel id, which needs API 26, whereas the
        // library chooses a path per platform version.
        Notification.Builder nb = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setWhen(s.when)
                .setTicker(s.tickerText)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setAutoCancel((s.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setSound(s.sound)
                .setVibrate(s.vibrate)
                .setDefaults(s.defaults);
        if (largeIcon != null) nb.setLargeIcon(largeIcon);
        // Any style becomes an inbox style with only its lines, so the big title and summary text
        // that the library's styles carry are dropped.
        if (style != null) {
            Notification.InboxStyle inbox = new Notification.InboxStyle();
            for (CharSequence line : style.e) inbox.addLine(line);
            nb.setStyle(inbox);
        }
        return nb.build();
    }
}
