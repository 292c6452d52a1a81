/*
 * Maps each page position to the month lying position - 40 months from baseDate. It builds a new
 * EventListFragment for that month, passing the epoch milliseconds under "date_tag". The
 * millisecond value keeps baseDate's time of day and day of month, clamped as needed. baseDate is
 * read fresh for each page.
 */
package app.calendar.adapters;

import android.os.Bundle;

import c.o.a.b0;
import c.o.a.i0;
import c.o.a.m;

import app.calendar.fragment.EventListFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * 80 pages of EventListFragment, one month each, around baseDate.
 */
public class EventListPagerAdapter extends i0 {

    /**
     * Stored without copying, so later changes to the caller's Calendar affect pages built after
     * them.
     */
    public Calendar baseDate;

    public EventListPagerAdapter(b0 fm, Calendar singledate) {
        super(fm, 1);

        baseDate = singledate;
    }

    @Override
    public m g(int position) {

        m calendarDayFragment;
        Calendar date = Calendar.getInstance(Locale.ENGLISH);
        // A copy, so the add below leaves baseDate unchanged.
        date.setTimeInMillis(baseDate.getTimeInMillis());

        // page 40 is the base month
        int now = 40;
        // Month offset: page 38 is two months back and page 41 one month on, so the pages span 40
        // months before to 39 after.
        int pageDiff = position - now;

        // Calendar.add clamps the day to a shorter month; e.g. 31 January plus one month gives 28
        // or 29 February.
        date.add(Calendar.MONTH, pageDiff);
        // This is the whole moment, not the start of the month: it keeps baseDate's (possibly
        // clamped) day and its time of day.
        long selectedDate = date.getTimeInMillis();

        calendarDayFragment = new EventListFragment();

        Bundle calBundle = new Bundle();
        // Uses the same "date_tag" key as DatePagerAdapter, here holding a month's date.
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
        // Returns -2 for every object.
        return -2;
    }

}
