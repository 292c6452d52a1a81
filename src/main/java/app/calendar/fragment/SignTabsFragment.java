/*
 * Shows a sign's report tabs. Q reads "sunsign" and "sunsign_english" from the arguments, and T
 * titles the toolbar, adds four text tabs and hands the tab count and both strings to a
 * ReportPagerAdapter. A TabLayout.h_2 built on the tab layout is added to the pager. Tab
 * selections move the pager and advance CalendarConfig's refresh count, asking AdManager for an
 * interstitial once it reaches 3.
 */
package app.calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import c.o.a.m;

import com.google.android.material.tabs.TabLayout;

import app.calendar.adapters.ReportPagerAdapter;
import app.ads.AdManager;
import app.calendar.CalendarConfig;

public class SignTabsFragment extends m {

    public String sunSign;
    public String sunSignEnglish;

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        Bundle args = this.s;
        if(args != null){
            this.sunSign = args.getString("sunsign");
            this.sunSignEnglish = args.getString("sunsign_english");
        }
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131492931, container, false);

        // header title
        TextView toolbarTitle = i().findViewById(2131296856);
        toolbarTitle.setText(sunSign);

        TabLayout tabLayout = (TabLayout) v.findViewById(2131296808);
        TabLayout.g_2 firstTab = tabLayout.i();
        firstTab.b(2131820868);
        // m.isEmpty() is true only before the first tab is added, so only that tab gets true as
        // the second argument.
        tabLayout.a(firstTab, tabLayout.m.isEmpty());
        TabLayout.g_2 secondTab = tabLayout.i();
        secondTab.b(2131820879);
        tabLayout.a(secondTab, tabLayout.m.isEmpty());
        TabLayout.g_2 thirdTab = tabLayout.i();
        thirdTab.b(2131820754);
        tabLayout.a(thirdTab, tabLayout.m.isEmpty());
        TabLayout.g_2 fourthTab = tabLayout.i();
        fourthTab.b(2131820881);
        tabLayout.a(fourthTab, tabLayout.m.isEmpty());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager pager =  v.findViewById(2131296692);
        // The page count comes from the four tabs added above, so any tab must be added before
        // this adapter is built.
        ReportPagerAdapter reportPagerAdapter = new ReportPagerAdapter
                (E, tabLayout.getTabCount(), sunSign , sunSignEnglish);

        pager.setAdapter(reportPagerAdapter);

        // select to show the first tab
        pager.setCurrentItem(0);

        // Setup page listener
        pager.b(new TabLayout.h_2(tabLayout));

        // Listen for tab click listeners
        tabLayout.setOnTabSelectedListener(new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g_2 tab) {
                // The pager moves to the page numbered by tab.d.
                pager.setCurrentItem(tab.d);

                // Show an interstitial once the refresh count reaches 3
                CalendarConfig.advanceRefreshCount();
                // Both this listener and DatePageListener call advanceRefreshCount and test the
                // same static refreshCount against 3.
                if (CalendarConfig.refreshCount >= 3){
                    AdManager adManager = AdManager.getInstance(i());
                    adManager.showInterstitial(i());
                }

            }

            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
            }
        });
        return v;
    }
}
