/*
 * Binds rows of event maps (keys "id", "event", "event_date", "image") into a list row. Each row
 * gets a title, a localized date line, a tinted image on a cycling background, and a reminder
 * toggle. Clicking the image, title or date stores the row's date in CalendarConfig.selectedDate
 * and calls openDayView, which adds a DayFragment through the MainActivity. One ReminderDatabase
 * is opened per bind; it colours the reminder button and is captured by that button's listener.
 * parseEventDate is the single date parser used by both binding and clicks.
 */
package app.calendar.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import c.o.a.b0;

import d.c.b.b.h.a.cv;

import app.calendar.CalendarConfig;
import app.db.ReminderDatabase;
import app.festival.names.FestivalNames;
import app.calendar.fragment.DayFragment;
import app.lanvomex.notify.SettingsHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;
import net.jalvilio.sindhitipno.activity.MainActivity;

/**
 * ListView version of EventAdapter's row binding; clicks on a row also open a DayFragment.
 */
public class EventRowAdapter extends SimpleAdapter {

    /**
     * The same list that was passed to SimpleAdapter, so the positions here match the rows the
     * superclass builds.
     */
    public ArrayList<HashMap<String, String>> events;

    public Context context;

    public MainActivity activity;

    /**
     * Used here only for localizeNumber, on the day and year digits.
     */
    public SettingsHelper db;

    /**
     * Drawable resource names, resolved at bind time with getIdentifier. Their order sets the
     * cycle.
     */
    public ArrayList<String> backgrounds = new ArrayList<String>() {{
        add("bg1");
        add("bg2");
        add("bg3");
        add("bg4");
        add("bg5");
    }};

    public EventRowAdapter(Context context, ArrayList<HashMap<String, String>> events, int resource, String[] from, int[] to) {
        super(context, events, resource, from, to);
        this.context = context;
        this.events = events;
        // If context is not a MainActivity, the cast throws and activity stays null, so
        // openDayView later does nothing.
        try {
            activity = (MainActivity) context;
        } catch (Exception e) {

        }
        db = new SettingsHelper(context);
    }

    /**
     * One Calendar shared by every row. Each bind overwrites it and then reads it for the date
     * line.
     */
    public Calendar calendar = Calendar.getInstance(Locale.ENGLISH);



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // SimpleAdapter builds only new rows. Recycled views keep their old content, so every
        // field below is rebound.
        if (convertView == null) {
            convertView = super.getView(position, convertView, parent);
        }

        ImageView reminderButton = convertView.findViewById(R.id.bs_reminder_button);
        ImageView eventImage = convertView.findViewById(R.id.event_image);
        TextView titleText = convertView.findViewById(R.id.event_name);
        TextView dateText = convertView.findViewById(R.id.event_date);

        // The maps hold strings only: "id" feeds the reminder calls, and "event" is both the shown
        // name and the key into holidayNames.
        String id = events.get(position).get("id");
        String eName = events.get(position).get("event");
        String name = eName;
        // The mapped name is used only when language is "hi" and holidayNames has an entry.
        if (CalendarConfig.language.equals("hi")) {
            if (FestivalNames.holidayNames.get(eName)!=null) {
                name = FestivalNames.holidayNames.get(eName);
            }
        }
        titleText.setText(name);
        String day = "";
        // On a parse failure, day stays empty and the shared calendar keeps the last bound row's
        // date.
        try {
            Date date = parseEventDate(events.get(position).get("event_date"));
            calendar.setTime(date);
            // The weekday text is used later as a string resource name, so weekdayFormat's output
            // must match resource names.
            day = CalendarConfig.weekdayFormat.format(date);
        } catch (Exception e) {

        }

        // MONTH is zero-based, so March (2) becomes "english_month_3".
        int monthInt = calendar.get(Calendar.MONTH) + 1;
        int monthId = context.getResources().getIdentifier("english_month_" + monthInt, "string", context.getPackageName());
        // Looks up the weekday text from weekdayFormat as a string resource in this package.
        int dayId = context.getResources().getIdentifier(day, "string", context.getPackageName());

        // Builds "weekday, day month year". The day and year digits go through localizeNumber, and
        // the weekday and month come from string resources.
        dateText.setText(String.format("%s, %s %s %s", context.getResources().getString(dayId), db.localizeNumber(String.valueOf(calendar.get(Calendar.DATE))), context.getResources().getString(monthId), db.localizeNumber(String.valueOf(calendar.get(Calendar.YEAR)))));
        String resName = events.get(position).get("image");
        String eventDate =events.get(position).get("event_date");

        ReminderDatabase rd = new ReminderDatabase(context);
        // The drawable is looked up only when cv.M accepts resName. Otherwise a transparent image
        // with the accent tint is shown.
        if (cv.M(resName)) {
            int imgId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, so only a positive id shows the image.
            if (imgId > 0) {
                eventImage.setVisibility(View.VISIBLE);
                eventImage.setImageResource(imgId);
                // These images keep their own colours
                if (!resName.contains("moon") && !resName.contains("flag") && !resName.contains("diwali") && !resName.contains("holi") && !resName.contains("rakhi")) {
                    eventImage.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccentLight));
                } else {
                    eventImage.clearColorFilter();
                }
            } else {
                eventImage.setImageResource(R.drawable.transparent);
                eventImage.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccentLight));
            }
        } else {
            eventImage.setImageResource(R.drawable.transparent);
            eventImage.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccentLight));
        }

        String bg = "";
        try {
            // position % 5 cycles through the five backgrounds; row 6 uses "bg2".
            int selector = position % backgrounds.size();
            bg = backgrounds.get(selector);
            int bgId = context.getResources().getIdentifier(bg, "drawable", context.getPackageName());
            eventImage.setBackground(c.j.b.a.b_2.b(context, bgId));
        } catch (Exception e) {
            eventImage.setBackground(c.j.b.a.b_2.b(context, R.drawable.transparent_shape));
        }


        // Events whose id contains "-1" cannot take a reminder
        if (id.contains("-1")) {
            reminderButton.setVisibility(View.INVISIBLE);
        } else {
            reminderButton.setVisibility(View.VISIBLE);
            // The colour shows the reminder state at the time of binding; the click listener below
            // changes it afterwards.
            if (rd.hasReminder(id)) {
                reminderButton.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccent));
            } else {
                reminderButton.setColorFilter(c.j.b.a.c_2.a(context, R.color.bottom_sheet_color));
            }
        }






        // These listeners are set again on every bind, replacing those from the recycled row's
        // earlier position. Each captures this bind's position, id, eventDate and rd.
        eventImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets selectedDate from the clicked row's date before openDayView runs; it is null
                // if the date does not parse.
                CalendarConfig.selectedDate = parseEventDate(events.get(position).get("event_date"));
                openDayView(EventRowAdapter.this);
            }
        });

        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarConfig.selectedDate = parseEventDate(events.get(position).get("event_date"));
                openDayView(EventRowAdapter.this);
            }
        });
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarConfig.selectedDate = parseEventDate(events.get(position).get("event_date"));
                openDayView(EventRowAdapter.this);
            }
        });


        // Toggles the reminder for the captured id, using the rd and eventDate from this bind.
        reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing reminder is deleted and the button greyed; otherwise a reminder is
                // added for eventDate, the button highlighted and a toast shown.
                if (rd.hasReminder(id)) {
                    rd.deleteReminder(id);
                    reminderButton.setColorFilter(c.j.b.a.c_2.a(context, R.color.bottom_sheet_color));
                } else {
                    rd.addReminderForDate(id, eventDate);
                    reminderButton.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccent));
                    Toast.makeText(context, "Reminder is set successfully", Toast.LENGTH_SHORT).show();
                }

            }
        });

        rd.close();

        return convertView;
    }

    /**
     * Used for both the date line and the click handlers. A null result leaves the shared calendar
     * unchanged during binding and makes selectedDate null on click.
     */
    public static Date parseEventDate(String dateStr){
        // Creating a new formatter per call keeps SimpleDateFormat, which is not thread-safe,
        // unshared. The pattern is day-month-year with hyphens; a ParseException is printed and
        // null is returned.
        DateFormat fmt = new SimpleDateFormat( "d-MM-yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = fmt.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Any exception is swallowed, including one from a null activity when the context was not a
     * MainActivity, so the click then only sets selectedDate.
     */
    public static void openDayView(EventRowAdapter adapter) {
        try {
            b0 fm = adapter.activity.p();
            c.o.a.a ft = new c.o.a.a(fm);
            ft.j(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
            // The day is copied into DayFragment.currentDate before the DayFragment is created and
            // added to child_container.
            DayFragment.currentDate.setTime(CalendarConfig.selectedDate);
            ft.c(R.id.child_container, new DayFragment());
            // The transaction is tagged "calendar" through e.
            ft.e("calendar");
            ft.m();
        } catch (Exception ignored) {
        }
    }

}
