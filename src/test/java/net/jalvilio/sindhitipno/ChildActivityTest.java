/*
 * Checks that ChildActivity shows a different screen for each "mode" extra passed in its Intent.
 * It also checks that the Up button closes the activity and that an unknown mode leaves the screen
 * empty. Each mode is opened in its own ChildActivity, after MainActivity has been started once.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calendar.fragment.DatePagerFragment;
import app.calendar.fragment.DayFragment;
import app.calendar.fragment.DayPagerFragment;
import app.calendar.fragment.EventsFragment;
import app.calendar.fragment.MonthCalendarFragment;
import app.calendar.fragment.RecurringEventsFragment;
import app.calendar.fragment.SignGridFragment;

import net.jalvilio.sindhitipno.activity.ChildActivity;
import net.jalvilio.sindhitipno.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class ChildActivityTest extends AppTestSupport {

    /**
     * Builds an explicit Intent that carries only the "mode" extra, then starts a fresh
     * ChildActivity with it through the shared start helper.
     */
    private static ChildActivity open(String mode) {
        return start(ChildActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class).putExtra("mode", mode));
    }

    @Test
    public void eachModeShowsItsScreenWithTitleAndUpGoesBack() {
        // MainActivity is started first, so the app has run its normal first launch before any
        // child screen opens.
        start(MainActivity.class, null);
        // Each entry pairs a mode string with the fragment class the child screen must hold for
        // that mode. Adding a mode to ChildActivity means adding a pair here.
        Object[][] modes = {{"month", MonthCalendarFragment.class}, {"day", DayFragment.class},
                {"choghadiya", DatePagerFragment.class}, {"sunmoon", DayPagerFragment.class},
                {"upcoming", EventsFragment.class}, {"reminder", RecurringEventsFragment.class},
                {"horoscope", SignGridFragment.class}};
        for (Object[] mode : modes) {
            ChildActivity child = open((String) mode[0]);
            // The fragment looked up by the same mode string must be exactly this class, not a
            // subclass, because getClass() is compared directly.
            assertEquals(mode[1], child.p().I((String) mode[0]).getClass());
            // Every known mode must also put some non-empty title in the shared title view.
            assertFalse(((TextView) child.findViewById(R.id.screen_title)).getText().toString().isEmpty());
        }

        ChildActivity child = open("month");
        // android.R.id.home is the toolbar's Up item, and pressing it is expected to finish the
        // child activity.
        Shadows.shadowOf(child).clickMenuItem(android.R.id.home);
        assertTrue(child.isFinishing());
        // A mode that matches no entry must add nothing to the container, so it ends up with zero
        // children.
        assertEquals(0, ((ViewGroup) open("unknown").findViewById(R.id.child_container)).getChildCount());
    }
}
