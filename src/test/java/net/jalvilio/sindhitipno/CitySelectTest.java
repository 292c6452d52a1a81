/*
 * Covers SelectCityActivity: country suggestions as you type, the city saved as JSON in
 * preferences, and restarting the main screen on a cleared task. It also checks the early exit
 * taken when a city is already saved and FORCE_OPEN is absent. Bad input must only raise a toast
 * and leave the saved city unchanged.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.jalvilio.sindhitipno.activity.MainActivity;
import net.jalvilio.sindhitipno.activity.SelectCityActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class CitySelectTest extends AppTestSupport {

    @Test
    public void cityChosenFromTheSunViewIsSavedAndShownThere() {
        setPref("language_list", "en");
        // The "sunmoon" view puts the current city's name on the main screen, so tapping that name
        // opens the city picker.
        setPref("view_list", "sunmoon");
        MainActivity main = start(MainActivity.class, null);
        findText(main.getWindow().getDecorView(), "New Delhi, India").performClick();
        // The Intent that MainActivity tried to start is passed on as is, so the picker opens with
        // the extras that the city tap put on it.
        SelectCityActivity select = start(SelectCityActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        AutoCompleteTextView country = select.findViewById(R.id.country_input), city = select.findViewById(R.id.city_input);

        country.setText("uni");
        // "uni" matches these three countries in this order. The assertion fails if the adapter's
        // filtering or ordering changes.
        assertEquals(List.of("United Arab Emirates", "United Kingdom", "United States"), suggestions(country));
        country.setText("United Kingdom");
        city.setText("Lo");
        assertEquals(List.of("London"), suggestions(city));
        city.setText("London");
        select.findViewById(R.id.select_city).performClick();

        // The whole stored string is compared, so the field order and number formats of the JSON
        // written for the chosen place are fixed by this assertion.
        assertEquals("{\"title\":\"United Kingdom\",\"address\":\"London\",\"latitude\":51.5074,\"longitude\":-0.1278,"
                + "\"elevation\":0.0}", android.preference.PreferenceManager.getDefaultSharedPreferences(select)
                .getString("city", ""));
        Intent next = Shadows.shadowOf(select).getNextStartedActivity();
        // The flags must be exactly NEW_TASK | CLEAR_TASK and nothing else. These flags make the
        // new main screen replace the old task instead of stacking on top of it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        MainActivity again = start(MainActivity.class, next);
        // The restarted main screen must read the new city back from preferences and show it as
        // "City, Country".
        findText(again.getWindow().getDecorView(), "London, United Kingdom");
    }

    @Test
    public void unknownCountryAndInvalidPairOnlyToast() {
        // The first start of MainActivity is what leaves a saved city behind, and the skip below
        // depends on it.
        start(MainActivity.class, null);
        // Opened without FORCE_OPEN while a city is saved, it goes on to the main screen and closes.
        SelectCityActivity skipped = start(SelectCityActivity.class, null);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
        SelectCityActivity select = start(SelectCityActivity.class,
                new Intent().putExtra("FORCE_OPEN", true));
        AutoCompleteTextView country = select.findViewById(R.id.country_input), city = select.findViewById(R.id.city_input);
        country.setText("Narnia");
        // Typing into the city field while the country matches no entry raises a toast, without
        // any tap on the select button.
        city.setText("Ca");
        assertEquals("Please select appropriate Country", ShadowToast.getTextOfLatestToast());

        country.setText("India");
        city.setText("London");
        // Both names exist, but London is not a city of India, so the pair is refused.
        select.findViewById(R.id.select_city).performClick();
        assertEquals("Invalid City or Country", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(select).getNextStartedActivity());
        // The saved place still parses to New Delhi, which shows the refused choice was never
        // written.
        assertEquals("New Delhi", new com.google.gson.Gson().fromJson(android.preference.PreferenceManager.getDefaultSharedPreferences(select)
                .getString("city", ""), app.lanvomex.model.PlaceInfo.class).address);
    }

    private static List<String> suggestions(AutoCompleteTextView field) {
        ListAdapter adapter = field.getAdapter();
        List<String> out = new ArrayList<>();
        for (int k = 0; k < adapter.getCount(); k++) out.add((String) adapter.getItem(k));
        return out;
    }
}
