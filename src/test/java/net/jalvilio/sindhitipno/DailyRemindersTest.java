/*
 * Checks that a boot broadcast schedules a daily wake-up alarm at the chosen time of day. It also
 * checks which of today's events that alarm turns into notifications. Events go into the copied
 * event database and reminder types into ReminderDatabase. The alarm's PendingIntent is then fired
 * directly, and the posted notifications are collected as text. A second boot with a time already
 * past today checks that the next trigger is pushed ahead by up to one day.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import app.db.AssetDatabaseCopier;
import app.db.EventDatabase;
import app.db.ReminderDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class DailyRemindersTest extends AppTestSupport {

    /**
     * Inserts one event row dated today. The date is written as day, short English month and year,
     * and MONTH is stored 1-based as text, for example "5" for May. This helper is static so other
     * tests can reuse it.
     */
    static void addEventToday(SQLiteDatabase db, int id, String name, String tag) {
        Calendar today = Calendar.getInstance(Locale.ENGLISH);
        ContentValues row = new ContentValues();
        row.put("ID", id);
        row.put("EVENT_DATE", new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH).format(today.getTime()));
        row.put("EVENT", name);
        row.put("IMAGE", "");
        row.put("TAGS", tag);
        row.put("MONTH", String.valueOf(today.get(Calendar.MONTH) + 1));
        row.put("YEAR", String.valueOf(today.get(Calendar.YEAR)));
        db.insert("TABLE_EVENT_MASTER", null, row);
    }

    /**
     * Notifications left from any earlier firing are cancelled first, so the returned list holds
     * only what this one firing posted. Every notification must use "channel01" and open
     * MainActivity. Each one is reported as "title text", and the list is sorted so that posting
     * order does not matter.
     */
    static List<String> fireAlarm(Context context, ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.cancelAll();
        alarm.operation.send();
        idle();
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            assertEquals("channel01", n.getChannelId());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        Collections.sort(shown);
        return shown;
    }

    @Test
    public void bootSchedulesTheDailyAlarmWhichPostsTodaysReminders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Calendar chosen = Calendar.getInstance();
        // Only the hour and minute of this stored time are meant to count. The old day is
        // irrelevant, as the trigger check below compares just 07:45.
        chosen.set(2020, Calendar.MAY, 5, 7, 45);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("time_pref", chosen.getTimeInMillis())
                .putString("language_list", "hi").commit();
        // The bundled database must be copied in place before EventDatabase opens it. Otherwise
        // the events below would go into a database without the app's tables.
        new AssetDatabaseCopier(context, "SINDHI_TIPNO4").copyDatabaseIfMissing();
        SQLiteDatabase events = new EventDatabase(context).getWritableDatabase();
        addEventToday(events, 9101, "Ekadashi", "ekadashi");
        addEventToday(events, 9102, "Holi", "");
        addEventToday(events, 9103, "Lohri", "");
        events.close();
        Calendar today = Calendar.getInstance(Locale.ENGLISH);
        String weekday = String.format(Locale.ENGLISH, "%tA", today);
        ReminderDatabase reminders = new ReminderDatabase(context);
        // Both reminder types start out without the "Y" flag that updateRemind sets later.
        reminders.addReminderType("Ekadashi", "ekadashi", "monthly");
        reminders.addReminderType(weekday, weekday, "weekly");

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        idle();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class))
                .getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Arrays.asList(AlarmManager.RTC_WAKEUP, 7, 45, AlarmManager.INTERVAL_DAY),
                Arrays.asList(alarm.getType(), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), alarm.getIntervalMs()));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("alarm_state", false));

        // The first firing must post nothing, because no reminder type has been switched on yet.
        assertEquals(Collections.emptyList(), fireAlarm(context, alarm));

        reminders.updateRemind("Ekadashi", "Y");
        reminders.updateRemind(weekday, "Y");
        // Only event 9102 (Holi) gets a reminder of its own. Lohri, inserted alongside it, gets
        // none, so it must stay out of the notifications.
        reminders.addReminderForDate("9102", "1-01-2026");
        // The title date has no zero padding and a 1-based month. For example, the fifth of May
        // 2020 becomes "5-5-2020".
        String date = today.get(Calendar.DAY_OF_MONTH) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.YEAR);
        // The weekday line uses the app string resource named after the English weekday, followed
        // by the "occurs" label, all under the Hindi language setting.
        String weekdayLine = context.getString(context.getResources().getIdentifier(weekday, "string",
                context.getPackageName())) + " " + context.getString(R.string.event_ocurrslbl);
        // Holi is expected under its Hindi name, which shows that the notification text follows
        // the "hi" language preference.
        List<String> expected = new ArrayList<>(Arrays.asList(date + " Ekadashi", date + " होली", date + " " + weekdayLine));
        Collections.sort(expected);
        assertEquals(expected, fireAlarm(context, alarm));

        // A time of day already past today goes off tomorrow, not at once.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -1);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("time_pref", past.getTimeInMillis()).commit();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        idle();
        long next = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs();
        long now = System.currentTimeMillis();
        // The trigger must lie strictly after now and within one INTERVAL_DAY. It therefore cannot
        // fire at once for a time that has already passed today.
        assertTrue(next > now && next <= now + AlarmManager.INTERVAL_DAY);
    }
}
