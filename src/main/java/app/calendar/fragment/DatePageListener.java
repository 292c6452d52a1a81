/*
 * Turns a pager position into a date offset from the shared DatePagerFragment.todayCalendar. It
 * then advances CalendarConfig's refresh count and asks AdManager for an interstitial once that
 * count is 3 or more.
 */
package app.calendar.fragment;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.calendar.CalendarConfig;

import java.util.Calendar;
import java.util.Locale;

public class DatePageListener implements ViewPager.i {

    public final DatePagerFragment fragment;

    public DatePageListener(DatePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(int position) {
        // produce the selected date
        Calendar selectedCalendar = Calendar.getInstance(Locale.ENGLISH);
        selectedCalendar.setTimeInMillis(DatePagerFragment.todayCalendar.getTimeInMillis());
        // Position 40 gives the reference date itself, 38 gives two days earlier and 45 gives five
        // days later.
        selectedCalendar.add(Calendar.DAY_OF_MONTH, position - 40); // offset to current date

        // Show an interstitial once the refresh count reaches 3
        CalendarConfig.advanceRefreshCount();
        if (CalendarConfig.refreshCount >= 3) {
            AdManager adManager = AdManager.getInstance(fragment.context);
            // The cast requires the fragment's context to be an Activity; otherwise it throws
            // ClassCastException.
            adManager.showInterstitial((Activity) fragment.context);
        }
    }

    @Override
    public void a(int position, float offset, int offsetPx) {

    }

    @Override
    public void b(int state) {

    }
}
