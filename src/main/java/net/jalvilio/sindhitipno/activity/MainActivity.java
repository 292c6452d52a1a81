/*
 * Hosts the main screen. onCreate fills shared state in CalendarConfig (preferences, a default
 * city, the zodiac list), seeds reminder types and prepares two bundled databases, all before
 * super.onCreate. It then builds the toolbar, the drawer toggle, and the navigation header showing
 * today's day of year, week of month and week of year. The visible fragment comes from the
 * "view_list" preference in onPostResume and from drawer picks, which write that preference back;
 * both paths set calendarKey and dayKey before showFragment. A language change, seen as a
 * preference event or as a mismatch on resume, leads to restartActivity.
 */
package net.jalvilio.sindhitipno.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.AdInitRunnable;
import app.ads.AdManager;
import app.calendar.CalendarConfig;
import app.db.AssetDatabaseCopier;
import app.db.ReminderDatabase;
import app.calendar.fragment.CalendarPagerFragment;
import app.calendar.fragment.DatePagerFragment;
import app.calendar.fragment.DayFragment;
import app.calendar.fragment.DayPagerFragment;
import app.calendar.fragment.EventsFragment;
import app.calendar.fragment.MonthCalendarFragment;
import app.calendar.fragment.RecurringEventsFragment;
import app.calendar.fragment.SignGridFragment;
import app.lanvomex.model.DisplayItem;
import app.lanvomex.model.PlaceInfo;
import app.lanvomex.notify.SettingsHelper;

import c.b.a.h_2;
import c.b.a.p;
import c.b.b.a.d_2;
import c.b.f.n1;
import c.o.a.b0;
import c.o.a.m;

import com.google.android.material.navigation.NavigationView;

import d.c.b.b.h.a.cv;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.jalvilio.sindhitipno.R;
import net.jalvilio.sindhitipno.helper.BootReceiver;

/**
 * Deprecation warnings are suppressed for the PreferenceManager, Configuration.locale and
 * updateConfiguration calls used below.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends p implements NavigationView.a, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set by the first back press when nothing else handles it and cleared two seconds later. A
     * second press while it is set finishes the activity.
     */
    public boolean exitPressedOnce = false;
    /**
     * Set to this activity at the start of onCreate and used for preferences, resources, the
     * database helpers and BootReceiver.
     */
    public android.content.Context context;
    /**
     * Applies theme and language in onCreate and runs every number shown in the header through
     * localizeNumber.
     */
    public SettingsHelper localizer;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;

    static {
        n1.a = true;
    }

    /**
     * Works the same as ChildActivity.showFragment: the fade ids go to j, then i receives
     * child_container, the fragment and CalendarConfig.dayKey as tag, then n is called. dayKey
     * must already hold the new screen's key.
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
    public void onBackPressed() {
        // An open drawer is only closed. When fm.J() is positive, that
        // branch runs instead. The exit logic is reached only when neither applies.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.n(Gravity.START)) {
            drawer.b(Gravity.START);
        } else {
            b0 fm = p();
            if (fm.J() > 0) {
                fm.A(fm.new o(null, -1, 0), false);
            } else {

                // Second press inside the window: s.a() runs, then the activity finishes and
                // returns before the flag is touched again.
                if (exitPressedOnce) {
                    s.a();
                    finish();
                    return;
                }

                // First press arms the flag and shows the hint. The posted Runnable clears the
                // flag after 2000 ms, so two presses further apart than that never exit.
                exitPressedOnce = true;
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context and localizer are set first because the rest of onCreate reads them.
        context = this;
        localizer = new SettingsHelper(this);
        localizer.applyTheme();
        localizer.applyLanguage();

        // With readAgain false, setDefaultValues writes pref_general defaults only on the first
        // run. The resulting preferences are published in CalendarConfig.prefs for other classes.
        PreferenceManager.setDefaultValues(context, R.xml.pref_general, false);
        CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Resetting calendarKey lets the first onPostResume see a difference from view_list and
        // show that fragment.
        CalendarConfig.calendarKey = "";
        Gson gson = new Gson();
        // A null result from Gson means no city is stored. A fixed default place is then built and
        // saved back as JSON, so later reads find it.
        PlaceInfo city = gson.fromJson(CalendarConfig.prefs.getString("city", ""), PlaceInfo.class);
        if (city == null) {
            city = new PlaceInfo();
            city.address = "New Delhi";
            city.title = "India";
            city.elevation = 0;
            city.latitude = 28.6448;
            city.longitude = 77.216721;
            String data = gson.toJson(city);
            CalendarConfig.prefs.edit().putString("city", data).apply();
        }

        // The alarm is scheduled through BootReceiver whenever alarm_state is false or absent.
        // onPostResume repeats the same check.
        if (!CalendarConfig.prefs.getBoolean("alarm_state", false)) {
            new BootReceiver().scheduleAlarm(context);
        }

        try {
            long dateInstalled = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            long dateCurrent = System.currentTimeMillis();
            Date d_1 = new Date(dateInstalled);
            Date d_2 = new Date(dateCurrent);
            long days = TimeUnit.DAYS.convert(d_2.getTime() - d_1.getTime(), TimeUnit.MILLISECONDS);
            String key = CalendarConfig.dayKey;
        } catch (Exception ex) {
        }

        // The list is replaced on every onCreate. Each entry gets the localized name as title, the
        // English name as subtitle, a drawable id in startIndex and a color id in endIndex.
        CalendarConfig.zodiacSigns = new ArrayList<>();
        DisplayItem item = new DisplayItem();
        item.title = getString(R.string.aries);
        item.subtitle = "Aries";
        item.startIndex = R.drawable.aries;
        item.endIndex = R.color.mars;
        DisplayItem item_2 = new DisplayItem();
        item_2.title = getString(R.string.taurus);
        item_2.subtitle = "Taurus";
        item_2.startIndex = R.drawable.taurus;
        item_2.endIndex = R.color.venus;
        DisplayItem item_3 = new DisplayItem();
        item_3.title = getString(R.string.gemini);
        item_3.subtitle = "Gemini";
        item_3.startIndex = R.drawable.gemini;
        item_3.endIndex = R.color.mercury;
        DisplayItem item_4 = new DisplayItem();
        item_4.title = getString(R.string.cancer);
        item_4.subtitle = "Cancer";
        item_4.startIndex = R.drawable.cancer;
        item_4.endIndex = R.color.moon;
        DisplayItem item_5 = new DisplayItem();
        item_5.title = getString(R.string.leo);
        item_5.subtitle = "Leo";
        item_5.startIndex = R.drawable.leo;
        item_5.endIndex = R.color.sun;
        DisplayItem item_6 = new DisplayItem();
        item_6.title = getString(R.string.virgo);
        item_6.subtitle = "Virgo";
        item_6.startIndex = R.drawable.virgo;
        item_6.endIndex = R.color.mars;
        DisplayItem item_7 = new DisplayItem();
        item_7.title = getString(R.string.libra);
        item_7.subtitle = "Libra";
        item_7.startIndex = R.drawable.libra;
        item_7.endIndex = R.color.venus;
        DisplayItem item_8 = new DisplayItem();
        item_8.title = getString(R.string.scorpio);
        item_8.subtitle = "Scorpio";
        item_8.startIndex = R.drawable.scorpio;
        item_8.endIndex = R.color.mercury;
        DisplayItem item_9 = new DisplayItem();
        item_9.title = getString(R.string.sagittarius);
        item_9.subtitle = "Sagittarius";
        item_9.startIndex = R.drawable.sagittarius;
        item_9.endIndex = R.color.moon;
        DisplayItem item_10 = new DisplayItem();
        item_10.title = getString(R.string.capricorn);
        item_10.subtitle = "Capricorn";
        item_10.startIndex = R.drawable.capricorn;
        item_10.endIndex = R.color.mars;
        DisplayItem item_11 = new DisplayItem();
        item_11.title = getString(R.string.aquarius);
        item_11.subtitle = "Aquarius";
        item_11.startIndex = R.drawable.aquarius;
        item_11.endIndex = R.color.sun;
        DisplayItem item_12 = new DisplayItem();
        item_12.title = getString(R.string.pisces);
        item_12.subtitle = "Pisces";
        item_12.startIndex = R.drawable.pisces;
        item_12.endIndex = R.color.pluto;
        // Insertion order sets each sign's list index: Aries is 0, Taurus 1, through Pisces at 11.
        CalendarConfig.zodiacSigns.add(item);
        CalendarConfig.zodiacSigns.add(item_2);
        CalendarConfig.zodiacSigns.add(item_3);
        CalendarConfig.zodiacSigns.add(item_4);
        CalendarConfig.zodiacSigns.add(item_5);
        CalendarConfig.zodiacSigns.add(item_6);
        CalendarConfig.zodiacSigns.add(item_7);
        CalendarConfig.zodiacSigns.add(item_8);
        CalendarConfig.zodiacSigns.add(item_9);
        CalendarConfig.zodiacSigns.add(item_10);
        CalendarConfig.zodiacSigns.add(item_11);
        CalendarConfig.zodiacSigns.add(item_12);

        // Types are seeded only when the table is empty, so later launches add no duplicates. The
        // seed is eight monthly observances followed by the seven weekdays as weekly types,
        // fifteen rows in total.
        ReminderDatabase db = new ReminderDatabase(context);
        if (db.getReminderTypeCount() == 0) {
            db.addReminderType("Amavasya", "newmoon", "monthly");
            db.addReminderType("Sankashti Chaturthi", "sankashti", "monthly");
            db.addReminderType("Vinayak Chaturthi", "vinayak", "monthly");
            db.addReminderType("Ekadashi", "ekadashi", "monthly");
            db.addReminderType("Purnima", "fullmoon", "monthly");
            db.addReminderType("Pradosh Vrat", "pradoshvrat", "monthly");
            db.addReminderType("Masik Shivaratri", "masikshivratri", "monthly");
            db.addReminderType("Masik Durgashtami", "masikdurgaashtami", "monthly");
            db.addReminderType("Sunday", "Sunday", "weekly");
            db.addReminderType("Monday", "Monday", "weekly");
            db.addReminderType("Tuesday", "Tuesday", "weekly");
            db.addReminderType("Wednesday", "Wednesday", "weekly");
            db.addReminderType("Thursday", "Thursday", "weekly");
            db.addReminderType("Friday", "Friday", "weekly");
            db.addReminderType("Saturday", "Saturday", "weekly");
        }
        // The helper is closed right after the count and seeding and is not kept.
        db.close();

        // Two asset databases are handled by name before super.onCreate. DB_NAME is reused for the
        // second one.
        String DB_NAME = "SINDHI_TIPNO4";
        AssetDatabaseCopier eventDbCopier = new AssetDatabaseCopier(context, DB_NAME);
        eventDbCopier.copyDatabaseIfMissing();

        DB_NAME = "WORLD.db";
        AssetDatabaseCopier worldDbCopier = new AssetDatabaseCopier(context, DB_NAME);
        worldDbCopier.copyDatabaseIfMissing();

        // super.onCreate runs only after theme, language, preferences and the data setup above.
        super.onCreate(savedInstanceState);

        if (CalendarConfig.prefs == null) {
            PreferenceManager.setDefaultValues(this, R.xml.pref_general, false);
            CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }

        // The toolbar is passed to z and given an empty title through u().t.
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        z(toolbar);
        u().t("");
        n1.a = true;

        // setDrawerListener receives the toggle, which is built from the drawer, the toolbar and
        // the two navigation_drawer string ids.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        h_2 toggle =
                new h_2(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        // Sync the drawer indicator with the current drawer state
        toggle.e(toggle.b.n(Gravity.START) ? 1f : 0f);
        d_2 indicator = toggle.c;
        // res is the toggle's e field when the START drawer is open and its d field otherwise. The
        // warning is logged at most once, because f is set right after it.
        int res = toggle.b.n(Gravity.START) ? toggle.e : toggle.d;
        if (!toggle.f && !toggle.a.b()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon" +
                    " is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.a(indicator, res);

        // This activity receives drawer item clicks through onNavigationItemSelected. The
        // navheader_ views are looked up in the first child of navigationView.s_2.n.
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Today's date, in a Locale.ENGLISH calendar, drives every header value.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        View root = navigationView.s_2.n.getChildAt(0);
        TextView dayOfWeekView = (TextView) root.findViewById(R.id.navheader_tv_day_of_week);
        TextView dateView = (TextView) root.findViewById(R.id.navheader_tv_date);
        TextView dayNumberView = (TextView) root.findViewById(R.id.navheader_tv_day);
        TextView weekNumberView = (TextView) root.findViewById(R.id.navheader_tv_week);
        TextView weekOfYearNumberView = (TextView) root.findViewById(R.id.navheader_tv_month);
        ProgressBar dayOfYearView = (ProgressBar) root.findViewById(R.id.navheader_pb_day);
        ProgressBar weekOfMonthView = (ProgressBar) root.findViewById(R.id.navheader_pb_week);
        ProgressBar weekOfYearView = (ProgressBar) root.findViewById(R.id.navheader_pb_month);

        // Each bar's maximum comes from getActualMaximum for the current period. For example, the
        // 1st of March in a non-leap year is day 60 of 365 (31 + 28 + 1).
        dayOfYearView.setMax(calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
        dayOfYearView.setProgress(calendar.get(Calendar.DAY_OF_YEAR));
        dayNumberView.setText(localizer.localizeNumber(String.valueOf(calendar.get(Calendar.DAY_OF_YEAR))));
        weekOfMonthView.setMax(calendar.getActualMaximum(Calendar.WEEK_OF_MONTH));
        weekOfMonthView.setProgress(calendar.get(Calendar.WEEK_OF_MONTH));
        weekNumberView.setText(localizer.localizeNumber(String.valueOf(calendar.get(Calendar.WEEK_OF_MONTH))));
        // These two use the week of the year, with a maximum of 52 or 53 from
        // getActualMaximum.
        weekOfYearView.setMax(calendar.getActualMaximum(Calendar.WEEK_OF_YEAR));
        weekOfYearView.setProgress(calendar.get(Calendar.WEEK_OF_YEAR));
        weekOfYearNumberView.setText(localizer.localizeNumber(String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR))));

        // The weekdayFormat output is used as a string resource name. If no such resource exists,
        // getIdentifier returns 0 and getString throws Resources.NotFoundException.
        String weekday = CalendarConfig.weekdayFormat.format(calendar.getTime());
        int resId = getResources().getIdentifier(weekday, "string", context.getPackageName());
        String day = getResources().getString(resId);
        dayOfWeekView.setText(day);

        // Calendar.MONTH is zero-based, so one is added: March gives 2 + 1 = 3 and the name is
        // read from english_month_3.
        int monthId = calendar.get(Calendar.MONTH);
        monthId = monthId + 1;
        resId = context.getResources().getIdentifier("english_month_" + monthId, "string",
                context.getPackageName());
        String month = context.getResources().getString(resId);
        // The text is laid out as day, month name, year, with the day and year numbers passed
        // through localizeNumber.
        String date = String.format("%s %s %s", localizer.localizeNumber(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))), month,
                localizer.localizeNumber(String.valueOf(calendar.get(Calendar.YEAR))));
        dateView.setText(date);

        if (CalendarConfig.prefs == null) {
            PreferenceManager.setDefaultValues(this, R.xml.pref_general, false);
            CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        // Registered here and unregistered in onDestroy, so language_list changes reach
        // onSharedPreferenceChanged while this activity exists.
        CalendarConfig.prefs.registerOnSharedPreferenceChangeListener(this);

        // AdInitRunnable is posted on the main looper after AdManager.loadDelay, not run during
        // onCreate. requireNonNull throws if getInstance returns null.
        AdManager mAdManager = AdManager.getInstance(context);
        Objects.requireNonNull(mAdManager);
        AdInitRunnable loadAdTask = new AdInitRunnable(mAdManager);
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(loadAdTask, AdManager.loadDelay);

    }

    /**
     * Clears calendarKey so the new instance's first resume shows the view_list fragment.
     * finishAffinity ends this activity and those below it with the same affinity, and then a
     * fresh MainActivity starts with CLEAR_TOP and NEW_TASK.
     */
    public void restartActivity() {
        CalendarConfig.calendarKey = "";
        int enter = android.R.anim.fade_in;
        int exit = android.R.anim.fade_out;
        overridePendingTransition(enter, exit);
        finishAffinity();
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Matches the registration at the end of onCreate. CalendarConfig.prefs is static, so the
        // listener would otherwise outlive this instance.
        CalendarConfig.prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(cv.U(base));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String url = "https://play.google.com/store/apps/developer?id=Example+Studio";
        int id = item.getItemId();
        // more_apps sends an ACTION_VIEW intent for url, and menu_main_search calls
        // onSearchRequested. Every item, handled or not, then goes to the superclass, whose result
        // is returned.
        switch (id) {
            case R.id.more_apps:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                break;
            case R.id.menu_main_search:
                onSearchRequested();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostResume() {

        // Runs on every resume, so values changed in settings (time format, language, default
        // view) take effect on return.
        m frag = null;
        boolean recreate = false;

        if (CalendarConfig.prefs == null) {
            PreferenceManager.setDefaultValues(this, R.xml.pref_general, false);
            CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        // hourCount comes from time_format_list, default "12". Integer.parseInt throws
        // NumberFormatException on a non-numeric stored value.
        CalendarConfig.hourCount = Integer.parseInt(CalendarConfig.prefs.getString("time_format_list", "12"));
        String prefValue = CalendarConfig.prefs.getString("language_list", "hi");
        // language tracks the applied language. A difference means the activity must restart
        // after this resume.
        if (!prefValue.equals(CalendarConfig.language)) {
            recreate = true;
            CalendarConfig.language = prefValue;
        }
        // The fragment is replaced only when view_list differs from calendarKey, so a plain resume
        // keeps the current screen. Example: view_list "day" with calendarKey "month" shows
        // DayFragment, checks nav_day and sets dayKey "day". "reminder", "week" and any other
        // unlisted value fall to CalendarPagerFragment with dayKey "calendar".
        prefValue = CalendarConfig.prefs.getString("view_list", "calendar");
        if (!prefValue.equals(CalendarConfig.calendarKey)) {
            CalendarConfig.calendarKey = prefValue;
            switch (CalendarConfig.calendarKey) {
                case "month":
                    frag = new MonthCalendarFragment();
                    navigationView.setCheckedItem(R.id.nav_month);
                    CalendarConfig.dayKey = "month";
                    break;
                case "day":
                    frag = new DayFragment();
                    navigationView.setCheckedItem(R.id.nav_day);
                    CalendarConfig.dayKey = "day";
                    break;
                case "choghadiya":
                    frag = new DatePagerFragment();
                    navigationView.setCheckedItem(R.id.nav_lanvomex);
                    CalendarConfig.dayKey = "choghadiya";
                    break;
                case "sunmoon":
                    frag = new DayPagerFragment();
                    navigationView.setCheckedItem(R.id.nav_sunmoon);
                    CalendarConfig.dayKey = "sunmoon";
                    break;
                case "upcoming":
                    frag = new EventsFragment();
                    navigationView.setCheckedItem(R.id.nav_upcoming);
                    CalendarConfig.dayKey = "upcoming";
                    break;
                case "horoscope":
                    frag = new SignGridFragment();
                    navigationView.setCheckedItem(R.id.nav_horoscope);
                    CalendarConfig.dayKey = "horoscope";
                    break;

                default:
                    frag = new CalendarPagerFragment();
                    navigationView.setCheckedItem(R.id.nav_calendar);
                    CalendarConfig.dayKey = "calendar";
                    break;
            }
            showFragment(frag);
        }

        // Runs after language is updated, so the restarted instance sees a match and does not
        // restart again.
        if (recreate) restartActivity();

        // Same alarm check as in onCreate, repeated on each resume while alarm_state is not true.
        if (!CalendarConfig.prefs.getBoolean("alarm_state", false)) {
            new BootReceiver().scheduleAlarm(this);
        }

        super.onPostResume();
    }

    @Override
    @SuppressWarnings({"ResultOfMethodCallIgnored", "StatementWithEmptyBody", "unused"})
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        final m fragment;

        // Each drawer item sets calendarKey, later saved as view_list, and dayKey, which becomes
        // the fragment tag. nav_week stores "week" but shows MonthCalendarFragment under dayKey
        // "month".
        int id = item.getItemId();

        if (id == R.id.nav_month) {
            fragment = new MonthCalendarFragment();
            CalendarConfig.calendarKey = "month";
            CalendarConfig.dayKey = "month";
        } else if (id == R.id.nav_week) {
            CalendarConfig.calendarKey = "week";
            fragment = new MonthCalendarFragment();
            CalendarConfig.dayKey = "month";
        } else if (id == R.id.nav_day) {
            fragment = new DayFragment();
            CalendarConfig.calendarKey = "day";
            CalendarConfig.dayKey = "day";
        } else if (id == R.id.nav_sunmoon) {
            fragment = new DayPagerFragment();
            CalendarConfig.calendarKey = "sunmoon";
            CalendarConfig.dayKey = "sunmoon";
        } else if (id == R.id.nav_horoscope) {
            fragment = new SignGridFragment();
            CalendarConfig.calendarKey = "horoscope";
            CalendarConfig.dayKey = "horoscope";
        } else if (id == R.id.nav_lanvomex) {
            fragment = new DatePagerFragment();
            CalendarConfig.calendarKey = "choghadiya";
            CalendarConfig.dayKey = "choghadiya";
        } else if (id == R.id.nav_upcoming) {
            fragment = new EventsFragment();
            CalendarConfig.calendarKey = "upcoming";
            CalendarConfig.dayKey = "upcoming";
        } else if (id == R.id.nav_reminder) {
            fragment = new RecurringEventsFragment();
            CalendarConfig.calendarKey = "reminder";
            CalendarConfig.dayKey = "reminder";
        } else if (id == R.id.nav_settings) {
            // Settings saves the current view, opens SettingsActivity, closes the drawer and
            // returns without a fragment change. On return, onPostResume swaps the screen only if
            // view_list was changed there.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("view_list", CalendarConfig.calendarKey).apply();
            Intent settingsIntent = new Intent(this, net.jalvilio.sindhitipno.preference.SettingsActivity.class);
            startActivity(settingsIntent);
            fragment = null;
            drawerLayout.b(Gravity.START);
            return true;
        } else {
            // Any other id (the calendar item) shows the month grid.
            fragment = new CalendarPagerFragment();
            CalendarConfig.calendarKey = "calendar";
            CalendarConfig.dayKey = "calendar";
        }
        drawerLayout.b(Gravity.START);

        // Default to pref
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Saving the choice as view_list makes the next onPostResume find it equal to calendarKey,
        // so it does not swap the fragment back.
        sp.edit().putString("view_list", CalendarConfig.calendarKey).apply();

        if (fragment != null) {
            showFragment(fragment);
        }
        return true;
    }

    /**
     * Only a language change is handled. The new locale is applied to resources, and language
     * is set before the restart so the restarted activity does not see a mismatch.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        switch (key) {
            case "language_list":
                Configuration config;
                // The stored code (default "hi") becomes both the JVM default locale and the
                // resources' configuration before the restart.
                String lang = sp.getString(key, "hi");
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                Resources res = getResources();
                config = res.getConfiguration();
                config.locale = locale;
                res.updateConfiguration(config, res.getDisplayMetrics());

                CalendarConfig.language = lang;
                restartActivity();
                break;
        }
    }
}
