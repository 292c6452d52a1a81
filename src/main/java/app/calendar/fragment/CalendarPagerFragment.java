/*
 * Shows a month pager with a header above it: the year, the English month name and a pair of Hindi
 * month names for the month on screen. T wires the pager to a MonthPagerAdapter and jumps to page
 * 40. After that, the listener turns each page position it receives into a month offset from today
 * and passes that month to updateHeader. Context, helper and the header views are all set in T and
 * read by updateHeader, so updateHeader may only run after T has assigned them.
 */
package app.calendar.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.calendar.adapters.MonthPagerAdapter;
import app.calendar.CalendarConfig;
import app.lanvomex.notify.SettingsHelper;

import c.o.a.m;
import c.o.a.p;

import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.Locale;

public class CalendarPagerFragment extends m {
    public TextView dayLabel;
    /**
     * Created at the current time in the English locale; it feeds only the header drawn in T
     * before any page position arrives.
     */
    public Calendar calendar;
    public ViewPager pager;
    public TextView monthEnglish;
    public TextView yearText;
    public View divider;
    public Context context;
    public TextView monthHindi;
    public SettingsHelper helper;

    public CalendarPagerFragment() {
        this.calendar = Calendar.getInstance(Locale.ENGLISH);
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
    }

    @Override
    public void W() {
        this.P = true;
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = this.i();
        // helper is kept in a field because updateHeader needs it for localizeNumber; it and
        // applyLanguage are set up before inflation and before the first updateHeader call.
        this.helper = new SettingsHelper((p)this.context);
        this.helper.applyLanguage();
        View view = inflater.inflate(2131492926, container, false);
        this.pager = view.findViewById(2131296693);
        // Unlike the other views, yearText is looked up through i() and not in the freshly
        // inflated view.
        this.yearText = this.i().findViewById(2131296856);
        this.monthEnglish = view.findViewById(2131296456);
        this.monthHindi = view.findViewById(2131296457);
        this.dayLabel = view.findViewById(2131296833);
        this.divider = view.findViewById(2131296364);
        ImageView imageView = view.findViewById(2131296537);
        RelativeLayout layout = view.findViewById(2131296331);
        // SRC_IN keeps the icon's shape but replaces its colours with the theme colour.
        imageView.setColorFilter(CalendarConfig.themeColor, PorterDuff.Mode.SRC_IN);
        LinearLayout linearLayout1 = view.findViewById(2131296570);
        LinearLayout linearLayout2 = view.findViewById(2131296571);
        linearLayout1.setBackgroundColor(CalendarConfig.themeColor);
        linearLayout2.setBackgroundColor(CalendarConfig.themeColor);
        this.dayLabel.setTextColor(CalendarConfig.themeColor);
        this.divider.setBackgroundColor(CalendarConfig.themeColor);
        AdView adView = view.findViewById(2131296332);
        AdManager adManager = AdManager.getInstance(this.context);
        adManager.loadBanner(adView);
        // The header is drawn once here from the field calendar, before the adapter and listener
        // exist.
        this.updateHeader(this.calendar);
        this.pager.setAdapter(new MonthPagerAdapter(this.E));
        // page 40 is the current month
        this.pager.w(40, false);
        c.e0.a.a adapter = this.pager.getAdapter();
        synchronized (adapter) {
            DataSetObserver observer = adapter.b;
            if (observer != null) {
                observer.onChanged();
            }
        }
        adapter.a_4.notifyChanged();
        this.pager.setOffscreenPageLimit(0);
        this.pager.b(new ViewPager.i(){

            @Override
            public void c(int position) {
                // A fresh Calendar is built so the field calendar stays at today. Position 42
                // gives today plus two months, and position 38 gives two months back.
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.add(Calendar.MONTH, position - 40);
                CalendarPagerFragment.this.updateHeader(calendar);
                // The shared refresh count advances on every position. Whenever it is 3 or more
                // afterwards, AdManager is asked for an interstitial on the host context, which
                // must be an Activity for the cast to hold.
                CalendarConfig.advanceRefreshCount();
                if (CalendarConfig.refreshCount >= 3) {
                    AdManager adManager = AdManager.getInstance(CalendarPagerFragment.this.context);
                    adManager.showInterstitial((Activity)CalendarPagerFragment.this.context);
                }
            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int state) {
            }
        });
        return view;
    }

    @Override
    public void N(Context context) {
        super.N(context);
    }

    public final void updateHeader(Calendar calendar) {
        String value = String.valueOf(calendar.get(Calendar.YEAR));
        // string is the 1-based month. n is the 1-based number of the month before, with January
        // wrapping to 12. For March, string is 3 and n is 2; for January, string is 1 and n is 12.
        String string = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        int n = calendar.get(Calendar.MONTH) == 0 ? 12 : calendar.get(Calendar.MONTH);
        String string2 = String.valueOf(n);
        this.yearText.setText(this.helper.localizeNumber(value));
        Resources resources = this.context.getResources();
        String packageName = this.context.getPackageName();
        // getIdentifier yields 0 for a missing name and getString(0) throws, so english_month_1 to
        // 12 and hindi_month_1 to 12 must all exist as string resources.
        int identifier = resources.getIdentifier("english_month_" + string, "string", packageName);
        int identifier2 = resources.getIdentifier("hindi_month_" + string, "string", packageName);
        int identifier3 = resources.getIdentifier("hindi_month_" + string2, "string", packageName);
        this.monthEnglish.setText(resources.getString(identifier));
        // The label reads as the previous month's Hindi name, a dash, then the current month's, so
        // March shows hindi_month_2 - hindi_month_3.
        this.monthHindi.setText(resources.getString(identifier3) + " - " + resources.getString(identifier2));
    }
}
