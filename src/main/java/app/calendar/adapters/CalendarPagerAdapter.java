/*
 * Makes one SunTimesFragment per position, each with a Bundle whose "date_tag" holds baseDate
 * shifted by position minus 40 days. Positions below 40 fall before the base date and positions
 * above it fall after.
 */
package app.calendar.adapters;

import android.content.Context;
import android.os.Bundle;

import c.o.a.b0;
import c.o.a.i0;
import c.o.a.m;

import app.calendar.fragment.SunTimesFragment;

import java.util.Calendar;
import java.util.Locale;

public class CalendarPagerAdapter extends i0 {

    public Calendar baseDate, tempCalendar;

    public CalendarPagerAdapter(b0 fm, Context context, Calendar baseCalendar) {
        super(fm, 0);
        baseDate = baseCalendar;
    }

    @Override
    public int c() {
        return 80;
    }

    @Override
    public int d(Object object) {
        return -2;
    }

    @Override
    public m g(int position) {
        // A new calendar is made on each call so that baseDate itself is never shifted. For
        // example, position 43 gives baseDate plus three days, and position 0 gives forty days
        // earlier.
        tempCalendar = Calendar.getInstance(Locale.ENGLISH);
        tempCalendar.setTimeInMillis(baseDate.getTimeInMillis());
        // Page 40 shows the base date itself
        tempCalendar.add(Calendar.DATE, (position - 40));
        m fragment = new SunTimesFragment();
        Bundle data = new Bundle();
        data.putLong("date_tag", tempCalendar.getTimeInMillis());
        fragment.y0(data);

        return fragment;
    }

}
