/*
 * Maps each page position to the month lying position - 40 months from the moment the page is
 * built. It creates a MonthGridFragment that gets that moment's epoch milliseconds under
 * "setDate". No base date is stored, so pages built on different days count from different current
 * months.
 */
package app.calendar.adapters;

import android.os.Bundle;

import c.o.a.b0;
import c.o.a.i0;
import c.o.a.m;

import app.calendar.fragment.MonthGridFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * 80 pages of MonthGridFragment, one month each, around the current month.
 */
public class MonthPagerAdapter extends i0 {

    /**
     * Keeps no state of its own; each page is computed from the clock when g runs.
     */
    public MonthPagerAdapter(b0 fm) {
        super(fm, 1);
    }

    @Override
    public m g(int position) {
        // page 40 is the current month; page 43 is three months ahead, page 38 two months back.
        Calendar date = Calendar.getInstance(Locale.ENGLISH);
        // Calendar.add clamps the day to a shorter month; e.g. 31 January plus one month gives 28
        // or 29 February, still inside the wanted month.
        date.add(Calendar.MONTH, position - 40);

        m monthFragment = new MonthGridFragment();
        Bundle args = new Bundle();
        // MonthGridFragment reads the month to show from "setDate", in epoch milliseconds.
        args.putLong("setDate", date.getTimeInMillis());
        monthFragment.y0(args);
        return monthFragment;
    }

    @Override
    public int c() {
        // Positions 0 to 79 give month offsets from -40 to +39.
        return 80;
    }

    @Override
    public int d(Object object) {
        return -2;
    }

}
