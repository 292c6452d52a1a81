package app.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import c.o.a.m;
import c.o.a.p;

import com.google.android.gms.ads.AdView;

import app.calendar.adapters.DatePagerAdapter;
import app.ads.AdManager;
import app.lanvomex.notify.SettingsHelper;

import java.util.Calendar;
import java.util.Locale;

public class DatePagerFragment extends m {

    public Context context;
    /**
     * todayCalendar is static, so every instance shares one reference date; it is set to now each
     * time the view is built.
     */
    public ViewPager pager;
    public static Calendar todayCalendar = Calendar.getInstance(Locale.ENGLISH);

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = i();
        final p actContext = (p) context;
        new SettingsHelper(actContext).applyLanguage();

        // init layout
        final View view = inflater.inflate(2131492928, container, false);

        // header title
        TextView toolbarTitle = i().findViewById(2131296856);
        toolbarTitle.setText(2131820744);

        // Lookup the viewpager in the layout
        pager = (ViewPager) view.findViewById(2131296693);

        // Set the adapter
        todayCalendar.setTimeInMillis(System.currentTimeMillis());
        pager.setAdapter(new DatePagerAdapter(E, todayCalendar));

        // Current date is homepage
        pager.w(40, false);

        // ViewPager treats limits below 1 as 1, so neighbouring pages are still built.
        pager.setOffscreenPageLimit(0);
        pager.b(new DatePageListener(this));

        AdView adView = view.findViewById(2131296332);
        AdManager adService = AdManager.getInstance(context);
        adService.loadBanner(adView);

        return view;
    }
}
