/*
 * An end-to-end test of the month calendar. It writes two events into the app's event database and
 * starts MainActivity. It then checks a day cell's name, icon and count, rebinds the cell to the
 * next day, swipes to the next month and taps a cell to open a DayFragment, then goes back. cell
 * finds a day's grid cell on the page now shown, and tick lets the delayed posts of the icon cycle
 * run between steps.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.calendar.CalendarConfig;
import app.calendar.fragment.CalendarPagerFragment;
import app.calendar.fragment.DayFragment;
import app.db.AssetDatabaseCopier;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.jalvilio.sindhitipno.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class CalendarViewTest extends AppTestSupport {

    @Test
    public void gridShowsEventsSwipesToNextMonthAndOpensTheTappedDay() {
        // The 10th of the current month, at the current time of day.
        Calendar diwali = Calendar.getInstance(Locale.ENGLISH);
        diwali.set(Calendar.DAY_OF_MONTH, 10);
        Calendar next = (Calendar) diwali.clone();
        // The 5th of the next month, which is the page reached after one swipe left.
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 5);
        addEvent(null, diwali, "Diwali", "diya");
        addEvent(null, next, "Test Fest", "holi");
        MainActivity main = start(MainActivity.class, null);
        // The events must be in the database before the activity starts, because the activity
        // reads them while starting.
        tick();

        View cell = cell(main, diwali);
        // language is "hi" after resetAppState, so the cell shows the mapped holiday name rather
        // than "Diwali".
        assertEquals("डियारी", ((TextView) cell.findViewById(R.id.eventText)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.icon_event)).getDrawable());
        assertEquals("१०", ((TextView) cell.findViewById(R.id.calendar_count)).getText().toString());

        // Recycled for the 11th, the cell shows that day: the 10th's icon cycle no longer writes to it.
        GridView grid = (GridView) cell.getParent();
        // Adapter position of the cell: the grid's first visible position plus the cell's index
        // among the children.
        int tenth = grid.getFirstVisiblePosition() + grid.indexOfChild(cell);
        // Binds the same view to the next position, as the grid does when it recycles a cell.
        grid.getAdapter().getView(tenth + 1, cell, grid);
        tick();
        // Two ticks give any delayed posts left over from the 10th's binding time to fire.
        tick();
        assertEquals("११", ((TextView) cell.findViewById(R.id.calendar_day)).getText().toString());
        assertNotEquals("१०", ((TextView) cell.findViewById(R.id.calendar_count)).getText().toString());

        swipe(main.findViewById(R.id.pager), -1);
        tick();
        // After the swipe, the header must name the next month.
        assertEquals(monthName(main, next), ((TextView) main.findViewById(R.id.english_month)).getText().toString());
        cell = cell(main, next);
        assertEquals("Test Fest", ((TextView) cell.findViewById(R.id.eventText)).getText().toString());

        cell.performClick();
        tick();
        assertTrue(main.p().M().get(0) instanceof DayFragment);
        SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        // The dates are compared as yyyyMMdd, because selectedDate and next differ in time of day.
        assertEquals(ymd.format(next.getTime()), ymd.format(CalendarConfig.selectedDate));
        // The day view's date text must contain 5 written in Devanagari digits, followed by a
        // space.
        assertTrue(((TextView) main.findViewById(R.id.p_date)).getText().toString().contains("५ "));

        main.onBackPressed();
        tick();
        // Back must return the first fragment to the calendar pager, with its month header present
        // again.
        assertTrue(main.p().M().get(0) instanceof CalendarPagerFragment);
        assertNotNull(main.findViewById(R.id.english_month));
    }

    /** The cell of the given day in the page now shown. */
    static View cell(MainActivity main, Calendar day) {
        ViewPager pager = main.findViewById(R.id.pager);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        GridView grid = page.findViewById(R.id.calendar_grid);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Assumes the grid starts on Sunday: the leading blanks are DAY_OF_WEEK of the 1st minus
        // 1. For a month starting on a Wednesday (4), there are 3 blanks, so the 10th sits at 3 +
        // 9 = 12.
        int position = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        // Child indexes count from the first visible position, not from 0 of the adapter.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    static String monthName(Context context, Calendar day) {
        // MONTH is zero-based, so 1 is added to form the english_month_N resource name.
        return context.getString(context.getResources().getIdentifier(
                "english_month_" + (day.get(Calendar.MONTH) + 1), "string", context.getPackageName()));
    }

    /** Idles the main looper while letting its clock run, so delayed posts (the icon cycle) happen. */
    static void tick() {
        // Each round drains the looper and then moves its clock 200 ms, so ten rounds pass 2 s of
        // delayed posts.
        for (int i = 0; i < 10; i++) {
            idle();
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    /** Puts a row into the app's events database, copied from its asset as the app does. */
    static void addEvent(Integer id, Calendar day, String name, String image) {
        Context context = RuntimeEnvironment.getApplication();
        // Copies the asset database first, so the row goes into the same file the app opens.
        new AssetDatabaseCopier(context, "SINDHI_TIPNO4").copyDatabaseIfMissing();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("SINDHI_TIPNO4").getPath(), null, 0);
        ContentValues row = new ContentValues();
        // A null id is stored as SQL NULL.
        row.put("ID", id);
        // EVENT_DATE uses English month abbreviations in the d-MMM-yyyy pattern.
        row.put("EVENT_DATE", new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH).format(day.getTime()));
        row.put("EVENT", name);
        row.put("IMAGE", image);
        row.put("TAGS", "");
        row.put("COMMON_FESTIVAL", "Y");
        // MONTH is stored 1-based and YEAR in full, both as text.
        row.put("MONTH", String.valueOf(day.get(Calendar.MONTH) + 1));
        row.put("YEAR", String.valueOf(day.get(Calendar.YEAR)));
        db.insert("TABLE_EVENT_MASTER", null, row);
        db.close();
    }
}
