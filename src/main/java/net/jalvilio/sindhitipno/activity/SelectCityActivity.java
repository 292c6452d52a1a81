/*
 * Lets the user choose a country and then a city from the cities table through two autocomplete
 * fields and saves the chosen place as JSON under the "city" preference before opening
 * MainActivity. In onCreate a saved city and no FORCE_OPEN extra make it start MainActivity and
 * finish. Each change in the country field lists countries starting with the typed text; each
 * change in the city field first checks that the country text matches a row and then lists that
 * country's cities starting with the typed text. The submit button repeats the check for both
 * fields, reads the first matching row into a PlaceInfo and stores it. The try block only guards
 * the setup done during onCreate, not the listeners when they run later.
 */
package net.jalvilio.sindhitipno.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import app.calendar.CalendarConfig;
import app.db.WorldDatabase;
import app.lanvomex.model.PlaceInfo;
import app.lanvomex.notify.SettingsHelper;

import c.b.a.p;

import d.c.b.b.h.a.cv;
import com.google.gson.Gson;

import java.util.ArrayList;

import net.jalvilio.sindhitipno.R;
import net.jalvilio.sindhitipno.helper.CustomAutoCompleteView;

public class SelectCityActivity extends p {

    /**
     * Starts as an empty PlaceInfo and is replaced on submit by the place read from the matching
     * row.
     */
    public PlaceInfo selectedCity;
    public Button submitButton;
    public CustomAutoCompleteView countryInput, cityInput;
    public WorldDatabase database;
    /**
     * Holds this activity so the anonymous listeners can build adapters and toasts.
     */
    public Context context;
    public ArrayAdapter<String> countryAdapter, cityAdapter;

    /**
     * Single placeholder entry shown before any typing; the listeners replace these arrays with
     * query results.
     */
    public String[] countries = {"Start Typing"};
    public String[] cities = {"Start Typing"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = this;

        SettingsHelper settingsHelper = new SettingsHelper(this);
        settingsHelper.applyLanguage();

        // With false, defaults are written only if they have not been applied before, so saved
        // choices are kept; the shared prefs object is then used by submit to save the city.
        PreferenceManager.setDefaultValues(context, R.xml.pref_general, false);
        CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Absent extra reads as false, so a normal launch with a saved city skips this screen.
        boolean FORCE_OPEN_CITY = getIntent().getBooleanExtra("FORCE_OPEN", false);

        // An empty string stands for no saved city, and it is the same key that submit writes.
        String city = CalendarConfig.prefs.getString("city", "");

        // A saved city jumps to MainActivity and finishes this activity unless FORCE_OPEN is
        // true; its screen is still built below.
        if (!FORCE_OPEN_CITY && !city.equals("")) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_city_select);

        selectedCity = new PlaceInfo();

        // Anything thrown while building the screen is printed, leaving the fields after the
        // failing step without adapters or listeners.
        try {
            database = new WorldDatabase(getBaseContext());

            countryInput = (CustomAutoCompleteView) findViewById(R.id.country_input);
            cityInput = (CustomAutoCompleteView) findViewById(R.id.city_input);
            submitButton = (Button) findViewById(R.id.select_city);

            countryAdapter = new ArrayAdapter<>
                    (this, android.R.layout.simple_dropdown_item_1line, countries);
            countryInput.setAdapter(countryAdapter);

            cityAdapter = new ArrayAdapter<>
                    (this, android.R.layout.simple_dropdown_item_1line, cities);
            cityInput.setAdapter(cityAdapter);

            countryInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Countries starting with the typed text
                    ArrayList<String> results = new ArrayList<>();
                    // Every keystroke opens, queries and closes the database; the "%" suffix makes
                    // this a prefix match, e.g. "In" matches every country beginning with In.
                    SQLiteDatabase db = database.getReadableDatabase();
                    Cursor cursor = db.rawQuery("select distinct country from cities where country like ?",
                            new String[]{s.toString() + "%"});
                    if (cursor.moveToFirst()) {
                        do {
                            results.add(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    db.close();
                    // Copies the results into a fresh array sized to the result count, which is
                    // empty when nothing matches.
                    int i = 0;
                    countries = new String[results.size()];
                    for (String result : results) {
                        countries[i] = result;
                        i++;
                    }
                    // The old adapter still wraps the previous array, so a new adapter over the
                    // new array is what makes the suggestions change.
                    countryAdapter.notifyDataSetChanged();
                    countryAdapter = new ArrayAdapter<String>
                            (context, android.R.layout.simple_dropdown_item_1line, countries);
                    countryInput.setAdapter(countryAdapter);

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            cityInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The entered country must exist before cities are suggested
                    SQLiteDatabase countryDb = database.getReadableDatabase();
                    Cursor countryCursor = countryDb.rawQuery("select distinct country from cities where country like ?",
                            new String[]{countryInput.getText().toString()});
                    boolean countryCheck;
                    // Only the row count matters; the database is closed only on the failing
                    // branch.
                    if (countryCursor.getCount() > 0) {
                        countryCursor.close();
                        countryCheck = true;
                    } else {
                        countryCursor.close();
                        countryDb.close();
                        countryCheck = false;
                    }
                    if (countryCheck) {
                        ArrayList<String> results = new ArrayList<>();
                        SQLiteDatabase cityDb = database.getReadableDatabase();
                        // Both fields go in as bound parameters, e.g. country "India" and city
                        // text "Mu" give cities in India starting with Mu.
                        Cursor cityCursor = cityDb.rawQuery("select distinct city from cities where country like ? and city like ?",
                                new String[]{countryInput.getText().toString(), s.toString() + "%"});
                        if (cityCursor.moveToFirst()) {
                            do {
                                results.add(cityCursor.getString(0));
                            } while (cityCursor.moveToNext());
                        }
                        cityCursor.close();
                        cityDb.close();
                        int i = 0;
                        cities = new String[results.size()];
                        for (String result : results) {
                            cities[i] = result;
                            i++;
                        }
                        // Same adapter swap as for countries, so the city suggestions follow the
                        // new array.
                        cityAdapter.notifyDataSetChanged();
                        cityAdapter = new ArrayAdapter<String>
                                (context, android.R.layout.simple_dropdown_item_1line, cities);
                        cityInput.setAdapter(cityAdapter);
                    } else {
                        // Shown after every city keystroke while the country text matches no row.
                        Toast.makeText(context, "Please select appropriate Country", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SQLiteDatabase checkDb = database.getReadableDatabase();
                    // Both fields must match the same row exactly, ignoring ASCII case; otherwise
                    // the invalid toast below is shown and nothing is saved.
                    Cursor checkCursor = checkDb.rawQuery("select distinct country from cities where country like ? and city like ?",
                            new String[]{countryInput.getText().toString(), cityInput.getText().toString()});
                    boolean validCheck;
                    if (checkCursor.getCount() > 0) {
                        checkCursor.close();
                        validCheck = true;
                    } else {
                        checkCursor.close();
                        checkDb.close();
                        validCheck = false;
                    }
                    if (validCheck) {
                        PlaceInfo placeInfo = null;
                        SQLiteDatabase cityDb = database.getReadableDatabase();
                        Cursor cityCursor = cityDb.rawQuery("select *  from cities where country like ? and city like ?",
                                new String[]{countryInput.getText().toString(), cityInput.getText().toString()});
                        if (cityCursor.moveToFirst()) {
                            // Columns 0 and 1 are taken as strings and columns 2 and 3 are parsed
                            // as doubles, so a non-numeric value there throws here, outside the
                            // setup try block.
                            placeInfo = new PlaceInfo(cityCursor.getString(0), cityCursor.getString(1),
                                    Double.valueOf(cityCursor.getString(2)).doubleValue(),
                                    Double.valueOf(cityCursor.getString(3)).doubleValue(), 0.0);
                            cityCursor.close();
                        } else {
                            cityCursor.close();
                            cityDb.close();
                        }
                        selectedCity = placeInfo;
                        // Serializing with Gson makes the saved city a JSON string under "city",
                        // the key that lets later launches skip this screen.
                        String placeStr = new Gson().toJson(selectedCity);
                        CalendarConfig.prefs.edit().putString("city", placeStr).apply();

                        Intent intent = new Intent(context, MainActivity.class);
                        // Clearing the task removes this screen from the back stack, so back from
                        // MainActivity does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "Invalid City or Country", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(cv.U(newBase));
    }
}
