/*
 * Turns a selected position of the month pager into a month relative to
 * MonthCalendarFragment.currentDate, updates the fragment's header and counts the change toward an
 * interstitial ad.
 */
package app.calendar.fragment;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.calendar.CalendarConfig;

import java.util.Calendar;
import java.util.Locale;

public class MonthPageListener implements ViewPager.i {
    public final MonthCalendarFragment fragment;

    public MonthPageListener(MonthCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int i, float v, int i2) {
        //ignore
    }

    @Override
    public void c(int position) {
        // A new Calendar on every call, which matters because updateHeader keeps it for its
        // delayed task.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(MonthCalendarFragment.currentDate.getTimeInMillis());
        // From a November anchor, position 43 adds three months and lands in February of the next
        // year, so the header's year changes too.
        calendar.add(Calendar.MONTH, position - 40);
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
