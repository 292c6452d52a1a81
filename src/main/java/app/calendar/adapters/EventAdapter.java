/*
 * Shows a list of string maps as year header rows or event rows, picking the type from each map's
 * "event" value. An event row shows a title, which is a Hindi festival name when one applies. It
 * also shows a resource-built weekday and date line, a tinted image over a rotating background,
 * and a reminder toggle backed by ReminderDatabase. Clicking the image, title or date stores the
 * row's date in CalendarConfig.selectedDate. parseEventDate is shared by binding, the click
 * handlers and the reminder toggle.
 */
package app.calendar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarConfig;
import app.db.ReminderDatabase;
import app.festival.names.FestivalNames;
import app.lanvomex.notify.SettingsHelper;

import d.c.b.b.h.a.cv;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Rows appear in list order. Header rows need "event" and "year", and event rows need "event",
     * "id", "event_date" and "image".
     */
    public ArrayList<HashMap<String, String>> events;

    public Context context;

    public SettingsHelper db;

    /**
     * Drawable names cycled by row position modulo the list size. For example, position 7 gives 7
     * % 5 = 2, which is "bg3".
     */
    public ArrayList<String> backgrounds = new ArrayList<String>() {{
        add("bg1");
        add("bg2");
        add("bg3");
        add("bg4");
        add("bg5");
    }};

    /**
     * Shared by every bind and overwritten by each row's parsed date. If a row's date fails to
     * parse, this keeps the previous row's date.
     */
    public Calendar calendar = Calendar.getInstance(Locale.ENGLISH);


    @Override
    public int getItemViewType(int position) {
        // Every row must carry an "event" value, since it is compared directly. Only the exact
        // marker "AAAA-HEADER" makes a header.
        if (events.get(position).get("event").equals("AAAA-HEADER")) {
            return HEADER_VIEW_TYPE;
        } else {
            return EVENT_VIEW_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches apply the stored language setting before returning the holder. Any other
        // view type throws.
        if (viewType == HEADER_VIEW_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.event_header, parent, false);
            db.applyLanguage();
            return new HeaderViewHolder(itemView);
        } else if (viewType == EVENT_VIEW_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.event_item, parent, false);
            db.applyLanguage();
            return new EventViewHolder(itemView);
        }
        throw new RuntimeException("There is no type that matches the type "
                + viewType + ". Make sure you are using view types correctly!");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            String yr1 = events.get(position).get("year");
            // The year text is passed through localizeNumber so its digits follow the app's
            // language setting.
            String year = db.localizeNumber(String.valueOf(yr1));
            ((HeaderViewHolder) holder).yearText.setText(year);
        } else if (holder instanceof EventViewHolder) {
            String eName = events.get(position).get("event");
            String id = events.get(position).get("id");
            String name = eName;
            // The mapped name is used only when language is "hi" and holidayNames has an entry;
            // otherwise the raw event name shows.
            if (CalendarConfig.language.equals("hi")) {
                if (FestivalNames.holidayNames.get(eName) != null) {
                    name = FestivalNames.holidayNames.get(eName);
                }
            }
            ((EventViewHolder) holder).titleText.setText(name);
            String day = "";
            // If the date does not parse, parseEventDate returns null and setTime throws. The
            // empty catch then leaves day as "" and calendar on its previous value.
            try {
                String dateStr = events.get(position).get("event_date");
                Date date = parseEventDate(dateStr);
                calendar.setTime(date);
                // The formatted weekday is later used as a string resource name, so it must match
                // a defined string.
                day = CalendarConfig.weekdayFormat.format(date);
            } catch (Exception e) {
            }

            // Calendar.MONTH is zero-based, so March (2) gives the resource "english_month_3".
            int monthInt = calendar.get(Calendar.MONTH) + 1;
            int monthId = context.getResources().getIdentifier("english_month_" + monthInt, "string", context.getPackageName());
            int dayId = context.getResources().getIdentifier(day, "string", context.getPackageName());

            ((EventViewHolder) holder).dateText.setText(String.format("%s, %s %s %s", context.getResources().getString(dayId), db.localizeNumber(String.valueOf(calendar.get(Calendar.DATE))), context.getResources().getString(monthId), db.localizeNumber(String.valueOf(calendar.get(Calendar.YEAR)))));
            String resName = events.get(position).get("image");
            String eventDate =events.get(position).get("event_date");
            // Opened on each bind and closed at the end of it. The reminder click listener below
            // also uses this instance.
            ReminderDatabase rd = new ReminderDatabase(context);
            if (cv.M(resName)) {
                int imgId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
                // getIdentifier returns 0 when no drawable has that name. The row then shows the
                // transparent drawable with the accent tint.
                if (imgId > 0) {
                    ((EventViewHolder) holder).eventImage.setVisibility(View.VISIBLE);
                    ((EventViewHolder) holder).eventImage.setImageResource(imgId);
                    // Moon and flag images keep their own colours
                    if (!resName.contains("moon") && !resName.contains("flag")) {
                        ((EventViewHolder) holder).eventImage.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccentLight));
                    } else {
                        ((EventViewHolder) holder).eventImage.clearColorFilter();
                    }
                } else {
                    ((EventViewHolder) holder).eventImage.setImageResource(R.drawable.transparent);
                    ((EventViewHolder) holder).eventImage.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccentLight));
                }
            } else {
                ((EventViewHolder) holder).eventImage.setImageResource(R.drawable.transparent);
                ((EventViewHolder) holder).eventImage.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccentLight));
            }

            String bg = "";
            // Any failure while finding or setting the background falls back to transparent_shape.
            try {
                int selector = position % backgrounds.size();
                bg = backgrounds.get(selector);
                int bgId = context.getResources().getIdentifier(bg, "drawable", context.getPackageName());
                ((EventViewHolder) holder).eventImage.setBackground(c.j.b.a.b_2.b(context, bgId));
            } catch (Exception e) {
                ((EventViewHolder) holder).eventImage.setBackground(c.j.b.a.b_2.b(context, R.drawable.transparent_shape));
            }


            // Events whose id contains "-1" cannot take a reminder
            if (id.contains("-1")) {
                ((EventViewHolder) holder).reminderButton.setVisibility(View.INVISIBLE);
            } else {
                ((EventViewHolder) holder).reminderButton.setVisibility(View.VISIBLE);
                // The button tint shows the stored state: accent when a reminder exists for this
                // id, bottom_sheet_color otherwise.
                if (rd.hasReminder(id)) {
                    ((EventViewHolder) holder).reminderButton.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccent));
                } else {
                    ((EventViewHolder) holder).reminderButton.setColorFilter(c.j.b.a.c_2.a(context, R.color.bottom_sheet_color));
                }
            }








            ((EventViewHolder) holder).eventImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps the position from this bind. A click sets
                    // CalendarConfig.selectedDate to that row's date, or to null if the date does not
                    // parse.
                    CalendarConfig.selectedDate = parseEventDate(events.get(position).get("event_date"));
                }
            });

            ((EventViewHolder) holder).titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the image listener: sets the selected date from this row's date.
                    CalendarConfig.selectedDate = parseEventDate(events.get(position).get("event_date"));
                }
            });

            ((EventViewHolder) holder).dateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarConfig.selectedDate = parseEventDate(events.get(position).get("event_date"));
                }
            });


            ((EventViewHolder) holder).reminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the reminder and keeps the tint in step with the state check above.
                    // A new reminder stores the row's compact-format date re-formatted with
                    // CalendarConfig.dateFormat.
                    if (rd.hasReminder(id)) {
                        rd.deleteReminder(id);
                        ((EventViewHolder) holder).reminderButton.setColorFilter(c.j.b.a.c_2.a(context, R.color.bottom_sheet_color));
                    } else {
                        rd.addReminderForDate(id, CalendarConfig.dateFormat.format(parseEventDate(eventDate)));
                        ((EventViewHolder) holder).reminderButton.setColorFilter(c.j.b.a.c_2.a(context, R.color.colorAccent));
                        // The confirmation text is fixed English and is not taken from resources.
                        Toast.makeText(context, "Reminder is set successfully", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // The database is closed once binding finishes, before any click on this row can
            // happen.
            rd.close();
        }

    }

    @Override
    public int getItemCount() {
        // Header rows count as items too, so this is the full list size.
        return events.size();
    }

    /**
     * The header type is 1 and the event type is 0. These are the values getItemViewType returns
     * and onCreateViewHolder checks.
     */
    private static final int HEADER_VIEW_TYPE = 1;
    private static final int EVENT_VIEW_TYPE = 0;

    /**
     * Looks up the row's views once, so each bind only updates them.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView dateText;
        public ImageView eventImage, reminderButton;


        public EventViewHolder(View itemView) {
            super(itemView);

            reminderButton = itemView.findViewById(R.id.bs_reminder_button);
            eventImage = itemView.findViewById(R.id.event_image);
            titleText = itemView.findViewById(R.id.event_name);
            dateText = itemView.findViewById(R.id.event_date);


        }
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView yearText;


        public HeaderViewHolder(View itemView) {
            super(itemView);

            // The only view a header row updates is the year text.
            yearText = itemView.findViewById(R.id.event_header_hi_year);


        }
    }


    /**
     * Keeps the given list itself, not a copy, so later changes to it show on the next refresh.
     * SettingsHelper supplies the language and number localization used in binding.
     */
    public EventAdapter(Context context, ArrayList<HashMap<String, String>> events) {
        super();
        this.context = context;

        this.events = events;

        db = new SettingsHelper(context);

    }

    /**
     * Parses with the shared CalendarConfig.compactDateFormat. On a ParseException it prints the
     * stack trace and returns null, so callers receive null for an unreadable date.
     */
    public static Date parseEventDate(String dateStr){
        DateFormat fmt = CalendarConfig.compactDateFormat;
        Date date = null;
        try {
            date = fmt.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
