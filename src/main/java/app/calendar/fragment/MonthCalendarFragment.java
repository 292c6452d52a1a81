/*
 * Shows a month calendar pager under a strip of twelve month tabs, with the year in the activity
 * title. Each view creation resets the static currentDate to now. MonthPageListener reads
 * currentDate to turn the selected position into a month and passes that month to updateHeader.
 * updateHeader writes the year at once and hands the month index to the tab layout 100 ms later,
 * while the tabs themselves are made unclickable.
 */
package app.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.calendar.adapters.EventListPagerAdapter;
import app.lanvomex.notify.SettingsHelper;

import c.o.a.m;
import c.o.a.p;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;

/**
 * Fragment showing the month calendar pager with one tab per month.
 *
 */
@SuppressWarnings("deprecation")
public class MonthCalendarFragment extends m {

    public TextView headerText;
    public TabLayout tabLayout;
    public ViewPager monthPager;
    public Context context;
    public SettingsHelper helper;

    /**
     * Static anchor shared with MonthPageListener; pager position 40 stands for this month.
     */
    public static Calendar currentDate = Calendar.getInstance(Locale.ENGLISH);

    @Override
    public View T(LayoutInflater i, ViewGroup c, Bundle b) {
        context = i();
        final p activity = (p) context;

        helper = new SettingsHelper(activity);
        helper.applyLanguage();

        View v = i.inflate(R.layout.fragment_calendar_month, c, false);

        headerText = activity.findViewById(R.id.screen_title);
        tabLayout = v.findViewById(R.id.tabLayout);

        // Tabs are added in calendar order, January first, so a tab's index equals Calendar.MONTH
        // from 0 to 11, and updateHeader depends on that order.
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_January)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_February)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_March)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_April)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_May)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_June)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_July)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_August)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_September)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_October)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_November)), tabLayout.m.isEmpty());
        tabLayout.a(createTab(tabLayout.i(), E(R.string.month_December)), tabLayout.m.isEmpty());

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        // Called before currentDate is reset below, with its own fresh Calendar set to now.
        updateHeader(calendar);

        //Pager initialisation
        monthPager = (ViewPager) v.findViewById(R.id.monthCalendar);
        currentDate.setTimeInMillis(System.currentTimeMillis());
        EventListPagerAdapter calendarPagerAdapter = new EventListPagerAdapter(l(), currentDate);

        //Set Pager Adapter
        monthPager.setAdapter(calendarPagerAdapter);
        // 40 matches the offset MonthPageListener subtracts, so this position maps to
        // currentDate's month.
        monthPager.w(40, false);
        monthPager.setOffscreenPageLimit(0);

        //set Pagelistener on the Viewpager
        monthPager.b(new MonthPageListener(this));

        // prevent wrong click on the tabs
        for (View child : tabLayout.getTouchables()) {
                       // getTouchables is read after all twelve tabs exist, so each of them is
                       // covered; a tab added later would stay clickable.
                       child.setClickable(false);
        }

        return v;
    }



    public final void updateHeader(final Calendar calendar) {
        headerText.setText(helper.localizeNumber(String.valueOf(calendar.get(Calendar.YEAR))));
        // A Handler made without arguments posts to the calling thread's looper. The Runnable
        // keeps calendar, so the caller must not change that Calendar within the 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.g(calendar.get(Calendar.MONTH)).a();
            }
        }, 100);
    }

    /**
     * Returns the tab it was given after passing it the month name, so it fits inline in the calls
     * above.
     */
    private TabLayout.g_2 createTab(TabLayout.g_2 tab, String name) {
        tab.c(name);

        return tab;
    }
}
