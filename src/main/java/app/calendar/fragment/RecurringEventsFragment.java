/*
 * Lists recurring reminders in two lists, monthly ones and weekly ones, read from ReminderDatabase
 * by frequency name. Each name becomes a one-entry map under the key event. Each list gets its own
 * EventSimpleAdapter, which writes that entry into the eventText view of a row. The activity title
 * is set to the recurring-events string.
 */
package app.calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.calendar.adapters.EventSimpleAdapter;
import app.db.ReminderDatabase;
import app.lanvomex.notify.SettingsHelper;

import c.o.a.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.jalvilio.sindhitipno.R;

/**
 * Lists the monthly and the weekly recurring events.
 */
@SuppressWarnings("deprecation")
public class RecurringEventsFragment extends m {

    public ListView monthlyList;
    public ListView weeklyList;
    public TextView titleText;

    public RecurringEventsFragment() {
        // Required empty public constructor
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        // Nothing beyond the superclass call; the lists are loaded fresh in T each time the view
        // is built.
        super.Q(savedInstanceState);
    }

    @Override
    public View T(LayoutInflater i, ViewGroup c, Bundle b) {
        SettingsHelper helper = new SettingsHelper(i());
        helper.applyLanguage();
        View v = i.inflate(R.layout.fragment_recurring_events, c, false);

        monthlyList = (ListView)v.findViewById(R.id.monthlyEventList);
        weeklyList = (ListView)v.findViewById(R.id.weeklyEventList);

        // screen_title is looked up through i() rather than v, because it is not part of this
        // fragment's inflated layout.
        titleText = i().findViewById(R.id.screen_title);
        titleText.setText(R.string.title_recurring);

        ReminderDatabase reminderDatabase = new ReminderDatabase(m());
        List<String> eventNames1 = reminderDatabase.getEventNamesByFrequency("monthly");
        List<String> eventNames2 = reminderDatabase.getEventNamesByFrequency("weekly");
        // Both queries run before close, and the returned lists are used from memory afterwards.
        reminderDatabase.close();

        // Prepare the list of monthly events to show
        ArrayList<HashMap<String, String>> eventList1 = new ArrayList<HashMap<String, String>>();

        for(int i1=0 ,size=eventNames1.size();i1<size;i1++){
            String eventName = eventNames1.get(i1);

            // String.valueOf below turns a null name into the text "null" instead of storing a
            // null entry.
            HashMap<String, String> map = new HashMap<String, String>();
            //populate your map with data in this loop.
            map.put("event", String.valueOf(eventName));
            eventList1.add(map);

        }

        // Prepare the list of weekly events to show
        ArrayList<HashMap<String, String>> eventList2 = new ArrayList<HashMap<String, String>>();

        for(int i2=0, size=eventNames2.size();i2<size;i2++){
            String eventName = eventNames2.get(i2);

            HashMap<String, String> map = new HashMap<String, String>();
            //populate your map with data in this loop.
            map.put("event", String.valueOf(eventName));
            eventList2.add(map);

        }

        // One key and one view id, paired by index; both adapters share these arrays, so rows of
        // both lists bind the same way.
        String[] eventKeys = new String[]{"event"};
        int[] eventResIds = new int[]{R.id.eventText};

        EventSimpleAdapter eventListAdapter1 = new EventSimpleAdapter(m(), eventList1, R.layout.fragment_recurring_events_row, eventKeys, eventResIds);
        monthlyList.setAdapter(eventListAdapter1);
        // The weekly list gets its own adapter over eventList2 but the same row layout.
        EventSimpleAdapter eventListAdapter2 = new EventSimpleAdapter(m(), eventList2, R.layout.fragment_recurring_events_row, eventKeys, eventResIds);
        weeklyList.setAdapter(eventListAdapter2);

        return v;
    }

}
