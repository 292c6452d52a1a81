/*
 * Maps page positions to periods for SignDetailFragment.newInstance: 1 is week, 2 is month, 3 is
 * year, and 0 or any other position is today. Every page uses the same sunSign and sunSignEnglish.
 */
package app.calendar.adapters;

import c.o.a.b0;
import c.o.a.i0;
import c.o.a.m;

import app.calendar.fragment.SignDetailFragment;

/**
 * Pages of SignDetailFragment of one sign that differ only in period.
 */
public class ReportPagerAdapter extends i0 {
    public final int pageCount;
    public final String sunSign;
    public final String sunSignEnglish;

    public ReportPagerAdapter(b0 fm, int pageCount, String sunSign, String sunSignEnglish) {
        super(fm, 0);
        this.pageCount = pageCount;
        this.sunSign = sunSign;
        this.sunSignEnglish = sunSignEnglish;
    }

    @Override
    public m g(int position) {
        switch (position) {
            case 1:
                return SignDetailFragment.newInstance(sunSign, sunSignEnglish, "week");
            case 2:
                return SignDetailFragment.newInstance(sunSign, sunSignEnglish, "month");
            case 3:
                return SignDetailFragment.newInstance(sunSign, sunSignEnglish, "year");
            case 0:
            default:
                return SignDetailFragment.newInstance(sunSign, sunSignEnglish, "today");
        }
    }

    @Override
    public int c() {
        // The count comes from the caller; with more than four pages, every page past position 3
        // shows today.
        return pageCount;
    }
}
