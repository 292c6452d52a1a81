/*
 * Turns a selected pager position into a day, refreshes the header of the DayFragment it was built
 * with, and counts the change toward an interstitial ad; a and b do nothing.
 */
package app.calendar.fragment;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.calendar.CalendarConfig;

import java.util.Calendar;

public class DayPageListener implements ViewPager.i {
    public final DayFragment fragment;
    public final Calendar calendar;

    public DayPageListener(DayFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void a(int i, float v, int i2) {
        //ignore
    }

    @Override
    public void c(int position) {
        calendar.setTimeInMillis(DayFragment.currentDate.getTimeInMillis());
        // Offset from the anchor: position 43 gives currentDate plus three days, 38 gives two days
        // before, and add rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, position - 40);
        fragment.updateHeader(calendar);

        CalendarConfig.advanceRefreshCount();
        if (CalendarConfig.refreshCount >= 3) {
            AdManager manager = AdManager.getInstance(fragment.context);
            // Show interstitial ad once the refresh count is reached
            manager.showInterstitial((Activity) fragment.context);
        }
    }

    @Override
    public void b(int i) {
        //ignore
    }
}
