/*
 * Seeds matching events in last year, this year and next year, routes a search from the main menu
 * to the searchable activity, and checks the results list. Only events from this year on are
 * shown, each under a year header in the app's own digits, with a reminder bell that toggles a row
 * in the reminder database. Further queries go through newIntent on the same activity. addEvent
 * writes straight into the event table. digits and dateLine rebuild the expected text from the
 * app's own resources, so the assertions follow the current language and number settings.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import app.db.EventDatabase;
import app.db.ReminderDatabase;
import app.lanvomex.notify.SettingsHelper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.MainActivity;
import net.jalvilio.sindhitipno.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends AppTestSupport {

    /**
     * Dates are stored as text in day, abbreviated month, year form, such as 2-Mar- followed by
     * the year. All rows share one name, so a single query matches all of them.
     */
    static void addEvent(SQLiteDatabase db, int id, String date) {
        ContentValues row = new ContentValues();
        row.put("ID", id);
        row.put("EVENT_DATE", date);
        row.put("EVENT", "Zorafest");
        row.put("IMAGE", "");
        row.put("TAGS", "");
        db.insert("TABLE_EVENT_MASTER", null, row);
    }

    static String digits(SearchActivity search, int number) {
        return new SettingsHelper(search).localizeNumber(String.valueOf(number));
    }

    /** "weekday, day month year" as the app's own strings and digits show it. */
    static String dateLine(SearchActivity search, int year, int month, int day) {
        // %tA formats the English weekday name, which also serves as the resource name for the
        // localized weekday. month is 1-based and is converted for GregorianCalendar; for example,
        // month 3 looks up english_month_3.
        String weekday = String.format(Locale.ENGLISH, "%tA", new GregorianCalendar(year, month - 1, day));
        return String.format("%s, %s %s %s", search.getString(search.getResources().getIdentifier(weekday,
                "string", search.getPackageName())), digits(search, day),
                search.getString(search.getResources().getIdentifier("english_month_" + month, "string",
                        search.getPackageName())), digits(search, year));
    }

    @Test
    public void findsEventsFromThisYearOnGroupedByYearWithAReminderBell() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        int year = Calendar.getInstance(Locale.ENGLISH).get(Calendar.YEAR);
        SQLiteDatabase events = new EventDatabase(main).getWritableDatabase();
        // Last year's event must not appear, while this year's and next year's events form two
        // groups.
        addEvent(events, 9001, "2-Mar-" + (year - 1));
        addEvent(events, 9002, "2-Mar-" + year);
        addEvent(events, 9003, "1-Jan-" + (year + 1));
        events.close();
        // A reminder set earlier from the month list, stored as d-MM-yyyy.
        new ReminderDatabase(main).addReminderForDate("1", "1-01-" + year);

        // The search dialog hands the query to the manifest's default_searchable activity.
        shadowOf(main).clickMenuItem(R.id.menu_main_search);
        // The meta-data value is appended straight to the package name, so it holds a name
        // relative to the package.
        String searchable = main.getPackageManager().getActivityInfo(main.getComponentName(),
                PackageManager.GET_META_DATA).metaData.getString("android.app.default_searchable");
        Intent query = new Intent(Intent.ACTION_SEARCH).setClassName(main, main.getPackageName() + searchable);
        assertEquals(SearchActivity.class.getName(), main.getPackageManager()
                .resolveActivity(query, 0).activityInfo.name);
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(query).putExtra(SearchManager.QUERY, "zorafest")).setup();
        idle();
        SearchActivity search = controller.get();
        View screen = search.getWindow().getDecorView();
        RecyclerView results = search.findViewById(R.id.search_results);
        // Each result is a year header, then the event name, then its date line, in year order.
        assertEquals(digits(search, year) + "\nZorafest\n" + dateLine(search, year, 3, 2) + "\n"
                + digits(search, year + 1) + "\nZorafest\n" + dateLine(search, year + 1, 1, 1) + "\n",
                allText(results));
        findText(screen, "2 event(s) found for \"zorafest\"");
        // The ad view stays hidden on the search screen.
        assertEquals(View.GONE, search.findViewById(R.id.adView).getVisibility());

        // Child 1 follows the first year header, so it is the row for event 9002.
        ImageView bell = results.list.getChildAt(1)
                .findViewById(R.id.bs_reminder_button);
        bell.performClick();
        // One click adds the reminder and tints the bell with colorAccent; a second click removes
        // it again.
        assertTrue(new ReminderDatabase(search).hasReminder("9002"));
        assertEquals(new PorterDuffColorFilter(search.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP),
                bell.getColorFilter());
        bell.performClick();
        assertFalse(new ReminderDatabase(search).hasReminder("9002"));

        // A query containing an apostrophe must still run and fall through to the empty-result
        // message.
        controller.newIntent(new Intent(query).putExtra(SearchManager.QUERY, "O'Neil"));
        assertEquals("No results found", findText(screen, "No results found").getText().toString());

        // The play_store menu item launches a view intent.
        shadowOf(search).clickMenuItem(R.id.play_store);
        assertEquals(Intent.ACTION_VIEW, shadowOf(search).getNextStartedActivity().getAction());
    }
}
