/*
 * Loads a month's events off the main thread and builds the CalendarDayAdapter for the grid. Back
 * on the main thread, it hides the fragment's progress bar and attaches the adapter.
 * doInBackground also stores the loaded events in the fragment's events field.
 */
package app.calendar.fragment;

import android.os.AsyncTask;
import android.view.View;

import app.calendar.adapters.CalendarDayAdapter;
import app.db.EventDatabase;

import java.util.Calendar;
import java.util.List;

public class MonthLoadTask extends AsyncTask {
    public final MonthGridFragment fragment;
    public final Calendar calendar;
    public final EventDatabase repository;
    public final List dates;
    public CalendarDayAdapter adapter;

    @Override
    public Object doInBackground(Object[] objArr) {
        // the calendar sits in the month after the shown one, so its 0-based month is the shown month's 1-based number
        int month = this.calendar.get(Calendar.MONTH);
        // January means the shown month is December of the previous year, so both month and year
        // roll back. A calendar in January of year Y queries month 12 of Y-1, while one in April
        // queries month 3 of the same year.
        if (month == 0) {
            month = 12;
        }
        int year = this.calendar.get(Calendar.YEAR);
        if (this.calendar.get(Calendar.MONTH) == 0) {
            year = this.calendar.get(Calendar.YEAR) - 1;
        }
        this.fragment.events = this.repository.getEventsForMonth(month, year);
        // The adapter is given the fragment's own calendar, still on the shown month, and not the
        // advanced one held here.
        this.adapter = new CalendarDayAdapter(this.fragment.context, this.dates, this.fragment.calendar, this.fragment.events, this.fragment.activity);
        return this.adapter;
    }

    @Override
    public void onPostExecute(Object obj) {
        // This runs after doInBackground, so adapter is already built when the grid receives it.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.gridView.setAdapter(this.adapter);
        super.onPostExecute(obj);
    }

    public MonthLoadTask(MonthGridFragment monthGridFragment, Calendar calendar, EventDatabase eventDatabase, List list) {
        this.fragment = monthGridFragment;
        this.calendar = calendar;
        this.repository = eventDatabase;
        this.dates = list;
    }
}
