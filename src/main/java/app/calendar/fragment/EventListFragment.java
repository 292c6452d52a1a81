package app.calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.calendar.adapters.EventRowAdapter;
import app.calendar.CalendarConfig;
import app.db.EventDatabase;
import app.lanvomex.model.EventItem;
import app.lanvomex.notify.SettingsHelper;

import c.o.a.m;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;

/**
 * Lists the events of the month of the date passed in the arguments.
 */
public class EventListFragment extends m {

    public ListView listView;
    public Calendar calendar;


    public EventListFragment() {
        calendar = Calendar.getInstance(Locale.ENGLISH);
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        // When b is null the calendar keeps the time it got at construction; a bundle without
        // date_tag yields 0, the epoch.
        Bundle b = this.s;
        if (b != null) {
            calendar.setTimeInMillis(b.getLong("date_tag"));
        }
    }

    @Override
    public View T(LayoutInflater i, ViewGroup c, Bundle b) {
        SettingsHelper helper = new SettingsHelper(i());
        helper.applyLanguage();
        View v = i.inflate(R.layout.fragment_event_list, c, false);
        listView = (ListView)v.findViewById(R.id.eventList);

        EventDatabase eventDatabase = new EventDatabase(i().getApplicationContext());
        // Calendar.MONTH is 0-based and the query takes 1 to 12, so March is passed as 3.
        List<EventItem> events = eventDatabase.getEventsForMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        eventDatabase.close();

        // Prepare the list of events to show
        ArrayList<HashMap<String, String>> eventList = new ArrayList<HashMap<String, String>>();

        for(int i1=0 ,size=events.size();i1<size;i1++){
            EventItem event = events.get(i1);

            // Each row map also keeps image and event_date, though only id, event and
            // formatted_date are bound to views below.
            HashMap<String, String> map = new HashMap<String, String>();
            //populate your map with data in this loop.
            map.put("id", String.valueOf(event.id));
            map.put("event", event.event);
            map.put("image", event.image);
            map.put("event_date", CalendarConfig.dateFormat.format(event.date));
            map.put("formatted_date", CalendarConfig.dayMonthFormat.format(event.date));
            eventList.add(map);

        }

        // Keys and view ids pair by index (id to event_id, event to event_name, formatted_date
        // to event_date), so both arrays must keep the same length and order.
        String[] eventKeys = new String[]{"id", "event", "formatted_date"};
        int[] eventResIds = new int[]{R.id.event_id, R.id.event_name, R.id.event_date};

        EventRowAdapter eventListAdapter = new EventRowAdapter(m(), eventList, R.layout.fragment_event_list_row, eventKeys, eventResIds);
        listView.setAdapter(eventListAdapter);

        return v;
    }

}
