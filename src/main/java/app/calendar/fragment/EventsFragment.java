package app.calendar.fragment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.lanvomex.calendar.R;
import app.ads.AdManager;
import app.calendar.adapters.EventRowAdapter;
import app.calendar.CalendarConfig;
import app.db.EventDateComparator;
import app.db.EventDatabase;
import app.lanvomex.model.EventItem;
import app.lanvomex.notify.SettingsHelper;

/**
 * Lists events from TABLE_EVENT_MASTER dated strictly between now and fifteen days from now, with
 * a count line above the list.
 */
public class EventsFragment extends c.o.a.m {

    public Context appContext;
    public Date startDate;
    public Calendar endCalendar;
    public TextView countView;
    public ListView listView;
    public ArrayList<HashMap<String, String>> eventList;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new SettingsHelper(i()).applyLanguage();
        View view = inflater.inflate(R.layout.fragment_event_upcoming, container, false);
        TextView title = (TextView) i().findViewById(R.id.screen_title);
        title.setText(R.string.events);

        startDate = new Date();
        // An English locale keeps this a Gregorian calendar whatever the device locale is.
        endCalendar = Calendar.getInstance(Locale.ENGLISH);
        // Example: opened at noon, the window ends at noon fifteen days later; both ends are
        // excluded by the filter below.
        endCalendar.add(Calendar.DAY_OF_YEAR, 15);

        this.countView = (TextView) view.findViewById(R.id.tv_hint);
        this.listView = (ListView) view.findViewById(R.id.list);
        final LinearLayout container_adview = (LinearLayout) view.findViewById(R.id.block_adview);

        EventDatabase db = new EventDatabase(i().getApplicationContext());
        ArrayList<EventItem> eventItemList = new ArrayList<>();
        SQLiteDatabase database = db.getReadableDatabase();
        // Columns are read by position 0 to 7, so this relies on the table's column order under
        // "select *".
        Cursor cursor = database.rawQuery("select * from TABLE_EVENT_MASTER", null);
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                String dateStr = cursor.getString(1);
                String event = cursor.getString(2);
                String image = cursor.getString(3);
                String tags = cursor.getString(4);
                String festival = cursor.getString(5);
                String month = cursor.getString(6);
                String year = cursor.getString(7);
                Date eventDate = db.parseDate(dateStr);
                // Rows whose date string db.parseDate cannot turn into a Date are dropped
                // entirely.
                if (eventDate != null) {
                    EventItem eventItem = new EventItem(id, eventDate, event, image, tags, festival, month, year);
                    eventItemList.add(eventItem);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        // db stays open until after the sort because the comparator is built with it.
        Collections.sort(eventItemList, new EventDateComparator(db));
        db.close();
        eventList = new ArrayList<>();
        String countText = "";
        // This text appears only when the table yields no dated rows at all; if rows exist but
        // none fall in the window, the count line reads "0 Upcoming events".
        if (eventItemList.size() == 0) {
            countText = "No Upcoming Events";
        }
        int count = 0;
        for (int i = 0; i < eventItemList.size(); i++) {
            EventItem eventItem = eventItemList.get(i);
            Date date = eventItem.date;
            // The list was sorted before filtering, so shown rows keep the comparator's order.
            if (date.after(startDate) && date.before(endCalendar.getTime())) {
                HashMap<String, String> obj = new HashMap<>();
                obj.put("id", String.valueOf(eventItem.id));
                obj.put("event", eventItem.event);
                obj.put("image", eventItem.image);
                obj.put("event_date", CalendarConfig.dateFormat.format(eventItem.date));
                obj.put("formatted_date", CalendarConfig.dayMonthFormat.format(eventItem.date));
                eventList.add(obj);
                count++;
            }
        }

        // These keys must match keys put into each map above; "event_date" and "image" are stored
        // but not bound here.
        String[] from = new String[]{"id", "event", "formatted_date"};
        int[] to = new int[]{R.id.event_id, R.id.event_name, R.id.event_date};
        EventRowAdapter adapter = new EventRowAdapter(m(), eventList, R.layout.fragment_event_item_layout, from, to);
        listView.setAdapter(adapter);

        if (countText.equals("")) {
            // Example: 1 gives "1 Upcoming event", 3 gives "3 Upcoming events".
            countText = String.valueOf(count) + (count == 1 ? " Upcoming event" : " Upcoming events");
        }
        this.countView.setText(countText);

        appContext = i().getApplicationContext(); // for ads

        final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) container_adview.getLayoutParams();
        // The margin starts at zero, so no gap is kept below the list until the override below
        // widens it.
        marginParams.setMargins(0, 0, 0, 0);
        final AdView adView = (AdView) view.findViewById(R.id.adView);
        // Set before loadBanner, which adds its own listener only when none is present, so this
        // one is kept.
        adView.setAdListener(new d.c.b.b.a.c_2() {
            @Override
            public void e() {
                // set margins for adview
                int heightPixels = 50;
                // 50 dp converted to pixels; at density 2.0 this is a 100 px bottom margin.
                marginParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightPixels, appContext.getResources().getDisplayMetrics()));
                container_adview.setLayoutParams(marginParams);

                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void b() {

            }

            @Override
            public void c(d.c.b.b.a.k error) {

            }

            @Override
            public void f() {

            }

            @Override
            public void d() {

            }

            @Override
            public void Q() {

            }
        });
        AdManager.getInstance(appContext).loadBanner(adView);

        return view;
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
    }

    @Override
    public void N(Context context) {
        super.N(context);

    }

    @Override
    public void W() {
        super.W();
    }

}
