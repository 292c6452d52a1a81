/*
 * Searches the event table for the query carried by a search intent and lists the matches dated on
 * or after the start of the current year, grouped under one header row per year. onCreate applies
 * theme and language, sets up the toolbar and an ad banner, then runs performSearch on the launch
 * intent, and onNewIntent runs it again for each later search. performSearch reads matching rows
 * into EventItem objects, keeps those not earlier than yearStart, and turns each into a string
 * map. It then appends a header map for every distinct year, sorts everything with EventComparator
 * and gives the list to a new EventAdapter.
 */
package net.jalvilio.sindhitipno.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapters.EventAdapter;
import app.ads.AdManager;
import app.calendar.CalendarConfig;
import app.db.EventDatabase;
import app.lanvomex.model.EventItem;
import app.festival.names.FestivalNames;
import app.lanvomex.notify.SettingsHelper;

import c.b.a.p;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.jalvilio.sindhitipno.R;

public class SearchActivity extends p {

    /**
     * Moved to midnight on 1 January in onCreate, keeping the year from when the activity was
     * created, so one instance keeps that cutoff across later searches.
     */
    public Calendar yearStart = Calendar.getInstance();
    /**
     * Rebuilt on every search; event rows hold id, event, image, tags, event_date and year, while
     * header rows hold only event, event_date and year.
     */
    public ArrayList<HashMap<String, String>> events;
    public RecyclerView recyclerView;
    public TextView summaryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsHelper settingsHelper = new SettingsHelper(this);
        settingsHelper.applyTheme();
        settingsHelper.applyLanguage();
        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        z(toolbar);
        if (u() != null) {
            u().t("");
            u().n(true);
            u().o(true);
        }

        // Only day, month and time fields are reset, so the year stays the current one from
        // getInstance.
        yearStart.set(Calendar.DATE, 1);
        yearStart.set(Calendar.MONTH, Calendar.JANUARY);
        yearStart.set(Calendar.HOUR_OF_DAY, 0);
        yearStart.set(Calendar.MINUTE, 0);
        yearStart.set(Calendar.SECOND, 0);
        yearStart.set(Calendar.MILLISECOND, 0);

        TextView indicator = (TextView) findViewById(R.id.events_text);
        indicator.setText(getResources().getString(R.string.search_results));

        recyclerView = (RecyclerView) findViewById(R.id.search_results);
        summaryText = (TextView) findViewById(R.id.summary_text);

        // The bottom margin starts at zero so the list reaches the screen edge while no banner is
        // shown.
        final LinearLayout layout = (LinearLayout) findViewById(R.id.search_layout);
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(layoutParams);
        final AdView adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new d.c.b.b.a.c_2() {
            @Override
            public void e() {
                // Reuses the layoutParams object captured above and converts 50 dp to pixels for
                // the screen density, e.g. 100 px at density 2.0, so the list ends above the now
                // visible banner.
                layoutParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
                layout.setLayoutParams(layoutParams);
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void Q() {
            }

            @Override
            public void b() {
            }

            @Override
            public void c(d.c.b.b.a.k error) {
            }

            @Override
            public void d() {
            }

            @Override
            public void f() {
            }
        });
        AdManager.getInstance(this).loadBanner(adView);

        // Does nothing unless the launch intent's action is ACTION_SEARCH.
        performSearch(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that a later getIntent returns this search rather than the launch intent.
        setIntent(intent);
        performSearch(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns through onBackPressed and reports the item as handled; the store item opens
        // a web page and then still falls through to the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.play_store:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Intents with any other action leave the current list and summary untouched.
     */
    public final void performSearch(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // The intent must carry a QUERY extra, because trim is called on it directly.
            String query = intent.getStringExtra(SearchManager.QUERY).trim();
            EventDatabase db = new EventDatabase(getBaseContext());
            ArrayList<EventItem> eventList = new ArrayList<>();

            // Single quotes are doubled because the text goes inside quoted SQL literals, e.g.
            // O'Neil becomes O''Neil; percent and underscore in the query still act as LIKE
            // wildcards.
            String searchText = query.replace("'", "''");
            // Matches the text anywhere in the event, tags or image column, e.g. "puja" gives
            // event like '%puja%' or the same for the other two columns; SQLite LIKE ignores case
            // for ASCII letters.
            StringBuilder selectQuery = new StringBuilder()
                    .append("select * from ")
                    .append("TABLE_EVENT_MASTER")
                    .append(" where ")
                    .append("event")
                    .append(" like '%")
                    .append(searchText)
                    .append("%' or ")
                    .append("tags")
                    .append(" like '%")
                    .append(searchText)
                    .append("%' or ")
                    .append("image")
                    .append(" like '%")
                    .append(searchText)
                    .append("%'");

            SQLiteDatabase database = db.getReadableDatabase();
            Cursor cursor = database.rawQuery(selectQuery.toString(), null);

            // Columns are read by position, so this relies on the table keeping the order id,
            // date, event, image, tags, common festival, common event, ekadashi flag.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(0);
                    String _date = cursor.getString(1);
                    String _event = cursor.getString(2);
                    String _image = cursor.getString(3);
                    String _tags = cursor.getString(4);
                    String _common_festival = cursor.getString(5);
                    String _common_event = cursor.getString(6);
                    String _isEkadashi = cursor.getString(7);
                    // Rows for which parseDate returns null are left out of the results.
                    Date new_date = db.parseDate(_date);
                    if (new_date != null && !new_date.equals("")) {
                        eventList.add(new EventItem(id, new_date, _event, _image, _tags, _common_festival, _common_event, _isEkadashi));
                    }
                } while (cursor.moveToNext());
            }
            // Cursor, database and helper are all closed before filtering, so everything after
            // works only on eventList.
            cursor.close();
            database.close();
            db.close();

            events = new ArrayList<>();

            for (int i = 0; i < eventList.size(); i++) {
                EventItem evt = eventList.get(i);
                // Time fields are cleared so an event on 1 January at any hour compares equal to
                // yearStart and is kept.
                Calendar eventCal = Calendar.getInstance(Locale.ENGLISH);
                // Copies the event date so its time can be cleared without touching the EventItem.
                eventCal.setTime(evt.date);
                eventCal.set(Calendar.HOUR_OF_DAY, 0);
                eventCal.set(Calendar.MINUTE, 0);
                eventCal.set(Calendar.SECOND, 0);
                eventCal.set(Calendar.MILLISECOND, 0);
                // compareTo is zero or positive for events on or after yearStart, so an event on
                // the last day of the previous year is dropped.
                if (eventCal.compareTo(yearStart) >= 0) {
                    HashMap<String, String> currentEvent = new HashMap<>();
                    currentEvent.put("id", String.valueOf(evt.id));
                    String eventName = evt.event;
                    // Names are swapped for their holidayNames entry only when language is
                    // "hi"; names without an entry keep the stored text.
                    if (CalendarConfig.language.equals("hi")) {
                        if (FestivalNames.holidayNames.get(eventName) != null) {
                            eventName = FestivalNames.holidayNames.get(eventName);
                        }
                    }
                    currentEvent.put("event", eventName);
                    currentEvent.put("image", evt.image);
                    currentEvent.put("tags", evt.tags);
                    // The comparator orders by this string and headers use the bare year, so
                    // within a year rows follow date order only if this format sorts as text in
                    // date order.
                    currentEvent.put("event_date", CalendarConfig.compactDateFormat.format(eventCal.getTime()));
                    // Years are stored as decimal strings and compared as text, which matches
                    // numeric order while every year has four digits.
                    currentEvent.put("year", String.valueOf(eventCal.get(Calendar.YEAR)));
                    events.add(currentEvent);
                }
            }

            // Counted before header rows are appended, so the summary reflects real events only.
            int found = events.size();
            HashMap<String, Boolean> yearHash = new HashMap<>();
            // The loop reads events.size() on each pass, so the headers appended during it are
            // also visited, but their year is already in yearHash and adds nothing; e.g. 3 events
            // over 2 years end as 5 rows.
            for (int i = 0; i < events.size(); i++) {
                for (Map.Entry<String, String> entry : events.get(i).entrySet()) {
                    if (entry.getKey().equals("year")) {
                        String year = entry.getValue();
                        if (yearHash.get(year) == null) {
                            yearHash.put(year, true);
                            HashMap<String, String> headerEntry = new HashMap<>();
                            // Headers carry the bare year as their date, which sorts before every
                            // yyyyMMdd date of that year, so each comes before its year's rows.
                            headerEntry.put("event", "AAAA-HEADER");
                            headerEntry.put("event_date", year);
                            headerEntry.put("year", year);
                            events.add(headerEntry);
                        }
                    }
                }
            }

            // The count leaves out the header rows, e.g. 3 events spread over 2 years show "3 event(s)".
            String summaryTextValue = found >= 1 ? found + " event(s) found for \"" + query + "\"" : "No results found";

            // Sorting after headers are added is what places each header in front of its year's
            // events.
            Collections.sort(events, new EventComparator("year", "event"));
            final EventAdapter adapter = new EventAdapter(SearchActivity.this, events);
            // A vertical list, not reversed.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Set last, after the adapter, so the list and the summary describe the same search.
            summaryText.setText(summaryTextValue);
        }
    }

    /**
     * Compares raw maps and expects String values under year, event_date and event in both, since
     * a missing key makes compareTo throw.
     */
    public class EventComparator implements Comparator {

        /**
         * Both arguments are ignored; the key order is fixed inside compare.
         */
        public EventComparator(String year, String yearString) {
        }

        @Override
        public int compare(Object o1, Object o2) {
            Map m1 = (Map) o1;
            Map m2 = (Map) o2;
            //Sort based on year
            int result = ((String) m1.get("year")).compareTo((String) m2.get("year"));
            //If year is equal, sort based on event date
            if (result == 0) {
                // Plain string order: a string that is a prefix of another sorts first, which is
                // how a bare-year header comes before that year's full dates.
                result = ((String) m1.get("event_date")).compareTo((String) m2.get("event_date"));
                //If event date is equal, sort based on event name
                if (result == 0) {
                    // Ties on date fall back to text order of the displayed name, which may be the
                    // translated one.
                    result = ((String) m1.get("event")).compareTo((String) m2.get("event"));
                }
            }
            return result;
        }
    }
}
