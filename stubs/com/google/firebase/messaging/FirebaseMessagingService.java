// Stand-in for the push-message service: a started intent's extras become a message handed to e(message).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import d.c.d.a0.o0;

import java.util.HashMap;

public class FirebaseMessagingService extends Service {

    /** Called with each message received. */
    public void e(o0 message) {
    }

    /** Extras "title" and "body" make the notice; every other extra is a data entry. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any started intent counts here; the real service builds messages only from the push
        // service's own intents.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            HashMap<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                if (!key.equals("title") && !key.equals("body")) data.put(key, String.valueOf(extras.get(key)));
            }
            o0.b notice = null;
            if (extras.containsKey("title") || extras.containsKey("body")) {
                notice = new o0.b(extras.getString("title"), extras.getString("body"));
            }
            e(new o0(data, notice));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
