/*
 * Exercises the month screen end to end under Robolectric. Two events are seeded for next month,
 * and the drawer opens the month view. The test then checks the tab strip, the year title that
 * follows the pager, the event list rows, the reminder toggle against the reminder database, row
 * recycling, and the jump from an event to its day. The static helpers drive views the way a user
 * would and read results back from the view tree or straight from SQLite. tapDrawer, devanagari,
 * shownPage and reminderRows are static so other tests can reuse them.
 */
package net.jalvilio.sindhitipno;

import static net.jalvilio.sindhitipno.CalendarViewTest.addEvent;
import static net.jalvilio.sindhitipno.CalendarViewTest.monthName;
import static net.jalvilio.sindhitipno.CalendarViewTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.calendar.fragment.DayFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import net.jalvilio.sindhitipno.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MonthViewTest extends AppTestSupport {

    @Test
    public void monthTabsListEventsTakeAReminderAndOpenTheDay() {
        Calendar next = Calendar.getInstance(Locale.ENGLISH);
        // Next month is chosen before the day is fixed, so both events fall outside the page shown
        // on opening and the swipe below is needed to reach them.
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 10);
        addEvent(0, next, "Diwali", "diya");
        Calendar later = (Calendar) next.clone();
        later.set(Calendar.DAY_OF_MONTH, 28);
        addEvent(-1, later, "Cheti Chand", "");
        MainActivity main = start(MainActivity.class, null);
        tapDrawer(main, R.id.nav_month);
        tick();

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // There is one tab per month, and the tab selected on opening is the current month.
        assertEquals(12, tabs.getTabCount());
        assertEquals(monthName(main, Calendar.getInstance(Locale.ENGLISH)), tabs.selected.view.getText().toString());
        ViewPager pager = main.findViewById(R.id.monthCalendar);
        // A swipe of -1 moves one page forward. The selected tab and the year title must then
        // follow next month, which also covers a December to January wrap through next.get(YEAR).
        swipe(pager, -1);
        tick();
        assertEquals(monthName(main, next), tabs.selected.view.getText().toString());
        assertEquals(devanagari(next.get(Calendar.YEAR)), ((TextView) main.findViewById(R.id.screen_title)).getText().toString());

        ListView list = shownPage(pager).findViewById(R.id.eventList);
        // -1 means "not found yet". Positions are looked up by each row's id key instead of being
        // assumed, so the test does not depend on list order.
        int none = -1, diwali = -1;
        for (int k = 0; k < list.getCount(); k++) {
            String id = ((Map<?, ?>) list.getItemAtPosition(k)).get("id").toString();
            if (id.equals("-1")) none = k;
            if (id.equals("0")) diwali = k;
        }
        View row = list.getChildAt(diwali);
        assertEquals("डियारी", ((TextView) row.findViewById(R.id.event_name)).getText().toString());
        // The spaces around the Devanagari 10 keep it from matching digits inside the year or
        // inside another number.
        assertTrue(((TextView) row.findViewById(R.id.event_date)).getText().toString().contains(" १० "));

        // The first click stores one reminder row for event id 0 and shows the toast. The second
        // click on the same bell removes that row, so the bell works as a toggle.
        row.findViewById(R.id.bs_reminder_button).performClick();
        assertEquals("Reminder is set successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reminderRows(main, "0"));
        row.findViewById(R.id.bs_reminder_button).performClick();
        assertEquals(0, reminderRows(main, "0"));

        // The row of an event that takes no reminder, recycled for Diwali, shows the reminder button.
        View recycled = list.getAdapter().getView(diwali, list.getAdapter().getView(none, null, list), list);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.bs_reminder_button).getVisibility());

        // Tapping the event name switches to a DayFragment for that event's date, whose heading
        // ends with the Devanagari day and the month name.
        row.findViewById(R.id.event_name).performClick();
        tick();
        assertTrue(main.p().M().get(0) instanceof DayFragment);
        assertTrue(((TextView) main.findViewById(R.id.p_date)).getText().toString().endsWith(", १० " + monthName(main, next)));
    }

    static String devanagari(int number) {
        StringBuilder out = new StringBuilder();
        // Devanagari digits are contiguous in Unicode just like ASCII digits, so each digit is
        // shifted by its distance from '0'; for example, 2026 becomes २०२६. Only non-negative
        // numbers are meant here, because a minus sign would be shifted as well.
        for (char c : String.valueOf(number).toCharArray()) out.append((char) ('०' + c - '0'));
        return out.toString();
    }

    static void tapDrawer(MainActivity main, int itemId) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Each drawer row carries its MenuItem as its tag. Every row with a matching id is
        // clicked, and when nothing matches, nothing is clicked and the call does not fail.
        for (TextView row : drawer.rows) {
            if (((MenuItem) row.getTag()).getItemId() == itemId) row.performClick();
        }
    }

    static View shownPage(ViewPager pager) {
        // The pager keeps neighbouring pages as children too. The page on screen is the child
        // whose left edge equals the pager's current horizontal scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    static int reminderRows(MainActivity main, String eventId) {
        // Opens the reminder database file by its path with flags 0, which means read-write, so
        // the count comes from the rows the app has stored.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("DB_REMINDER").getPath(), null, 0);
        // The event id is bound as a parameter. The cursor is closed by try-with-resources and the
        // database in finally, even when the query throws.
        try (Cursor rows = db.rawQuery("select * from TABLE_REMINDER where event_id = ?", new String[]{eventId})) {
            return rows.getCount();
        } finally {
            db.close();
        }
    }
}
