/*
 * Posts notifications for today's reminders. It gathers today's events from the event database
 * when its file exists and keeps each one whose id has a reminder or whose title or tags is a
 * remindable tag. It also adds a generated entry when today's weekday name is itself a remindable
 * tag. Each kept entry becomes one notification on the channel01 channel, titled with its event
 * text (swapped for the Hindi name when the language preference is hi); tapping it opens
 * MainActivity. Preferences are loaded into the shared CalendarConfig.prefs when that field is
 * still null.
 */
package net.jalvilio.sindhitipno.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import c.j.a.q;

import app.calendar.CalendarConfig;
import app.db.EventDatabase;
import app.db.ReminderDatabase;
import app.festival.names.FestivalNames;
import app.lanvomex.model.EventItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;
import net.jalvilio.sindhitipno.activity.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Today's date drives both the event query and the date text on each notification.
        Calendar today = Calendar.getInstance(Locale.ENGLISH);
        List<EventItem> events;
        List<EventItem> remindEvents = new ArrayList<>();
        long start;
        // This one timestamp becomes the when of every notification posted in this run.
        start = System.currentTimeMillis();
        String lang;
        // The receiver can run with no activity started, so preferences may not be loaded yet.
        // Defaults from pref_general are applied without overwriting stored values.
        if (CalendarConfig.prefs== null) {
            PreferenceManager.setDefaultValues(context,R.xml.pref_general,false);
            CalendarConfig.prefs =PreferenceManager.getDefaultSharedPreferences(context);;
        }
        lang = CalendarConfig.prefs.getString("language_list","en");
        ReminderDatabase reminderDb = new ReminderDatabase(context);
        // Without the database file the event list is empty, and only a weekday reminder can still
        // produce a notification.
        File file = context.getDatabasePath("SINDHI_TIPNO4");
        if (file.exists()) {
            EventDatabase eventDb = new EventDatabase(context);
            events = eventDb.getEventsOn(today);
            eventDb.close();
        } else events = new ArrayList<>();

        for (int i = 0; i < events.size(); i++) {
            EventItem event = events.get(i);
            int sid = event.id;
            String stag = event.tags;
            String stitle = event.event;
            String id = ""+sid;
            // Any one of the three matches adds the event, once; the id is compared as its decimal
            // string.
            if (reminderDb.hasReminder(id) || reminderDb.hasRemindableTag(stitle) || reminderDb.hasRemindableTag(stag))
                remindEvents.add(event);

        }
        reminderDb.close();

        String dow = "";
        // The English names serve both as the tag looked up and as the string resource name for
        // the localized label.
        switch (today.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dow = "Sunday";
                break;
            case Calendar.MONDAY:
                dow = "Monday";
                break;
            case Calendar.TUESDAY:
                dow = "Tuesday";
                break;
            case Calendar.WEDNESDAY:
                dow = "Wednesday";
                break;
            case Calendar.THURSDAY:
                dow = "Thursday";
                break;
            case Calendar.FRIDAY:
                dow = "Friday";
                break;
            case Calendar.SATURDAY:
                dow = "Saturday";
                break;
        }
        if (reminderDb.hasRemindableTag(dow)) {
            String text = dow;
            int dowid = context.getResources().getIdentifier(dow, "string", context.getPackageName());
            // With a string resource of that name, the text becomes its value plus the
            // event-occurs label; otherwise it stays the plain English name.
            if (dowid > 0)
                text = context.getResources().getString(dowid) + " " + context.getResources().getString(R.string.event_ocurrslbl);
            remindEvents.add(new EventItem(1, today.getTime(), text, "", dow, "N", "", ""));
        }
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "channel01";
        // Channels exist only on API 26 and above; the channel is created once and reused on later
        // runs because the lookup then finds it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                // The user-visible name of the channel.
                CharSequence name =channelId;
                String description = "Hindu Lanvomex notification channel";
                int importance = NotificationManager.IMPORTANCE_LOW;
                channel = new NotificationChannel(channelId, name, importance);
                // Configure the notification channel.
                channel.setDescription(description);
                channel.enableLights(true);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }
        }

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification shares this one PendingIntent; request code 0 with UPDATE_CURRENT
        // reuses it across runs, and IMMUTABLE keeps its intent fixed.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        for (int i=0;i<remindEvents.size();i++) {

            String title = remindEvents.get(i).event;
            // The title is replaced only when holidayNames has an entry for it; otherwise the
            // stored text is shown.
            if (lang.equals("hi")) {
                if (FestivalNames.holidayNames.get(title)!= null) title = FestivalNames.holidayNames.get(title);
            }
            q builder = new q(context, channelId);
            builder.s.icon = R.drawable.icon;
            // The date text is day-month-year without zero padding; Calendar months start at 0,
            // hence the +1.
            builder.e(today.get(Calendar.DAY_OF_MONTH)+"-"+(today.get(Calendar.MONTH)+1)+"-"+today.get(Calendar.YEAR));
            builder.d(title);
            builder.g(defaultSoundUri);
            builder.c(true);
            Notification notification = builder.s;
            notification.when = start;
            builder.g = pendingIntent;
            // Pattern values alternate off and on in milliseconds: wait 1 s, vibrate 1 s, pause 1
            // s, vibrate 1 s, pause 1 s.
            notification.vibrate = new long[]{1000,1000,1000,1000,1000};
            // The list index is the notification id, so a later run replaces notifications with
            // the same index instead of adding to them.
            notificationManager.notify(i,builder.a());
        }
    }
}
