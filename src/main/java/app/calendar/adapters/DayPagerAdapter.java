/*
 * Builds each page on request as a new LanvomexFragment. Its bundle carries, under "date_tag", the
 * millis of baseDate shifted by the page's distance from page 40.
 */
package app.calendar.adapters;

import android.os.Bundle;

import c.o.a.b0;
import c.o.a.i0;
import c.o.a.m;

import app.calendar.fragment.LanvomexFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * 80 pages of LanvomexFragment, one day each, around baseDate.
 */
public class DayPagerAdapter extends i0 {


    public Calendar baseDate;

    public DayPagerAdapter(b0 fm, Calendar singledate) {
        super(fm, 1);

        baseDate = singledate;
    }

    @Override
    public m g(int position) {

        m calendarDayFragment;
        // page 40 is the base day
        int now = 40;
        // Positions 0 to 79 give offsets of -40 to +39 days. For example, position 41 is the day
        // after baseDate and position 0 is 40 days before it.
        int pageDiff = position - now;
        Calendar date = Calendar.getInstance(Locale.ENGLISH);
        // A fresh Calendar takes the shift, so baseDate itself stays the same for every page.
        date.setTimeInMillis(baseDate.getTimeInMillis());

        date.add(Calendar.DATE, pageDiff);
        long selectedDate = date.getTimeInMillis();

        calendarDayFragment = new LanvomexFragment();

        Bundle calBundle = new Bundle();
        calBundle.putLong("date_tag", selectedDate);
        calendarDayFragment.y0(calBundle);


        return calendarDayFragment;
    }

    @Override
    public int c() {
        // get item count - equal to number of tabs
        return 80;
    }

    @Override
    public int d(Object object) {
        return -2;
    }

}
