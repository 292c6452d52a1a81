/*
 * Holds app-wide mutable static settings that other classes read and change directly: a
 * preferences handle, the selected date, a refresh counter, a splash delay and shared
 * English-locale date formats.
 */
package app.calendar;

import android.content.SharedPreferences;

import app.lanvomex.model.DisplayItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CalendarConfig {

    public static String language = "hi";
    public static String dayKey = "day";
    public static String calendarKey = "calendar";

    public static SharedPreferences prefs;
    public static Date selectedDate;

    public static int hourCount = 12;

    public static int refreshCount = 0;
    /**
     * Starts at 600; AssetDatabaseCopier lowers it to 200 when it has to copy a database from
     * assets.
     */
    public static int splashDelay = 600;

    /**
     * Embedded newlines put the full weekday, the short month with the day, and the year on three
     * separate lines.
     */
    public static SimpleDateFormat headerFormat = new SimpleDateFormat("EEEE\nMMM d\nyyyy", Locale.ENGLISH);
    /**
     * Same numeric-month pattern that ReminderDatabase.parseDate uses.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("d-MM-yyyy", Locale.ENGLISH);
    public static SimpleDateFormat dayMonthFormat = new SimpleDateFormat("E, d MMMM", Locale.ENGLISH);
    public static SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
    public static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

    public static int themeColor = 2131099715;

    public static ArrayList<DisplayItem> zodiacSigns;

    // Cycles the counter through 1..100
    public static void advanceRefreshCount() {
        // The reset runs before the increment, so after 100 the next value is 1, never 0.
        if (refreshCount >= 100)
            refreshCount = 0;

        refreshCount = refreshCount + 1;
    }
}
