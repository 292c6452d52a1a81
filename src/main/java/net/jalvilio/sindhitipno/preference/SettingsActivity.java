/*
 * Shows the general settings through a legacy PreferenceFragment placed in the activity's content
 * view, with the action bar and status bar tinted by CalendarConfig.themeColor. A shared listener
 * makes each bound list preference show the label of its chosen value, and bindSummary installs it
 * and runs it once with the stored value. The language list then gets its own listener, which
 * finishes the task's activities when the language really changes. The city entry shows the saved
 * place parsed from JSON and opens SelectCityActivity when tapped.
 */
package net.jalvilio.sindhitipno.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import app.calendar.CalendarConfig;
import app.lanvomex.model.PlaceInfo;
import app.lanvomex.settings.AppCompatPreferenceActivity;

import d.c.b.b.h.a.cv;
import com.google.gson.Gson;

import java.util.List;

import net.jalvilio.sindhitipno.activity.SelectCityActivity;

/**
 * Setting Activity
 *
 */
public class SettingsActivity extends AppCompatPreferenceActivity {

    /**
     * Maps a new value to a summary and always returns true so the change is kept. For a
     * ListPreference with values {"a","b"} and entries {"First","Second"}, the value "b" gives
     * index 1 and the summary "Second"; an unknown value gives index -1 and clears the summary.
     * Other preference types show the raw string.
     */
    public static Preference.OnPreferenceChangeListener summaryListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // value must be non-null; bindSummary passes "" when nothing is stored, so its first
            // call never sees null.
            String stringValue = value.toString();
            CharSequence summary = stringValue;

            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int prefIndex = listPreference.findIndexOfValue(stringValue);
                if (prefIndex >= 0) {
                    CharSequence[] labels = listPreference.getEntries();
                    summary = labels[prefIndex];
                } else {
                    summary = null;
                }
            }
            preference.setSummary(summary);
            return true;
        }
    };

    /**
     * Change the value of the summary accordingly
     */
    public static void bindSummary(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(summaryListener);

        // Trigger the listener immediately with the preference current value stored
        summaryListener.onPreferenceChange(
                preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""
                )
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.b.a.f_2 actionBar = getDelegate().l();
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.n(true);
            // themeColor is read only here and for the status bar below, so both bars match and a
            // later change shows only when the activity is created again.
            actionBar.l(new ColorDrawable(CalendarConfig.themeColor));
            actionBar.s(2131820866);
        }
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(CalendarConfig.themeColor);
        // The fragment replaces whatever is in android.R.id.content, so the activity needs no
        // layout of its own.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }

    @Override
    public boolean onIsMultiPane() {
        // Two panes only on xlarge screens: the masked size class is compared with
        // SCREENLAYOUT_SIZE_XLARGE, so large and smaller screens get false.
        return (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }


    @Override
    public void attachBaseContext(Context context) {
        // Whatever context cv.U returns becomes the base context, so this activity's resource
        // lookups go through it.
        context = cv.U(context);
        super.attachBaseContext(context);
    }

    // No headers; the settings fragment is shown directly.
    @Override
    @TargetApi(11)
    public void onBuildHeaders(List<PreferenceActivity.Header> target) {
    }

    @Override
    public boolean isValidFragment(String fragmentName) {
        // Only PreferenceFragment and SettingsFragment may be loaded by class name through the
        // activity's intent; any other fragment name is refused.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || SettingsFragment.class.getName().equals(fragmentName);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * This fragment shows the general preferences.
     */
    @TargetApi(11)
    public static class SettingsFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The XML must be loaded before any findPreference call, or the lookups below return
            // null.
            addPreferencesFromResource(2132017153);
            setHasOptionsMenu(true);
            bindSummary(findPreference("language_list"));

            bindSummary(findPreference("view_list"));
            bindSummary(findPreference("time_format_list"));
            // A preference holds a single change listener, so this replaces the summary listener
            // that bindSummary just attached to language_list.
            findPreference("language_list").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // closes all activities when the language changes
                    if (!CalendarConfig.language.equals(newValue)) {
                        getActivity().finishAffinity();
                    }
                    // Choosing the language already in CalendarConfig.language closes nothing, and
                    // returning true still stores the value.
                    return true;
                }
            });

            Preference city = findPreference("city");
            try {
                // The stored city is PlaceInfo JSON, and the summary joins address and title, e.g.
                // "X, Y". An empty string parses to null, so reading address throws and the catch
                // leaves the summary as it was.
                PlaceInfo cityInfo = new Gson().fromJson(CalendarConfig.prefs.getString("city", ""), PlaceInfo.class);
                city.setSummary(cityInfo.address+ ", " +cityInfo.title);
            } catch (Exception e) {
                //exception may occur when location is not set yet
            }

            city.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(getActivity(), SelectCityActivity.class);
                    // Each tap opens the city picker with FORCE_OPEN set to true, and returning
                    // true marks the click as handled.
                    intent.putExtra("FORCE_OPEN", true);
                    startActivity(intent);
                    return true;
                }
            });
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            // The Up button arrives as android.R.id.home and is handled like Back; other items get
            // the default handling.
            if (id == android.R.id.home) {
                getActivity().onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }
}
