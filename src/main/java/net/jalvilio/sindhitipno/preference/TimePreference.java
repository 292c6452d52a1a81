/*
 * Stores a time of day as a long millisecond timestamp and edits it in a dialog holding a
 * TimePicker. The calendar field holds the current value: onSetInitialValue loads it,
 * onBindDialogView copies its hour and minute into the picker that onCreateDialogView made. A
 * positive close writes the picked time back, persists it and sets alarm_state to false. The
 * summary shows the calendar in the device's time format.
 */
package net.jalvilio.sindhitipno.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import app.calendar.CalendarConfig;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePreference extends DialogPreference {
    public TimePicker picker = null;
    public Calendar calendar;
    public Context context;

    public TimePreference(Context ctxt) {
        this(ctxt, null);
    }

    public TimePreference(Context ctxt, AttributeSet attrs) {
        this(ctxt, attrs, android.R.attr.dialogPreferenceStyle);
        // context is assigned only through this constructor and the one-argument one that
        // delegates here; the three-argument constructor alone leaves it null.
        this.context = ctxt;
    }

    public TimePreference(Context ctxt, AttributeSet attrs, int defStyle) {
        super(ctxt, attrs, defStyle);
        setPositiveButtonText(2131820850);
        setNegativeButtonText(2131820601);
        // Starts at the current time, so getSummary has a value before onSetInitialValue runs.
        calendar = new GregorianCalendar();
    }

    @Override
    public void onBindDialogView(View v) {
        super.onBindDialogView(v);


        // picker comes from onCreateDialogView, which runs before the view is bound, so it is
        // non-null here.
        picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    @Override
    public View onCreateDialogView() {
        picker = new TimePicker(getContext());
        return picker;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            // Only hour and minute change; the date, seconds and milliseconds stay. A stored value
            // of yesterday 07:00 picked as 08:30 is saved as yesterday 08:30.
            calendar.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
            calendar.set(Calendar.MINUTE, picker.getCurrentMinute());
            setSummary(getSummary());
            // The value is persisted only if the change listener accepts it; otherwise the
            // calendar keeps the picked time but nothing is stored.
            if (callChangeListener(calendar.getTimeInMillis())) {
                persistLong(calendar.getTimeInMillis());
                // If prefs is not loaded yet, defaults from the settings XML are applied first and
                // the default SharedPreferences are cached in CalendarConfig.prefs.
                if(CalendarConfig.prefs==null) {
                    PreferenceManager.setDefaultValues(context, 2132017153, false);
                    CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(context);
                }
                CalendarConfig.prefs.edit().putBoolean("alarm_state", false).apply();
                notifyChanged();
            }
        }
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

   @Override
   public void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        String value;
        // A non-null default must be a decimal millisecond string, since Long.parseLong throws on
        // anything else; with a null default, the stored long is read with now as the fallback.
        if (restoreValue) {

            if (defaultValue == null) {
                calendar.setTimeInMillis(getPersistedLong(System.currentTimeMillis()));
            } else {
                value = getPersistedString((String) defaultValue);
                calendar.setTimeInMillis(Long.parseLong(value));
            }
        } else {

            if (defaultValue == null) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                value = (String) defaultValue;
                calendar.setTimeInMillis(Long.parseLong(value));
            }
        }
        setSummary(getSummary());
    }

    @Override
    public CharSequence getSummary() {
        if (calendar == null) {
            return null;
        }
        // Uses the device's 12- or 24-hour setting, so 14:05 shows as "2:05 PM" in 12-hour mode.
        return DateFormat.getTimeFormat(getContext()).format(new Date(calendar.getTimeInMillis()));
    }


}
