package app.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.lanvomex.calendar.R;
import app.calendar.CalendarConfig;
import app.lanvomex.notify.SettingsHelper;

/**
 * Fetches a horoscope text and a date or period label for one sign and shows them in the given
 * views.
 */
public class HoroscopeTask extends AsyncTask<String, String, Boolean> {
    public String name, period, sign, horoscope = "", resultText = "";
    public Context context;

    public ProgressBar progressBar;
    public TextView horoscopeView, dateView;

    public HoroscopeTask(Context context, ProgressBar progressBar, TextView horoscopeView, TextView dateView, String name, String sign, String period) {
        this.progressBar = progressBar;
        this.horoscopeView = horoscopeView;
        this.dateView = dateView;
        this.name = name;
        this.sign = sign;
        this.period = period;
        this.horoscope = "";
        this.resultText = "";
        this.context = context;
        new SettingsHelper(context);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Both fields are still empty here, so this clears the views before fetching.
        horoscopeView.setText(this.horoscope);
        dateView.setText(this.resultText);
    }

    @Override
    public Boolean doInBackground(String... params) {
        // Lifts StrictMode limits for this worker thread only.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        name = name.toLowerCase();
        period = period.toLowerCase();

        // Fills CalendarConfig.prefs if still null; with readAgain false, defaults are written
        // only the first time.
        if (CalendarConfig.prefs == null) {
            PreferenceManager.setDefaultValues(context, R.xml.pref_general, false);
            CalendarConfig.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Any language other than "hi" uses the first host.
        String language = CalendarConfig.prefs.getString("language_list", "hi");

        String url = "http://en.service.example/horoscope/" + period + "/" + sign.toLowerCase();
        if (language.equals("hi")) {
            url = "http://hi.service.example/horoscope/" + period + "/" + sign.toLowerCase();
        }

        HttpFetcher dataSource = new HttpFetcher();
        String response;
        try {
            response = dataSource.fetch(url);
            // fetch returns null on failure; the resulting exception lands in the outer catch,
            // leaving both texts empty.
            if (!response.equals("")) {
                JSONObject jsonObject = new JSONObject(response);
                String h = jsonObject.getString("horoscope");

                // Strips the bracket-and-escaped-quote wrapper, then any leftover brackets, e.g.
                // [\"Good day\"] becomes Good day; brackets inside the text are removed too.
                h = h.replace("[\\\"", "");
                h = h.replace("\\\"]", "");
                h = h.replace("[", "");
                h = h.replace("]", "");

                horoscope = h;

                switch (period) {
                    case "week":
                    case "month":
                    case "year":
                        resultText = jsonObject.getString(period);
                        break;
                    default:
                        // Other periods read "date" in yyyy-MM-d form and show it as
                        // day-month-year without zero padding.
                        resultText = jsonObject.getString("date");
                        DateFormat format = new SimpleDateFormat("yyyy-MM-d", Locale.ENGLISH);
                        Date convertedDate = null;
                        try {
                            convertedDate = format.parse(resultText);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // If parsing failed, convertedDate is null, setTime throws and is ignored,
                        // so today's date is shown instead.
                        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                        try {
                            calendar.setTime(convertedDate);
                        } catch (Exception e) {
                        }
                        resultText = calendar.get(Calendar.DATE) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);
                }
            }
        } catch (Exception e) {
        }

        // Always null; failure shows only as empty or partial texts, e.g. horoscope set but
        // resultText empty when the period key is missing.
        return null;
    }

    @Override
    public void onPostExecute(Boolean w) {
        super.onPostExecute(w);

        horoscopeView.setText(this.horoscope);
        dateView.setText(this.resultText);
        // Runs on the UI thread, so the views are updated here and the progress bar hidden whether
        // or not the fetch worked.
        progressBar.setVisibility(View.GONE);
    }

}
