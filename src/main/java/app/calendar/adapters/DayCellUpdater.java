/*
 * Runs on its own thread per bound cell and chooses which style Runnables to post to the
 * activity's UI thread. A cell outside the adapter's month gets OtherMonthStyleUpdater. Any other
 * cell gets DefaultStyleUpdater, plus TextStyleUpdater on Sundays and SelectedStyleUpdater on the
 * currentCalendar date. Posts from one thread run in the order made, so the later styles override
 * the default, and DayNumberUpdater always runs last.
 */
package app.calendar.adapters;

import java.util.Calendar;

public class DayCellUpdater implements Runnable {

    public final CalendarDayAdapter adapter;
    public final int month;
    public final int year;
    public final CalendarDayAdapter.DayViewHolder holder;

    public final Calendar calendar;
    public final int day;

    public DayCellUpdater(CalendarDayAdapter adapterl, int ml, Calendar calendarl, int dayl, int yearl, CalendarDayAdapter.DayViewHolder holderl){
        adapter = adapterl;
        month = ml;
        year = yearl;
        holder = holderl;

        calendar = calendarl;
        day = dayl;
    }

    @Override
    public void run() {
        // Both months are 1-based; for example, a 31 March cell in an April grid has month 3
        // against 4.
        if ((month != adapter.month) || (year != adapter.year)) {

            adapter.activity.runOnUiThread(new OtherMonthStyleUpdater(this));

        }
        else{

            adapter.activity.runOnUiThread(new DefaultStyleUpdater(this));

            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {

                adapter.activity.runOnUiThread(new TextStyleUpdater(this));

            }

            if ((day == adapter.currentCalendar.get(Calendar.DATE)) & (month == adapter.currentCalendar.get(Calendar.MONTH) + 1) & (year == adapter.currentCalendar.get(Calendar.YEAR))) {

                adapter.activity.runOnUiThread(new SelectedStyleUpdater(this));

            }

        }

        adapter.activity.runOnUiThread(new DayNumberUpdater(this));
    }
}
