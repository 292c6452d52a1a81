/*
 * Shows a random quote on a splash screen while a background thread prepares app state, then opens
 * MainActivity. The thread loads preferences into the shared CalendarConfig fields, schedules an
 * alarm through BootReceiver when alarm_state is false, seeds default reminder types and copies
 * the bundled database if it is missing. It then waits CalendarConfig.splashDelay and, in its
 * finally block, opens MainActivity on the UI thread unless the activity is already finishing. The
 * continue button finishes the splash and opens MainActivity at once, without waiting for the
 * thread's work.
 */
package net.jalvilio.sindhitipno.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.calendar.CalendarConfig;
import app.db.AssetDatabaseCopier;
import app.db.ReminderDatabase;

import c.b.a.p;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.jalvilio.sindhitipno.R;
import net.jalvilio.sindhitipno.helper.BootReceiver;

public class SplashActivity extends p {

    public Context appContext;
    public Button continueButton;
    public String[] quotes;
    public String[] details;
    public TextView quoteText, detailText;
    /**
     * Read from alarm_state on the startup thread; false is what triggers scheduling the alarm.
     */
    public boolean alarmEnabled = false;

    // Fills the reminder table with the default monthly and weekly entries on first run
    public static void addDefaultReminders(SplashActivity activity) {
        // Uses appContext, so it must run after onCreate has set it, as it does from the startup
        // thread.
        ReminderDatabase reminderDatabase = new ReminderDatabase(activity.appContext);
        // Seeds only an empty table, so any existing type, even one, prevents all 15 defaults, 8
        // monthly and 7 weekly, from being added.
        if (reminderDatabase.getReminderTypeCount() == 0) {
            reminderDatabase.addReminderType("Amavasya", "newmoon", "monthly");
            reminderDatabase.addReminderType("Sankashti Chaturthi", "sankashti", "monthly");
            reminderDatabase.addReminderType("Vinayak Chaturthi", "vinayak", "monthly");
            reminderDatabase.addReminderType("Ekadashi", "ekadashi", "monthly");
            reminderDatabase.addReminderType("Purnima", "fullmoon", "monthly");
            reminderDatabase.addReminderType("Pradosh Vrat", "pradoshvrat", "monthly");
            reminderDatabase.addReminderType("Masik Shivaratri", "masikshivratri", "monthly");
            reminderDatabase.addReminderType("Masik Durgashtami", "masikdurgaashtami", "monthly");
            reminderDatabase.addReminderType("Sunday", "Sunday", "weekly");
            reminderDatabase.addReminderType("Monday", "Monday", "weekly");
            reminderDatabase.addReminderType("Tuesday", "Tuesday", "weekly");
            reminderDatabase.addReminderType("Wednesday", "Wednesday", "weekly");
            reminderDatabase.addReminderType("Thursday", "Thursday", "weekly");
            reminderDatabase.addReminderType("Friday", "Friday", "weekly");
            reminderDatabase.addReminderType("Saturday", "Saturday", "weekly");
        }
        reminderDatabase.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        appContext = getApplicationContext();

        Resources res = getResources();
        quotes = res.getStringArray(R.array.quotes);
        details = res.getStringArray(R.array.quote_details);

        quoteText = (TextView) findViewById(R.id.quote_text);
        detailText = (TextView) findViewById(R.id.detail_text);
        continueButton = (Button) findViewById(R.id.continue_button);

        Random rand = new Random();
        // nextInt gives an index from 0 to length minus 1, so the quotes array must not be empty
        // or it throws.
        int randomNum = rand.nextInt(quotes.length);
        quoteText.setText((new StringBuilder().append("\"").append(quotes[randomNum]).append("\"")).toString());

        // Details share the quote index; if the array is shorter, e.g. 10 quotes and 8 details
        // with index 9, the exception is caught and the detail line is hidden.
        try {
            detailText.setText(details[randomNum]);
        } catch (Exception ex) {
            detailText.setVisibility(View.GONE);
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish comes before starting MainActivity so the startup thread's isFinishing
                // check sees it and does not open a second copy.
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // Runs off the UI thread and writes static CalendarConfig fields that other screens read.
        Thread startupThread = new Thread() {
            @Override
            public void run() {
                try {
                    PreferenceManager.setDefaultValues(appContext, R.xml.pref_general, false);
                    // Stored in the shared static so other screens use the same preferences
                    // object.
                    CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
                    // "hi" is used when language_list is unset. SearchActivity reads language
                    // to pick translated festival names.
                    CalendarConfig.language = CalendarConfig.prefs.getString("language_list", "hi");
                    CalendarConfig.calendarKey = "";
                    alarmEnabled = CalendarConfig.prefs.getBoolean("alarm_state", false);
                    if (!alarmEnabled) {
                        new BootReceiver().scheduleAlarm(appContext);
                    }
                    //Get the first install date
                    PackageManager packageManager = appContext.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(
                            appContext.getPackageName(), 0);
                    final long firstInstallTime = packageInfo.firstInstallTime;
                    final long now = System.currentTimeMillis();
                    Date installDate = new Date(firstInstallTime);
                    Date todayDate = new Date(now);
                    long timeInMilliseconds = todayDate.getTime() - installDate.getTime();
                    // convert truncates to whole days, e.g. three and a half days since install
                    // give 3.
                    int daysSinceInstall = (int) TimeUnit.DAYS.convert(timeInMilliseconds, TimeUnit.MILLISECONDS);
                    String currentDayKey = CalendarConfig.dayKey;
                    addDefaultReminders(SplashActivity.this);
                    //Check whether the database needs to be created
                    AssetDatabaseCopier mAssetDatabaseCopier = new AssetDatabaseCopier(appContext, "SINDHI_TIPNO4");
                    // Only copies the bundled database when none exists, so an existing database
                    // is kept.
                    mAssetDatabaseCopier.copyDatabaseIfMissing();
                    //Show the splash for a threshold period
                    Thread.sleep(CalendarConfig.splashDelay);
                } catch (Exception ex) {
                    // A failure in any step skips the steps after it, but the finally block still
                    // opens MainActivity.
                    ex.printStackTrace();
                } finally {
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    final Intent startingIntent = new Intent(SplashActivity.this, MainActivity.class);
                    // On the UI thread, so a tap on continue that has already finished the splash
                    // is seen and MainActivity opens once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                startActivity(startingIntent);
                                finish();
                            }
                        }
                    });
                }
            }
        };
        startupThread.start();
    }
}
