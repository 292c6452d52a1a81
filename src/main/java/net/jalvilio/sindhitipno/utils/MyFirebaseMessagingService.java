/*
 * Turns incoming Firebase messages into a local broadcast or a system notification. A non-empty
 * s() map is parsed as JSON and routed by handleDataMessage. When a foreground process lists this
 * package, the title and message go out as a "pushNotification" broadcast; otherwise a
 * notification that opens MainActivity is shown. Content from t() is passed to showNotification
 * with a fallback title. showNotification builds the pending intent, hands the content to
 * NotificationHelper and plays the default notification sound.
 */
package net.jalvilio.sindhitipno.utils;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import app.lanvomex.notify.NotificationHelper;

import c.j.a.q;

import com.google.firebase.messaging.FirebaseMessagingService;

import d.c.d.a0.o0;

import net.jalvilio.sindhitipno.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Firebase Message
 * Receives firebase messages and shows notifications.
 *
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public NotificationHelper notificationHelper;

    @Override
    public void e(o0 message) {

        // Check if message contains a data payload.
        if (message.s().size() > 0) {
            try {
                // The map's text is parsed as JSON; any parse or handling failure is caught and
                // dropped, and the t() check below still runs.
                JSONObject json = new JSONObject(message.s().toString());
                handleDataMessage(json);
            } catch (Exception e) {
                // a payload that cannot be parsed is ignored
            }
        }


        // Check if message contains a notification payload.
        if (message.t() != null) {
            Intent notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            String title = message.t().a;
            String body = message.t().b;

            // A null or empty title is replaced by a string resource; the body goes on as it is,
            // and showNotification shows nothing when it is empty.
            if(title==null || title.equals("")){
                title = getResources().getString(2131820590);
            }
            Context context = getApplicationContext();
            // No timestamp exists on this path, so an empty string is passed.
            showNotification(context, title, body, "", notificationIntent);
        }


    }

    /**
     * Needs a "data" object with string fields title, message and timestamp; a missing one throws
     * JSONException, which is swallowed, so nothing is sent or shown.
     */
    public final void handleDataMessage(JSONObject json) {
        try {
            JSONObject data = json.getJSONObject("data");

            String title = data.getString("title");
            String message = data.getString("message");
            String timestamp = data.getString("timestamp");

            // Starts as background and turns false only if some foreground process lists this
            // package's name.
            boolean appInBackground = true;

            //Check if app is in front
            Context ctx = getApplicationContext();
            ActivityManager activityManager = (ActivityManager) ctx.getSystemService(ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : appProcess.pkgList) {
                        if (activeProcess.equals(ctx.getPackageName())) {
                            appInBackground = false;
                        }
                    }
                }
            }

            // app is in foreground, pass the message on as a local broadcast
            if (!appInBackground) {
                // Foreground delivery carries only title and message; the timestamp is not sent.
                Intent notify = new Intent("pushNotification");
                notify.putExtra("title", title);
                notify.putExtra("message", message);
                c.t.a.a broadcastManager;
                // The static instance in g is created once under the lock object f and reused
                // afterwards, so concurrent messages share it.
                synchronized (c.t.a.a.f) {
                    if (c.t.a.a.g == null) {
                        c.t.a.a.g = new c.t.a.a(getApplicationContext());
                    }
                    broadcastManager = c.t.a.a.g;
                }
                broadcastManager.a(notify);
            } else {
                // app is in background. show the message in notification tray
                Intent pushNotification = new Intent(getApplicationContext(), MainActivity.class);
                pushNotification.putExtra("title", title);
                pushNotification.putExtra("message", message);
                // The notification title becomes a string resource, so the payload title travels
                // only in the intent extras.
                title = getResources().getString(2131820590);
                showNotification(getApplicationContext(), title, message, timestamp, pushNotification);
            }

        } catch (JSONException e) {
        }
    }

    public final void showNotification(Context context, String title, String message, String timestamp, Intent intent) {
        // A new NotificationHelper is made on each call and kept in the field; its context is used
        // for the pending intent and builder.
        notificationHelper = new NotificationHelper(context);
        // setFlags replaces rather than adds, so the flags set inside the check below override
        // these whenever a notification is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NotificationHelper helper = notificationHelper;
        // nothing is shown for an empty message
        if (!TextUtils.isEmpty(message)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous pending intent, so only
            // the latest extras reach MainActivity; FLAG_IMMUTABLE is required on newer Android.
            PendingIntent pendingIntent = PendingIntent.getActivity(helper.context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            q builder = new q(helper.context, null);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // no image URL is passed here
            if (!TextUtils.isEmpty(null)) {
                throw null;
            }
            helper.showNotification(builder, 2131623936, title, message, timestamp, pendingIntent, alarmSound);
            try {
                // The default sound is also played directly as a Ringtone, and a failure there is
                // only printed, so the notification still stands.
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                RingtoneManager.getRingtone(helper.context, notificationSound).play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
