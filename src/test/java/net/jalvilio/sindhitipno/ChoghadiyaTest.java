/*
 * Opens the Choghadiya screen from the main drawer and checks its pager of dated pages. Each page
 * holds eight day segments and eight night segments, whose order, sunrise start time and link to
 * the next day are all verified. The test then finds the segment marked as current, swipes away
 * and back, detaches and re-attaches today's fragment, and taps the city name. After the swipe and
 * after the detach, today's page must be rebuilt with the same date and all 16 rows. The page and
 * rows helpers read the pager's child views and their two list adapters.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ads.AstroCalculator;
import app.calendar.fragment.DatePagerFragment;
import app.lanvomex.model.SerialRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.MainActivity;
import net.jalvilio.sindhitipno.activity.SelectCityActivity;

import org.junit.Test;
import org.robolectric.Shadows;

public class ChoghadiyaTest extends AppTestSupport {

    @Test
    public void drawerShowsTodaysDayAndNightSegmentsAndTheCurrentOne() {
        // English labels and the 24-hour format make the weekday text, the segment names and the
        // "H:mm:ss" times match the literals used below.
        setPref("language_list", "en");
        setPref("time_format_list", "24");
        // The app's process has run since yesterday: today's page still opens on today.
        DatePagerFragment.todayCalendar.add(Calendar.DAY_OF_MONTH, -1);
        MainActivity main = start(MainActivity.class, null);
        main.drawerLayout.openDrawer(8388611);
        findText(main.getWindow().getDecorView(), "Choghadiya").performClick();
        idle();
        assertEquals("Choghadiya", ((TextView) main.findViewById(R.id.screen_title)).getText().toString());

        ViewPager pager = main.findViewById(R.id.pager);
        // These three pages are only present when the pager keeps one neighbour on each side;
        // otherwise the page helper throws.
        View yesterday = page(pager, -1), today = page(pager, 0), tomorrow = page(pager, 1);
        Calendar now = Calendar.getInstance();
        String weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now.getTime());
        assertTrue(((TextView) today.findViewById(R.id.date_text)).getText().toString()
                .startsWith(weekday + "\n" + now.get(Calendar.DATE) + " "));

        // Day segments run on through the seven kinds from the weekday's first, night ones two steps back.
        String[] kinds = {"Udveg", "Chal", "Labh", "Amrit", "Kaal", "Shubh", "Rog"};
        // Sunday (DAY_OF_WEEK 1) gives first 0, which is "Udveg". Monday gives 3, which is
        // "Amrit". Saturday gives 18, and 18 % 7 = 4, which is "Kaal".
        int first = 3 * (now.get(Calendar.DAY_OF_WEEK) - 1);
        List<SerialRecord> rows = rows(today);
        for (int k = 0; k < 8; k++) {
            // The eighth day row (k = 7) wraps back to the first kind, because k % 7 is 0 again.
            assertEquals(kinds[(first + k % 7) % 7], rows.get(k).label);
            // The 2 * 7 keeps the sum positive before the modulo. For Sunday the night rows start
            // at 5 ("Shubh"), then (5 + 14 - 2) % 7 = 3 ("Amrit"), and then 1 ("Chal").
            assertEquals(kinds[(first + 5 + 2 * 7 - 2 * (k % 7)) % 7], rows.get(8 + k).label);
        }
        AstroCalculator calc = new AstroCalculator(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DATE), 0, 0, 1, Math.toRadians(77.216721), Math.toRadians(28.6448));
        calc.calculate();
        // The first day row must start at the calculator's sunrise, formatted with the default
        // time zone and no leading zero on the hour.
        assertEquals(new SimpleDateFormat("H:mm:ss").format(AstroCalculator.toCalendar(calc.sunrise).getTime()),
                rows.get(0).value);
        // The last night segment ends where tomorrow's first day segment begins, so the note of
        // row 15 equals tomorrow's row 0 value.
        assertEquals(rows(tomorrow).get(0).value, rows.get(15).note);

        // Before today's sunrise the current segment is the last night's, on yesterday's page.
        View current = ((TextView) today.findViewById(R.id.current_label)).length() > 0 ? today : yesterday;
        String label = ((TextView) current.findViewById(R.id.current_label)).getText().toString();
        String span = ((TextView) current.findViewById(R.id.current_value)).getText().toString();
        boolean listed = false;
        // The shown span has the form "start to end", so it must equal some row's value and note
        // joined by " to ", and that row must carry the same label.
        for (SerialRecord row : rows(current)) listed |= row.label.equals(label) && span.equals(row.value + " to " + row.note);
        assertTrue(label + " " + span, listed);

        // Two pages ahead and back, today's page is made again: its date and 8 + 8 rows.
        String date = ((TextView) today.findViewById(R.id.date_text)).getText().toString();
        // The moves go two pages back, then two forward. This pushes today's page out of the
        // pager's kept range, so it is built from scratch when the pager returns.
        for (int direction : new int[] {-1, -1, 1, 1}) {
            swipe(pager, direction);
            idle();
        }
        // The old View reference is stale after the swipes, so the shown page is looked up again.
        today = page(pager, 0);
        assertEquals(date, ((TextView) today.findViewById(R.id.date_text)).getText().toString());
        assertEquals(16, rows(today).size());
        assertEquals(kinds[first], rows(today).get(0).label);

        // Today's fragment builds its view again (detached and attached): same date, 8 + 8 rows.
        FragmentManager pages = main.p().M().get(0).getChildFragmentManager();
        Fragment shown = null;
        // Matching on the view identifies the page fragment that owns today's page among all the
        // fragments in the child manager.
        for (Fragment fragment : pages.getFragments()) if (fragment.getView() == today) shown = fragment;
        // commitNow runs each step at once. The detach therefore destroys the view before the
        // attach recreates it.
        pages.beginTransaction().detach(shown).commitNow();
        pages.beginTransaction().attach(shown).commitNow();
        assertEquals(date, ((TextView) shown.getView().findViewById(R.id.date_text)).getText().toString());
        assertEquals(16, rows(shown.getView()).size());

        // Tapping the city name must start SelectCityActivity with FORCE_OPEN set. Without that
        // flag, the activity would skip straight back to the main screen.
        today.findViewById(R.id.cityName).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FORCE_OPEN", false));
    }

    /**
     * Pages are identified by position: a child whose left edge lies one page width, times the
     * offset, from the current scroll is that neighbour. An offset of -1 gives the page to the
     * left.
     */
    private static View page(ViewPager pager, int offset) {
        for (int k = 0; k < pager.getChildCount(); k++) {
            if (pager.getChildAt(k).getLeft() == pager.getScrollX() + offset * pager.getWidth()) return pager.getChildAt(k);
        }
        throw new AssertionError("no page " + offset);
    }

    /** The eight day rows, then the eight night rows, as their lists hold them. */
    private static List<SerialRecord> rows(View page) {
        // The day list is read first and the night list second. This fixes indices 0 to 7 as the
        // day rows and 8 to 15 as the night rows for the assertions above.
        List<SerialRecord> out = new ArrayList<>();
        for (int id : new int[] {R.id.day_list, R.id.night_list}) {
            ListAdapter adapter = ((ListView) page.findViewById(id)).getAdapter();
            for (int r = 0; r < adapter.getCount(); r++) out.add((SerialRecord) adapter.getItem(r));
        }
        return out;
    }
}
