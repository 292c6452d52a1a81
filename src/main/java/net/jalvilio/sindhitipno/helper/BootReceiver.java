/*
 * Schedules the daily reminder whatever broadcast arrives. It reads the hour and minute of the
 * stored time_pref and sets an RTC_WAKEUP alarm, repeating every day, that fires AlarmReceiver. It
 * then records alarm_state as true.
 */
package net.jalvilio.sindhitipno.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.calendar.CalendarConfig;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;

/*
This is mainly used to schedule alarm
 */
public class BootReceiver extends BroadcastReceiver {

    public void scheduleAlarm(Context context) {
        if (CalendarConfig.prefs== null) {
            PreferenceManager.setDefaultValues(context,R.xml.pref_general,false);
            CalendarConfig.prefs =PreferenceManager.getDefaultSharedPreferences(context);;
        }
        // Only the hour and minute of this millisecond time are used, read in the device's default
        // time zone.
        Long time = CalendarConfig.prefs.getLong("time_pref",9001000L);
        Date alarmDate = new Date(time);
        Calendar alarmTime = Calendar.getInstance(Locale.ENGLISH); alarmTime.setTime(alarmDate);
        Calendar repeatTime = Calendar.getInstance(Locale.ENGLISH);
        repeatTime.set(Calendar.HOUR_OF_DAY, alarmTime.get(Calendar.HOUR_OF_DAY));
        repeatTime.set(Calendar.MINUTE, alarmTime.get(Calendar.MINUTE));
        // The alarm starts today at that time, or tomorrow if that time has already passed.
        repeatTime.set(Calendar.SECOND, 0);
        // For example, a stored 07:30 checked at 09:00 gives 07:30:00 tomorrow, while checked at
        // 06:00 it gives 07:30:00 today.
        if (repeatTime.before(Calendar.getInstance(Locale.ENGLISH))) repeatTime.add(Calendar.DAY_OF_MONTH, 1);

        Intent reminder = new Intent(context, AlarmReceiver.class);
        // The same target and request code 0 yield the same PendingIntent each time, so cancel and
        // setRepeating replace any earlier alarm instead of adding a second.
        PendingIntent pendingReminder = PendingIntent.getBroadcast(context, 0, reminder, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            // A failure to cancel is ignored so the new alarm is still set.
            alarmManager.cancel(pendingReminder);
        } catch (Exception e) {
        }

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,repeatTime.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingReminder);
        CalendarConfig.prefs.edit().putBoolean("alarm_state",true).apply();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        scheduleAlarm(context);
    }
}
