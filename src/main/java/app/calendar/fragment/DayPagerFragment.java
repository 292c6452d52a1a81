/*
 * Builds the extended day pager. Each time the view is created, it resets the static currentDate
 * to now and gives it to a CalendarPagerAdapter. It then passes 40 to w, attaches a
 * DayPagerListener, sets the activity title and loads a banner ad. Unlike DayFragment it reads no
 * arguments, so the anchor is always the moment the view was built.
 */
package app.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import app.calendar.adapters.CalendarPagerAdapter;
import app.ads.AdManager;
import app.lanvomex.notify.SettingsHelper;

import c.o.a.m;
import c.o.a.p;

import java.util.Calendar;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;

/**
 * Fragment hosting the pager of extended day pages.
 *
 */
@SuppressWarnings("deprecation")
public class DayPagerFragment extends m {

    public Context context;
    public ViewPager pager;
    /**
     * Read by DayPagerListener to turn a position back into a day; static, so it is shared by
     * every instance.
     */
    public static Calendar currentDate = Calendar.getInstance(Locale.ENGLISH);

    public DayPagerFragment() {
    }

    @Override
    public View T(LayoutInflater i, ViewGroup c, Bundle b) {
        context = i();
        final p activity = (p) context;
        SettingsHelper helper = new SettingsHelper(activity);
        helper.applyLanguage();

        View v = i.inflate(R.layout.fragment_calendar_day_pager, c, false);

        //set Pagelistener on the Viewpager
        pager = v.findViewById(R.id.calendarPager);
        // Reset here on each view creation, so the listener's offsets count from this moment
        // rather than from an earlier instance.
        currentDate.setTimeInMillis(System.currentTimeMillis());
        CalendarPagerAdapter calendarPagerAdapter = new CalendarPagerAdapter(E, i(), currentDate);

        pager.setAdapter(calendarPagerAdapter);
        pager.w(40, false);
        pager.setOffscreenPageLimit(0);
        pager.b(new DayPagerListener(this));

        TextView titleText = i().findViewById(R.id.screen_title);
        titleText.setText(R.string.title_extended);

        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        AdManager manager = AdManager.getInstance(context);
        manager.loadBanner(mAdView);

        return v;
    }
}
