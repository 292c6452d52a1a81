/*
 * Binds one month-grid cell per entry of dates. getView sizes the cell and records the cell's
 * Calendar in its DayViewHolder. It then starts two threads: a DayCellUpdater for colours and the
 * day number, and an EventLoader for the title and icons. Both threads hand their view changes
 * back to the activity's UI thread. Each change first checks that holder.calendar is still the one
 * it started for, so a cell bound again before they finish keeps only the newest work. A click
 * stores the cell's date in CalendarConfig.selectedDate and shows a DayFragment for that date.
 */
package app.calendar.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.calendar.CalendarConfig;
import app.calendar.fragment.DayFragment;
import app.lanvomex.model.EventItem;
import app.lanvomex.notify.SettingsHelper;

import c.o.a.a;
import c.o.a.b0;
import c.o.a.m;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.MainActivity;

public class CalendarDayAdapter extends ArrayAdapter {

    /**
     * Each EventLoader thread reads event dates with its own copy of this instance.
     */
    public Calendar eventCalendar;
    /**
     * Set to the moment of construction; DayCellUpdater gives the special style to the cell whose
     * day, month and year match it.
     */
    public Calendar currentCalendar;
    /**
     * Scanned in full by the EventLoader of every bound cell, so each bind costs one pass over all
     * events.
     */
    public List<EventItem> events;

    /**
     * Passes day numbers through localizeNumber for both DayNumberUpdater and IconCycleTask.
     */
    public SettingsHelper numberLocalizer;

    public static class DayViewHolder{

        public TextView countLabel;
        public TextView titleLabel;
        public RelativeLayout cellLayout;
        public TextView dayLabel;
        public ImageView iconView;
        /**
         * The calendar of the cell's latest getView; updates started for an earlier one are dropped.
         */
        public Calendar calendar;

    }

    /**
     * Needed for runOnUiThread by the worker threads and for the click handler's p() call.
     */
    public MainActivity activity;
    /**
     * One date per cell; getView's position indexes it and getCount returns its size.
     */
    public List<Date>      dates;
    public Context         context;
    public LayoutInflater  inflater;
    /**
     * Month is 1-based, taken with the year from the calendar given to the constructor; cells
     * dated outside them get the other-month style.
     */
    public int             month, year;

    public CalendarDayAdapter(Context context/* activity */, List dates, Calendar calendar, List events, MainActivity ma) {

        // No list is passed to super and the dates are kept in dates instead, which is why
        // getCount is overridden.
        super(context, 2131493026);

        eventCalendar = Calendar.getInstance(Locale.ENGLISH);
        currentCalendar = Calendar.getInstance(Locale.ENGLISH);
        activity = ma;
        this.dates  = dates;
        this.events = events;
        this.context    = context;

        inflater = LayoutInflater.from(context);

        this.month  = calendar.get(Calendar.MONTH) + 1;
        this.year   = calendar.get(Calendar.YEAR);

        numberLocalizer = new SettingsHelper(this.context);

    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DayViewHolder holder;
        final Date date = dates.get(position);

        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTime(date);

        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int year = calendar.get(Calendar.YEAR);

        if (convertView == null) {
            convertView = inflater.inflate(2131493026, parent, false);
            DisplayMetrics displayMetrics = new DisplayMetrics();

            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // A fresh cell gets one seventh of the screen height less 82 dp. For example, 1920 px
            // at density 3 gives (1920 - 246) / 7 = 239 px. A reused cell keeps the height it was
            // first given, and the cast above requires the context to be an Activity.
            int height = displayMetrics.heightPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 82, context.getResources().getDisplayMetrics());

            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height / 7));
            holder = new DayViewHolder();

            holder.dayLabel     = (TextView)convertView.findViewById(2131296376);
            holder.countLabel   = (TextView)convertView.findViewById(2131296377);
            holder.titleLabel   = (TextView)convertView.findViewById(2131296483);
            holder.cellLayout   = (RelativeLayout)convertView.findViewById(2131296572);
            holder.iconView     = (ImageView)convertView.findViewById(2131296536);
            convertView.setTag(holder);
        }
        else{

            holder = (DayViewHolder)convertView.getTag();
            // A recycled cell drops the icon and corner number of its earlier date.
            holder.iconView.setImageDrawable(null);
            holder.countLabel.setText("");
            // IconCycleTask hides dayLabel once it shows an icon, so a reused cell must show it
            // again.
            holder.dayLabel.setVisibility(View.VISIBLE);

        }
        // Must come before the EventLoader is built, because its constructor copies
        // holder.calendar as the binding it checks later.
        holder.calendar = calendar;

        // update layout
        Thread t = new Thread(new DayCellUpdater(this,month,calendar,day,year,holder));
        t.start();

        // load events
        Thread t2 = new Thread(new EventLoader(this,day,month, year,holder));
        t2.start();

        holder.cellLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same date also goes to DayFragment as epoch millis under "date_tag", the key
                // DayPagerAdapter uses too.
                CalendarConfig.selectedDate    = date;
                Calendar mCal= Calendar.getInstance(Locale.ENGLISH);
                mCal.setTime(date);

                b0 fragmentManager = activity.p();
                a transaction = new a(fragmentManager);
                transaction.j(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);

                // mCal was set straight from date, so this equals date.getTime().
                long selectedDate = mCal.getTimeInMillis();

                m calendarDayFragment = new DayFragment();
                Bundle calBundle = new Bundle();
                calBundle.putLong("date_tag", selectedDate);
                calendarDayFragment.y0(calBundle);

                transaction.c(2131296502, calendarDayFragment);
                transaction.e("calendar");
                transaction.m();


            }
        });

        return convertView;
    }
}
