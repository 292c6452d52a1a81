/*
 * Drives MainActivity through its drawer, its options menu and its back button, using a
 * depth-first view search to find the shown toolbar button. One test checks the drawer header's
 * weekday and day-of-year in Devanagari digits, switches between screens, and opens settings. It
 * then checks that a language change restarts the activity exactly once. The other test walks the
 * back button through closing the drawer, popping a pushed day screen, and the two-press exit
 * within two seconds.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.calendar.fragment.CalendarPagerFragment;
import app.calendar.fragment.DayFragment;
import app.calendar.fragment.MonthCalendarFragment;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.jalvilio.sindhitipno.activity.MainActivity;
import net.jalvilio.sindhitipno.preference.SettingsActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestSupport {

    /**
     * Searches depth-first, parents before children, and returns the first view of the given type
     * that is currently shown. An id of 0 means any id, so a search with id 0 returns the first
     * match in tree order.
     */
    private static View find(View view, Class<?> type, int id) {
        if (type.isInstance(view) && (id == 0 || view.getId() == id) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void openDrawer(MainActivity main) {
        // Clicks the first ImageButton shown in the toolbar and then idles, so the drawer has
        // finished opening before the caller continues.
        find(main.toolbar, ImageButton.class, 0).performClick();
        idle();
    }

    private static void tapDrawerItem(MainActivity main, String label) {
        openDrawer(main);
        findText(main.navigationView, label).performClick();
        idle();
    }

    /**
     * Adds each digit's offset to U+0966, the Devanagari zero. For example, 42 becomes the
     * Devanagari four followed by the Devanagari two.
     */
    private static String hindiDigits(int number) {
        StringBuilder b = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) b.append((char) ('\u0966' + c - '0'));
        return b.toString();
    }

    @Test
    public void drawerHeaderItemsMenuAndLanguageRestart() {
        MainActivity main = start(MainActivity.class, null);
        // A first start with no city saved must store a default place whose JSON contains New
        // Delhi.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getString("city", "").contains("New Delhi"));

        openDrawer(main);
        assertTrue(main.drawerLayout.n(8388611));
        Calendar now = Calendar.getInstance(Locale.ENGLISH);
        String weekday = now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
        // The header weekday comes from the string resource named after the English weekday, so it
        // is shown in the app's default language.
        findText(main.navigationView, main.getString(main.getResources().getIdentifier(weekday, "string",
                main.getPackageName())));
        findText(main.navigationView, hindiDigits(now.get(Calendar.DAY_OF_YEAR)));
        main.drawerLayout.b(8388611);

        tapDrawerItem(main, main.getString(R.string.menu_month_view));
        assertTrue(main.p().I("month") instanceof MonthCalendarFragment);
        assertEquals(R.id.nav_month, main.navigationView.checkedId);
        // Picking a screen from the drawer saves it as the "view_list" preference, and that same
        // preference selects a screen elsewhere in these tests.
        assertEquals("month", PreferenceManager.getDefaultSharedPreferences(main).getString("view_list", ""));
        tapDrawerItem(main, main.getString(R.string.menu_calendar_view));
        assertTrue(main.p().I("calendar") instanceof CalendarPagerFragment);
        // The calendar screen's title is the current year written in Devanagari digits.
        assertEquals(hindiDigits(now.get(Calendar.YEAR)),
                ((TextView) main.findViewById(R.id.screen_title)).getText().toString());
        tapDrawerItem(main, main.getString(R.string.action_settings));
        assertEquals(SettingsActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Shadows.shadowOf(main).clickMenuItem(R.id.more_apps);
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(main).getNextStartedActivity().getAction());

        // Changing the language preference while the activity runs must finish it and queue
        // exactly one restart Intent. The next check confirms there is no second Intent.
        setPref("language_list", "en");
        idle();
        Intent restart = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        MainActivity english = start(MainActivity.class, restart);
        // The restarted instance must not restart again, which would loop.
        assertNull(Shadows.shadowOf(english).getNextStartedActivity());
        openDrawer(english);
        // After the restart, the drawer header shows the weekday in English.
        findText(english.navigationView, weekday);
    }

    @Test
    public void backClosesDrawerThenPopsThenAsksTwiceWithinTwoSeconds() {
        MainActivity main = start(MainActivity.class, null);
        openDrawer(main);
        // While the drawer is open, back only closes the drawer.
        main.onBackPressed();
        assertFalse(main.drawerLayout.n(8388611));

        // Tapping the first visible layout_cell in the container pushes a day screen on top of the
        // current one.
        find(main.findViewById(R.id.child_container), View.class, R.id.layout_cell).performClick();
        idle();
        assertTrue(main.p().M().get(main.p().M().size() - 1) instanceof DayFragment);
        // This press pops the day screen and must not yet show the exit toast.
        main.onBackPressed();
        idle();
        assertEquals(0, main.p().J());
        assertNull(ShadowToast.getLatestToast());

        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Moving the clock 2001 ms forward takes this press past the two-second window. The next
        // press therefore only shows the toast again and starts a new window.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press inside the new window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
