/*
 * Handles page changes of the extended day pager. c works out the day at the given position
 * relative to DayPagerFragment.currentDate, then advances the shared refresh count, showing an
 * interstitial ad when refreshCount is 3 or more; a and b do nothing.
 */
package app.calendar.fragment;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.calendar.CalendarConfig;

import java.util.Calendar;
import java.util.Locale;

public class DayPagerListener implements ViewPager.i {
    public final DayPagerFragment pagerFragment;

    public DayPagerListener(DayPagerFragment fragment) {
        this.pagerFragment = fragment;
    }

    @Override
    public void a(int i, float v, int i2) {
        //ignore
    }

    @Override
    public void c(int position) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(DayPagerFragment.currentDate.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, position - 40);

        AdManager manager;
        CalendarConfig.advanceRefreshCount();
        if (CalendarConfig.refreshCount >= 3) {
            // pagerFragment.context is cast to Activity, so it must hold the host that T stores;
            // it is null before T has run.
            manager = AdManager.getInstance(pagerFragment.context);
            // Show interstitial ad once the refresh count is reached
            manager.showInterstitial((Activity) pagerFragment.context);
        }

    }

    @Override
    public void b(int i) {
        //ignore
    }
}
