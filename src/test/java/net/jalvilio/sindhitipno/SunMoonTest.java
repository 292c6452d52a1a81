/*
 * Checks sunrise and sunset both on the app screen and from AstroCalculator directly. The first
 * test opens the sun-and-moon screen from the drawer, reads the pager page in view and checks its
 * city, date and times, then taps the city. The second compares calculated New Delhi times with
 * published minutes and expects NaN for polar night.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ads.AstroCalculator;

import java.util.Calendar;

import net.jalvilio.sindhitipno.activity.MainActivity;
import net.jalvilio.sindhitipno.activity.SelectCityActivity;

import org.junit.Test;
import org.robolectric.Shadows;

public class SunMoonTest extends AppTestSupport {

    @Test
    public void drawerShowsTodaysSunTimesForTheSavedCityAndTheCityOpensCityChoice() {
        setPref("language_list", "en");
        // minutes() below parses only bare hours:minutes text, so the times must come out without
        // an AM/PM suffix.
        setPref("time_format_list", "24");
        MainActivity main = start(MainActivity.class, null);
        main.drawerLayout.openDrawer(8388611);
        findText(main.getWindow().getDecorView(), "Sun and moon").performClick();
        idle();

        assertEquals("Sunrise and sunset", ((TextView) main.findViewById(R.id.screen_title)).getText().toString());
        ViewPager pager = main.findViewById(R.id.calendarPager);
        View page = null;
        // Neighbouring pages are children too; the one on screen is the one whose left edge equals
        // the pager's scroll offset.
        for (int k = 0; k < pager.getChildCount(); k++) {
            if (pager.getChildAt(k).getLeft() == pager.getScrollX()) page = pager.getChildAt(k);
        }
        TextView city = page.findViewById(R.id.cityName);
        assertEquals("New Delhi, India", city.getText().toString());
        Calendar today = Calendar.getInstance();
        String weekday = new java.text.SimpleDateFormat("EEEE", java.util.Locale.ENGLISH).format(today.getTime());
        String date = ((TextView) page.findViewById(R.id.date_text)).getText().toString();
        assertTrue(date, date.startsWith(weekday + "\n" + today.get(Calendar.DATE) + " "));
        // Across the year New Delhi's sun rises between 5:20 and 7:16 and sets between 17:22 and 19:23.
        int rise = minutes(page.findViewById(R.id.sunriseText)), set = minutes(page.findViewById(R.id.sunsetText));
        // Each bound is a few minutes wider than the yearly extremes; 5:15 is 315 and 7:20 is 440
        // minutes.
        assertTrue("sunrise " + rise, rise >= 5 * 60 + 15 && rise <= 7 * 60 + 20);
        assertTrue("sunset " + set, set >= 17 * 60 + 15 && set <= 19 * 60 + 30);

        city.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FORCE_OPEN", false));
    }

    /** Published New Delhi times (IST): 12 Jun 2022 5:23 / 19:20. */
    @Test
    public void astroCalculatorMatchesPublishedNewDelhiTimesAndFindsNoSunriseInPolarNight() {
        // Expected 323 and 1160 minutes after midnight, each allowed two minutes either way by
        // assertSun.
        assertSun(2022, 6, 12, 5 * 60 + 23, 19 * 60 + 20);

        // Tromso (69.65 N) has no sunrise in mid-December.
        AstroCalculator polar = new AstroCalculator(2025, 12, 15, 0, 0, 1, Math.toRadians(18.96), Math.toRadians(69.65));
        polar.calculate();
        assertTrue(Double.isNaN(polar.sunrise));
    }

    private static void assertSun(int year, int month, int day, int rise, int set) {
        AstroCalculator calc = new AstroCalculator(year, month, day, 0, 0, 1, Math.toRadians(77.2167), Math.toRadians(28.6448));
        calc.calculate();
        // The date check catches a sunrise that landed on a neighbouring day even if its clock
        // time matched.
        Calendar sunrise = AstroCalculator.toCalendar(calc.sunrise), sunset = AstroCalculator.toCalendar(calc.sunset);
        assertEquals(day, sunrise.get(Calendar.DATE));
        // The double delta of 2 accepts, for a 5:23 rise, anything from 321 to 325.
        assertEquals(rise, sunrise.get(Calendar.HOUR_OF_DAY) * 60 + sunrise.get(Calendar.MINUTE), 2);
        assertEquals(set, sunset.get(Calendar.HOUR_OF_DAY) * 60 + sunset.get(Calendar.MINUTE), 2);
    }

    private static int minutes(TextView time) {
        String[] hm = time.getText().toString().split(":");
        // For 6:05 this gives 365; text without a colon throws ArrayIndexOutOfBoundsException and
        // other non-digits throw NumberFormatException.
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }
}
