/*
 * Shows one calendar screen chosen by the "mode" string in the launching intent's extras. onCreate
 * applies theme and language through SettingsHelper, inflates child_activity and hands its toolbar
 * to z. It then moves the calendar field to the shared CalendarConfig.selectedDate, maps the mode
 * to a fragment, records the same key in the static CalendarConfig.dayKey and passes the fragment
 * to showFragment. The toolbar's home item acts as the back key.
 */
package net.jalvilio.sindhitipno.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.calendar.CalendarConfig;
import app.calendar.fragment.DatePagerFragment;
import app.calendar.fragment.DayFragment;
import app.calendar.fragment.DayPagerFragment;
import app.calendar.fragment.EventsFragment;
import app.calendar.fragment.MonthCalendarFragment;
import app.calendar.fragment.RecurringEventsFragment;
import app.calendar.fragment.SignGridFragment;
import app.lanvomex.notify.SettingsHelper;

import c.b.a.f_2;
import c.b.a.p;
import c.o.a.b0;
import c.o.a.m;

import java.util.Calendar;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;

public class ChildActivity extends p {

    /**
     * Starts at the current time and is moved to CalendarConfig.selectedDate in onCreate when that is
     * set.
     */
    public Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

    /**
     * Builds a c.o.a.a on the manager from p(), gives j the platform fade-in and fade-out ids,
     * passes i the child_container id, the fragment and CalendarConfig.dayKey as its tag, then
     * calls n. Because dayKey is read here, callers must set it before calling.
     */
    public void showFragment(m fragment) {
        b0 fragmentManager = p();
        c.o.a.a fragmentTransaction = new c.o.a.a(fragmentManager);
        int enter = android.R.anim.fade_in;
        int exit = android.R.anim.fade_out;
        int enterPop = android.R.anim.fade_in;
        int exitPop = android.R.anim.fade_out;
        fragmentTransaction.j(enter, exit, enterPop, exitPop);
        fragmentTransaction.i(R.id.child_container, fragment, CalendarConfig.dayKey);
        fragmentTransaction.n();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and language are applied ahead of super.onCreate and setContentView.
        SettingsHelper sHelper = new SettingsHelper(this);
        sHelper.applyTheme();
        sHelper.applyLanguage();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        z(toolbar);
        f_2 actionBar = u();
        actionBar.n(true);
        u().t("");

        if (CalendarConfig.selectedDate != null) {
            calendar.setTime(CalendarConfig.selectedDate);
        }
        // The extras and their "mode" string are required: a switch on a null String throws
        // NullPointerException. An unlisted mode returns before showFragment, so nothing is put in
        // the container.
        Bundle b = getIntent().getExtras();
        m fragment;
        // For example, mode "sunmoon" gives a DayPagerFragment and dayKey "sunmoon", which
        // showFragment then uses as the tag.
        switch (b.getString("mode")) {
            case "month":
                fragment = new MonthCalendarFragment();
                CalendarConfig.dayKey = "month";
                break;
            case "day":
                fragment = new DayFragment();
                CalendarConfig.dayKey = "day";
                break;
            case "choghadiya":
                fragment = new DatePagerFragment();
                CalendarConfig.dayKey = "choghadiya";
                break;
            case "sunmoon":
                fragment = new DayPagerFragment();
                CalendarConfig.dayKey = "sunmoon";
                break;
            case "upcoming":
                fragment = new EventsFragment();
                CalendarConfig.dayKey = "upcoming";
                break;
            case "reminder":
                fragment = new RecurringEventsFragment();
                CalendarConfig.dayKey = "reminder";
                break;
            case "horoscope":
                fragment = new SignGridFragment();
                CalendarConfig.dayKey = "horoscope";
                break;
            default:
                return;
        }
        showFragment(fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home id is handled as a back press. Every other item goes to the superclass.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
