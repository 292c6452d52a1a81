/*
 * Turns a page position into the day that lies position - 40 days from baseDate. It returns a new
 * DayDetailFragment whose argument bundle holds that day's epoch milliseconds under "date_tag".
 * baseDate is only read when a page is built, so replacing it changes pages built afterwards.
 */
package app.calendar.adapters;

import android.os.Bundle;

import c.o.a.b0;
import c.o.a.i0;
import c.o.a.m;

import app.calendar.fragment.DayDetailFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * 80 pages of DayDetailFragment, one day each, around baseDate.
 */
public class DatePagerAdapter extends i0 {

    /**
     * The caller's Calendar, stored as is. Later changes by the caller show up in pages built
     * after them.
     */
    public Calendar baseDate;

    public DatePagerAdapter(b0 fm, Calendar singledate) {
        super(fm, 1);

        baseDate = singledate;
    }

    @Override
    public m g(int position) {
        // The locale is fixed to English, but the time zone is the device default.
        Calendar date = Calendar.getInstance(Locale.ENGLISH);
        // A copy, so the add below leaves baseDate unchanged.
        date.setTimeInMillis(baseDate.getTimeInMillis());
        // page 40 is the base day; page 39 is the day before and page 79 is 39 days after.
        date.add(Calendar.DATE, position - 40);

        m dayFragment = new DayDetailFragment();
        Bundle args = new Bundle();
        args.putLong("date_tag", date.getTimeInMillis());
        dayFragment.y0(args);
        return dayFragment;
    }

    @Override
    public int c() {
        // Positions 0 to 79 give day offsets from -40 to +39.
        return 80;
    }

    @Override
    public int d(Object object) {
        return -2;
    }

}
