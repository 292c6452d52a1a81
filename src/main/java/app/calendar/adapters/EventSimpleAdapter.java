/*
 * Extends SimpleAdapter's normal binding of each row map with two overrides, both keyed by the
 * row's "event" value. The title becomes the string resource with that name when one exists.
 * Otherwise, for language "hi", it becomes the holidayNames entry; failing both, the text
 * SimpleAdapter bound stays. A reminder icon's tint shows whether ReminderDatabase lists the event
 * as remindable, and tapping the icon flips the stored flag.
 */
package app.calendar.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import app.calendar.CalendarConfig;
import app.db.ReminderDatabase;
import app.festival.names.FestivalNames;

import c.j.b.a.c_2;

import java.util.HashMap;
import java.util.List;

public class EventSimpleAdapter extends SimpleAdapter {

    public Context context;
    public List<HashMap<String, String>> events;

    public EventSimpleAdapter(Context context, List<HashMap<String, String>> events, int resource, String[] from, int[] to) {
        super(context, events, resource, from, to);

        this.events = events;
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // get the normal view
        View view = super.getView(position, convertView, parent);


        ImageView mImgReminder = (ImageView) view.findViewById(2131296338);
        TextView mTxtTitle = (TextView) view.findViewById(2131296483);
        final String eventKey = events.get(position).get("event");
        // A new ReminderDatabase is created for each row bound, and that row's click listener
        // keeps using it.
        final ReminderDatabase reminderDb = new ReminderDatabase(context);


        // getIdentifier returns 0 when no string resource has that name.
        int langId = context.getResources().getIdentifier(eventKey, "string", context.getPackageName());

        if (langId != 0) {
            String message = context.getResources().getString(langId);
            mTxtTitle.setText(message);
        } else {
            // Not found -> show fallback
            if (CalendarConfig.language.equals("hi")) {
                String t = FestivalNames.holidayNames.get(eventKey);
                if (t != null)
                    mTxtTitle.setText(t);
            }
        }

        if (reminderDb.hasRemindableEvent(eventKey))
            mImgReminder.setColorFilter(c_2.a(context, 2131099723));
        else
            mImgReminder.setColorFilter(c_2.a(context, 2131099722));



        mImgReminder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The state is read again from the database at tap time, so the toggle follows the
                // stored flag rather than the current tint; "Y" turns the reminder on and "N"
                // turns it off.
                if (reminderDb.hasRemindableEvent(eventKey)) {
                    mImgReminder.setColorFilter(c_2.a(context, 2131099722));
                    reminderDb.updateRemind(eventKey, "N");
                } else {
                    mImgReminder.setColorFilter(c_2.a(context, 2131099723));
                    reminderDb.updateRemind(eventKey, "Y");
                }

            }
        });

        // return the view
        return view;

    }
}
