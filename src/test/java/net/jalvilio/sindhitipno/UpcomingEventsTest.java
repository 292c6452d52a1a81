/*
 * Checks the upcoming-events screen against the app's database. The event table is emptied and
 * seeded at offsets from today, and the drawer entry is opened. The test then checks the count
 * hint, the order and Devanagari names of listed rows, reminder toggling and the jump to a day
 * view.
 */
package net.jalvilio.sindhitipno;

import static net.jalvilio.sindhitipno.CalendarViewTest.addEvent;
import static net.jalvilio.sindhitipno.CalendarViewTest.monthName;
import static net.jalvilio.sindhitipno.CalendarViewTest.tick;
import static net.jalvilio.sindhitipno.MonthViewTest.devanagari;
import static net.jalvilio.sindhitipno.MonthViewTest.reminderRows;
import static net.jalvilio.sindhitipno.MonthViewTest.tapDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.calendar.fragment.DayFragment;
import app.db.AssetDatabaseCopier;

import java.util.Calendar;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UpcomingEventsTest extends AppTestSupport {

    @Test
    public void listsTheNextFifteenDaysInDateOrderWithRemindersAndDayView() {
        clearEvents();
        // Offsets -1 and 20 should stay out of the list while 1 and 3 appear, which the count of 2
        // below confirms.
        addEvent(1, day(-1), "Yesterday Fest", "");
        addEvent(2, day(3), "Holi", "holi");
        addEvent(3, day(1), "Diwali", "diya");
        addEvent(4, day(20), "Far Fest", "");
        MainActivity main = start(MainActivity.class, null);
        tapDrawer(main, R.id.nav_upcoming);
        tick();

        assertEquals(main.getString(R.string.events), ((TextView) main.findViewById(R.id.screen_title)).getText().toString());
        assertEquals("2 Upcoming events", ((TextView) main.findViewById(R.id.tv_hint)).getText().toString());
        ListView list = main.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        View first = list.getChildAt(0);
        // Date order, not insertion order: the day-1 event comes first though Holi was added
        // before it, and names show in Devanagari.
        assertEquals("डियारी", ((TextView) first.findViewById(R.id.event_name)).getText().toString());
        assertEquals("होली", ((TextView) list.getChildAt(1).findViewById(R.id.event_name)).getText().toString());

        // The two taps toggle one reminder row for event id 3 on and off again.
        first.findViewById(R.id.bs_reminder_button).performClick();
        assertEquals(1, reminderRows(main, "3"));
        first.findViewById(R.id.bs_reminder_button).performClick();
        assertEquals(0, reminderRows(main, "3"));

        first.findViewById(R.id.event_image).performClick();
        tick();
        assertTrue(main.p().M().get(0) instanceof DayFragment);
        Calendar tomorrow = day(1);
        assertTrue(((TextView) main.findViewById(R.id.p_date)).getText().toString()
                .endsWith(", " + devanagari(tomorrow.get(Calendar.DAY_OF_MONTH)) + " " + monthName(main, tomorrow)));
    }

    @Test
    public void anEmptyTableSaysSo() {
        clearEvents();
        MainActivity main = start(MainActivity.class, null);
        tapDrawer(main, R.id.nav_upcoming);
        tick();
        assertEquals("No Upcoming Events", ((TextView) main.findViewById(R.id.tv_hint)).getText().toString());
    }

    static Calendar day(int fromToday) {
        // The calendar uses the default time zone, so offsets count from today's local date.
        Calendar day = Calendar.getInstance(Locale.ENGLISH);
        // add rolls over month and year ends, so day(3) on the 30th of a 31-day month lands on the
        // 2nd of the next.
        day.add(Calendar.DAY_OF_YEAR, fromToday);
        return day;
    }

    static void clearEvents() {
        Context context = RuntimeEnvironment.getApplication();
        new AssetDatabaseCopier(context, "SINDHI_TIPNO4").copyDatabaseIfMissing();
        // Flags 0 opens read-write without creating the file, so a database file must already be
        // there when this runs.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("SINDHI_TIPNO4").getPath(), null, 0);
        // A null where-clause deletes every row.
        db.delete("TABLE_EVENT_MASTER", null, null);
        db.close();
    }
}
