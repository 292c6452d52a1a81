/*
 * Shows one day at a time in a pager, with the year in the activity's title and the weekday, day
 * and month in a coloured subtitle. The starting day comes from the date_tag argument and is kept
 * in the static currentDate. DayPageListener reads currentDate on each page change, turns the
 * pager position into a day and hands that day back to updateHeader. updateHeader relies on
 * helper, context and both TextViews, which are all set in T, so T must run before it.
 */
package app.calendar.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import app.calendar.adapters.DayPagerAdapter;
import app.ads.AdManager;
import app.calendar.CalendarConfig;
import app.lanvomex.notify.SettingsHelper;

import c.o.a.m;
import c.o.a.p;

import java.util.Calendar;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;

/**
 * Fragment showing a pager of single days with the selected date as header.
 *
 */
@SuppressWarnings("deprecation")
public class DayFragment extends m {

    public TextView titleText;
    public TextView subtitleText;

    public Context context;

    public SettingsHelper helper;
    public ViewPager calendarPager;
    /**
     * Static, so every DayFragment and its listener share one anchor day; pager position 40 stands
     * for this day.
     */
    public static Calendar currentDate = Calendar.getInstance(Locale.ENGLISH);

    public DayFragment() {
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        Bundle b = this.s;
        if (b != null) {
            // A bundle without date_tag gives getLong's default of 0, which moves the anchor to
            // the epoch.
            currentDate.setTimeInMillis(b.getLong("date_tag"));
        }
    }

    @Override
    public View T(LayoutInflater i, ViewGroup c, Bundle b) {
        context = i();
        final p activity = (p) context;
        helper = new SettingsHelper((p) context);
        View v = i.inflate(R.layout.fragment_calendar_day, c, false);
        helper.applyLanguage();

        titleText = activity.findViewById(R.id.screen_title);
        // updateHeader below writes the year into this same view, replacing this text.
        titleText.setText(R.string.title_day);
        subtitleText = v.findViewById(R.id.p_date);

        subtitleText.setBackgroundColor(CalendarConfig.themeColor);

        // create Pager Adapter
        calendarPager = v.findViewById(R.id.calendarPager);
        DayPagerAdapter calendarPagerAdapter = new DayPagerAdapter(l(), currentDate);

        // update Header
        updateHeader(currentDate);

        // A single Calendar is handed to the listener, which resets it from currentDate before
        // each use instead of allocating a new one.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);


        // configure Pager Adapter
        calendarPager.setAdapter(calendarPagerAdapter);
        calendarPager.w(40, false);
        calendarPager.setOffscreenPageLimit(0);
        // The listener subtracts the same 40 that w is given, so position 40 maps back to
        // currentDate.
        calendarPager.b(new DayPageListener(this, calendar));

        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        AdManager manager = AdManager.getInstance(context);
        manager.loadBanner(mAdView);

        return v;
    }

    @Override
    public void W() {
        P = true;
    }

    public final void updateHeader(Calendar calendar) {
        titleText.setText(helper.localizeNumber(String.valueOf(calendar.get(Calendar.YEAR))));

        // Calendar.MONTH counts from 0, so March (2) becomes "3" and the lookup name
        // english_month_3; the weekday text from weekdayFormat must likewise exist as a string
        // resource name.
        String monthCode = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        Resources res = context.getResources();
        int resId = res.getIdentifier("english_month_" + monthCode, "string", context.getPackageName());

        String weekDay = CalendarConfig.weekdayFormat.format(calendar.getTime());
        int dayResId = res.getIdentifier(weekDay, "string", context.getPackageName());
        String subTitle = String.format("%s, %s %s", res.getString(dayResId), helper.localizeNumber(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))), res.getString(resId));
        subtitleText.setText(subTitle);
    }
}
