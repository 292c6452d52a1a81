/*
 * Builds one month page: a 42-day grid of dates starting on the Sunday on or before the 1st of the
 * month held in calendar. It hands those dates and an event database to MonthLoadTask, which fills
 * the grid and hides the progress bar when loading ends. The month comes from a setDate time read
 * in Q, so Q must run before T builds the grid.
 */
package app.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import app.db.EventDatabase;
import app.lanvomex.model.EventItem;
import app.lanvomex.notify.SettingsHelper;

import c.b.f.n1;
import c.o.a.m;
import c.o.a.p;

import d.c.b.b.h.a.cv;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.MainActivity;

public class MonthGridFragment extends m {
    public Context context;
    /**
     * Holds the month to show. It defaults to now and may be reset from setDate in Q. T works on a
     * clone, so this field stays on the shown month for the adapter.
     */
    public Calendar calendar;
    public GridView gridView;
    public MainActivity activity;
    public ProgressBar progressBar;
    public List<EventItem> events;

    public MonthGridFragment() {
        this.calendar = Calendar.getInstance(Locale.ENGLISH);
    }

    @Override
    public void Q(Bundle bundle) {
        super.Q(bundle);
        Bundle bundle2 = this.s;
        if (bundle2 != null) {
            // Only reached when s is non-null. A bundle lacking setDate yields 0 from getLong,
            // which moves calendar to the epoch, while an exception leaves the current time in
            // place.
            try {
                this.calendar.setTimeInMillis(bundle2.getLong("setDate"));
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public void W() {
        this.P = true;
    }

    @Override
    public View T(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.context = this.i();
        SettingsHelper settingsHelper = new SettingsHelper((p)this.context);
        settingsHelper.applyLanguage();
        View view = layoutInflater.inflate(2131492925, viewGroup, false);
        this.context = this.i();
        // The cast throws ClassCastException unless the object from i() is a MainActivity; the
        // task later passes it to the day adapter.
        this.activity = (MainActivity)this.i();
        this.progressBar = (ProgressBar)view.findViewById(2131296710);
        this.gridView = (GridView)view.findViewById(2131296378);
        n1.a = true;
        ArrayList arrayList = new ArrayList();
        EventDatabase eventDatabase = new EventDatabase(this.i().getApplicationContext());
        Calendar calendar = (Calendar)this.calendar.clone();
        // start the grid on the week's first day on or before the 1st of the month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a 1st on a Wednesday gives n =
        // 3 and the grid starts three days earlier.
        int n = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.add(Calendar.DAY_OF_MONTH, -n);
        // six weeks of seven days
        while (arrayList.size() < 42) {
            arrayList.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // After the loop the clone sits 42 days past the grid start, which always lands in the
        // month after the shown one; MonthLoadTask relies on that.
        new MonthLoadTask(this, calendar, eventDatabase, arrayList).execute(new Void[0]);
        return view;
    }

    @Override
    public void N(Context context) {
        super.N(cv.U(context));
    }
}
