/*
 * Walks through the settings screens the way a user would and checks that each choice is stored
 * and then honoured by the main screen after the restart that settings triggers. tap and pick
 * click rows in the preference list and in the latest list dialog, and each idles so the click's
 * effects are in place before any assertion. swatches and shownColor read the colour picker's
 * swatches by drawing them. The first test changes city, start view, time format, digits, alarm
 * time, primary colour and language in that sequence. The second test covers the other settings
 * activity, which is built on a plain view tree.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.calendar.CalendarConfig;
import app.calendar.fragment.MonthCalendarFragment;
import app.widget.ColorSwatchView;

import java.util.ArrayList;
import java.util.List;

import net.jalvilio.sindhitipno.activity.MainActivity;
import net.jalvilio.sindhitipno.activity.SelectCityActivity;
import net.jalvilio.sindhitipno.preference.SettingActivity;
import net.jalvilio.sindhitipno.preference.SettingsActivity;
import net.jalvilio.sindhitipno.preference.TimePreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics mode makes drawing produce real pixels, which shownColor reads back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTestSupport {

    /**
     * Finds the preference's row by identity in the fragment's list adapter and clicks it. The
     * preference is fetched again after idle so the caller sees its updated state. Fails when the
     * key is not in the list.
     */
    private static Preference tap(SettingsActivity settings, String key) {
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int n = 0; n < list.getAdapter().getCount(); n++) {
            if (list.getAdapter().getItem(n) == fragment.findPreference(key)) {
                list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
                idle();
                return fragment.findPreference(key);
            }
        }
        throw new AssertionError("No preference " + key);
    }

    private static void pick(int index) {
        // Always uses the most recent dialog, so any dialog opened by an earlier tap has to be
        // closed first unless it is the one meant.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        idle();
    }

    /**
     * Collects swatches depth first, so they come out in layout order, which the indexes used in
     * the test rely on.
     */
    private static void swatches(View view, List<ColorSwatchView> out) {
        if (view instanceof ColorSwatchView) out.add((ColorSwatchView) view);
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) swatches(((ViewGroup) view).getChildAt(n), out);
        }
    }

    private static int shownColor(ColorSwatchView swatch) {
        // The swatch must already be laid out with a non-zero size, because a bitmap cannot be
        // created with zero width or height. The pixel is sampled at half the width and a quarter
        // of the height.
        Bitmap bitmap = Bitmap.createBitmap(swatch.getWidth(), swatch.getHeight(), Bitmap.Config.ARGB_8888);
        swatch.draw(new Canvas(bitmap));
        return bitmap.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 4);
    }

    @Test
    public void eachPreferenceIsChangedAndTheMainScreenFollows() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        MainActivity main = start(MainActivity.class, null);
        main.drawerLayout.openDrawer(8388611);
        findText(main.navigationView, main.getString(R.string.action_settings)).performClick();
        SettingsActivity settings = start(SettingsActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.title_activity_settings), settings.getActionBar().getTitle().toString());
        // New Delhi, India is the summary before any city is chosen. Tapping it opens the city
        // picker with FORCE_OPEN set.
        assertEquals("New Delhi, India", tap(settings, "city").getSummary().toString());
        Intent city = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), city.getComponent().getClassName());
        assertTrue(city.getBooleanExtra("FORCE_OPEN", false));

        tap(settings, "view_list");
        // Choice 1 of view_list makes the month view the start screen, which is confirmed after
        // the restart below.
        pick(1);
        assertEquals(main.getString(R.string.menu_month_view), tap(settings, "view_list").getSummary().toString());
        // Tapping view_list again to read its summary reopened its dialog. That dialog is closed
        // so the next pick targets the dialog meant for it.
        ShadowDialog.getLatestDialog().dismiss();
        tap(settings, "time_format_list");
        // Choice 1 of time_format_list is what later yields an hourCount of 24.
        pick(1);
        // Turns English digits on, which the day-of-year check after the restart relies on.
        tap(settings, "pref_english_numbers");

        TimePreference time = (TimePreference) tap(settings, "time_pref");
        time.picker.setHour(7);
        time.picker.setMinute(45);
        ((AlertDialog) time.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Upper-casing makes the check independent of the letter case the locale uses for AM and
        // PM.
        assertEquals("7:45 AM", time.getSummary().toString().toUpperCase());
        assertFalse(prefs.getBoolean("alarm_state", true));

        tap(settings, "primary_color");
        List<ColorSwatchView> shown = new ArrayList<>();
        swatches(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        // Eleven swatches, in layout order; index 5 is the one confirmed below.
        assertEquals(11, shown.size());
        ColorSwatchView blue = shown.get(5);
        assertEquals(0xFF039BE5, shownColor(blue));
        assertEquals(0xFFD50000, shownColor(shown.get(1)));
        blue.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the colour makes settings start an intent that restarts the main screen.
        Intent restart = Shadows.shadowOf(settings).getNextStartedActivity();

        // Clearing the cached preferences makes the next MainActivity read the changed values
        // instead of the ones the first instance loaded.
        CalendarConfig.prefs = null;
        MainActivity again = start(MainActivity.class, restart);
        TypedValue primary = new TypedValue();
        again.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        assertEquals(0xFF039BE5, primary.data);
        assertTrue(again.p().I("month") instanceof MonthCalendarFragment);
        assertEquals(24, CalendarConfig.hourCount);
        // The day of the year appears in plain digits because English numbers were turned on.
        findText(again.navigationView.s_2.n, String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)));

        SettingsActivity second = start(SettingsActivity.class, new Intent(again, SettingsActivity.class));
        tap(second, "language_list");
        // Choosing a language finishes settings and has the main screen start MainActivity again.
        pick(0);
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingActivityListsRootPreferencesAndATapChangesThem() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        SettingActivity settings = start(SettingActivity.class, null);
        View root = settings.findViewById(R.id.settings);
        ((View) findText(root, settings.getString(R.string.pref_english_numbers)).getParent().getParent()).performClick();
        assertTrue(prefs.getBoolean("pref_english_numbers", false));
        ((View) findText(root, settings.getString(R.string.pref_title_language)).getParent().getParent()).performClick();
        // Language choice 0 is stored as en, and the screen then shows English.
        pick(0);
        assertEquals("en", prefs.getString("language_list", ""));
        findText(root, "English");
    }
}
