/*
 * Reads user settings to localize digits, pick the context's theme and set the app language. The
 * digit preference comes from the shared UserPrefs instance, which the constructor creates on
 * first use. Theme and language come from CalendarConfig.prefs, which applyTheme and applyLanguage
 * each load with the pref_general defaults if no earlier call has, so either may run first. Both
 * write their results back to static CalendarConfig fields.
 */
package app.lanvomex.notify;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import app.calendar.CalendarConfig;

import app.ads.UserPrefs;

import java.util.Locale;

public class SettingsHelper {
    public UserPrefs settingsStore;
    public Context context;

    public SettingsHelper(Context context) {
        this.context = context;
        // Created once with the application context and shared by every later helper.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs(context.getApplicationContext());
        }
        this.settingsStore = UserPrefs.instance;
    }

    // Replaces each digit with its localized form unless English numerals are preferred
    public String localizeNumber(String number) {
        // The preference defaults to false, so digits are localized unless the user opts in to
        // English ones.
        if (settingsStore.prefs.getBoolean("pref_english_numbers", false)) {
            return number;
        } else {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < number.length(); i++) {
                // Each character is parsed as one digit and used as an index into R.array.digit,
                // so "12" becomes digit[1] followed by digit[2]; a non-digit character such as '-'
                // or ':' throws NumberFormatException.
                Integer n = Integer.parseInt(String.valueOf(number.charAt(i)));
                builder.append(context.getResources().getStringArray(R.array.digit)[n]);
            }

            return builder.toString();
        }
    }

    // Picks the theme matching the stored primary colour
    public void applyTheme() {
        if (CalendarConfig.prefs == null) {
            PreferenceManager.setDefaultValues(context, R.xml.pref_general, false);
            CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        // The colour is masked to its low 24 bits and printed as six uppercase hex digits, so
        // 0xFF039BE5 becomes "#039BE5" and selects Google_Blue.
        CalendarConfig.themeColor = CalendarConfig.prefs.getInt("primary_color", R.color.md_blue_grey_500);
        String colorHex = String.format("#%06X", (0xFFFFFF & CalendarConfig.themeColor));

        // setTheme only affects views inflated after it, so this must run before the layout is
        // set.
        switch (colorHex) {
            case "#9C8D73":
                context.setTheme(R.style.Brown);
                break;
            case "#D50000":
                context.setTheme(R.style.Google_Red);
                break;
            case "#FF6600":
                context.setTheme(R.style.AppTheme);
                break;
            case "#33B679":
                context.setTheme(R.style.Yellow_700);
                break;
            case "#0B8043":
                context.setTheme(R.style.Google_Green);
                break;
            case "#039BE5":
                context.setTheme(R.style.Google_Blue);
                break;
            case "#3F51B5":
                context.setTheme(R.style.Blue_500);
                break;
            case "#7986CB":
                context.setTheme(R.style.Blue_Grey_300);
                break;
            case "#8E24AA":
                context.setTheme(R.style.Purple_600);
                break;
            case "#750A64":
                context.setTheme(R.style.Google_Purple);
                break;
            case "#616161":
                context.setTheme(R.style.Google_Grey);
                break;
            // Any unlisted colour falls back to AppTheme and rewrites the stored value, so the
            // next call reads the fallback.
            default:
                context.setTheme(R.style.AppTheme);
                CalendarConfig.prefs.edit().putInt("primary_color", R.color.md_blue_grey_500).apply();
                CalendarConfig.themeColor = R.color.md_blue_grey_500;
                break;
        }


    }

    /**
     * Applies the stored language, "hi" when unset, to both the default Locale and this context's
     * resources, and records it in CalendarConfig.language.
     */
    public void applyLanguage() {
        if (CalendarConfig.prefs == null) {
            PreferenceManager.setDefaultValues(context, R.xml.pref_general, false);
            CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        String language = CalendarConfig.prefs.getString("language_list", "hi");

        Locale localeObject = new Locale(language);
        // Locale.setDefault changes the default for the whole process, not just this context.
        Locale.setDefault(localeObject);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = localeObject;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        CalendarConfig.language = language;
    }

}
