/*
 * Shows the sunrise and sunset times for one day at the place saved in preferences. The day comes
 * from the date_tag argument. The place comes from a JSON string under the key city, which Gson
 * parses into a PlaceInfo. Tapping the city name opens SelectCityActivity. T passes the
 * coordinates to AstroCalculator and formats its results with formatTime, which follows
 * CalendarConfig.hourCount and localizes digits through SettingsHelper.
 */
package app.calendar.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AstroCalculator;
import app.calendar.CalendarConfig;
import app.lanvomex.model.PlaceInfo;
import app.lanvomex.notify.SettingsHelper;

import c.j.b.a.b_2;
import c.o.a.m;
import c.o.a.p;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;
import net.jalvilio.sindhitipno.activity.SelectCityActivity;

/**
 * Just show todays sun-rise sun-set time.
 *
 */
@SuppressWarnings("deprecation")
public class SunTimesFragment extends m {

    /**
     * Set in N only when the attaching context implements Callbacks; otherwise it stays null.
     */
    public Callbacks callbacks;
    public Context context;

    public SettingsHelper helper;
    /**
     * Per instance, unlike the static anchors of the pager fragments; it defaults to now until Q
     * reads date_tag.
     */
    public Calendar currentDate = Calendar.getInstance(Locale.ENGLISH);

    public SunTimesFragment() {
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        Bundle b = this.s;
        if (b != null) {
            currentDate.setTimeInMillis(b.getLong("date_tag"));
        }
    }

    @Override
    public View T(LayoutInflater i, ViewGroup c, Bundle b) {
        View v = i.inflate(R.layout.fragment_sun_timings, c, false);
        context = i();
        final p activity = (p) context;
        helper = new SettingsHelper(activity);

        String city = CalendarConfig.prefs.getString("city", "");
        // The preference holds a JSON object whose longitude, latitude, address and title fields
        // are read below.
        PlaceInfo place = new com.google.gson.Gson().fromJson(city, PlaceInfo.class);
        double longitude = place.longitude;
        double latitude = place.latitude;

        TextView cityText = v.findViewById(R.id.cityName);
        TextView dateText = v.findViewById(R.id.date_text);
        TextView sunriseText = v.findViewById(R.id.sunriseText);
        TextView sunsetText = v.findViewById(R.id.sunsetText);
        ImageView sunriseImage = v.findViewById(R.id.sunriseIcon);
        ImageView sunsetImage = v.findViewById(R.id.sunsetIcon);

        sunriseImage.setImageDrawable(b_2.b(context, R.drawable.ic_sunrise_36dp));
        sunsetImage.setImageDrawable(b_2.b(context, R.drawable.ic_sunset_36dp));

        cityText.setText(String.format("%s, %s", place.address, place.title));

        // open City select activity
        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectCityActivity.class);
                intent.putExtra("FORCE_OPEN", true);
                G0(intent);
            }
        });

        String monthCode = String.valueOf(currentDate.get(Calendar.MONTH) + 1);

        // MONTH is 0-based, so March looks up english_month_3; the weekday text from weekdayFormat
        // is used directly as a string resource name.
        int resId = A().getIdentifier("english_month_" + monthCode, "string", context.getPackageName());
        String weekDay = CalendarConfig.weekdayFormat.format(currentDate.getTime());
        int dayResId = A().getIdentifier(weekDay, "string", context.getPackageName());

        // The "%s\n%s %s" pattern puts the weekday on its own line, then the localized day number
        // and the month name.
        String subTitle = String.format("%s\n%s %s", A().getString(dayResId), helper.localizeNumber(String.valueOf(currentDate.get(Calendar.DATE))), A().getString(resId));
        dateText.setText(subTitle);

        // AstroCalculator receives radians: degrees times π/180, so 90 becomes about 1.5708.
        double lon = longitude * (Math.PI / 180);
        double lat = latitude * (Math.PI / 180);
        final int year = currentDate.get(Calendar.YEAR);
        final int month = currentDate.get(Calendar.MONTH);
        final int date = currentDate.get(Calendar.DATE);

        try {
            AstroCalculator calc = null;
            calc = new AstroCalculator(year, (month + 1), date, 0, 0, 1, lon, lat);
            // calculate runs before sunrise and sunset are read; an exception anywhere in this
            // block skips the remaining setText calls.
            calc.calculate();

            Calendar sunrise = Calendar.getInstance(Locale.ENGLISH);
            Calendar sunset = Calendar.getInstance(Locale.ENGLISH);
            sunrise.setTimeInMillis(AstroCalculator.toCalendar(calc.sunrise).getTimeInMillis());
            sunset.setTimeInMillis(AstroCalculator.toCalendar(calc.sunset).getTimeInMillis());

            sunriseText.setText(formatTime(sunrise.getTime()));
            sunsetText.setText(formatTime(sunset.getTime()));

            sunrise.setTimeInMillis(AstroCalculator.toCalendar(calc.moonrise).getTimeInMillis());
            sunset.setTimeInMillis(AstroCalculator.toCalendar(calc.moonset).getTimeInMillis());

        } catch (Exception e) {
            // times stay empty when the calculation fails
        }

        return v;
    }

    @Override
    public void W() {
        P = true;
    }

    /**
     * Formats the time of date in the default time zone, with localized digits. Only hourCount 24
     * and 12 are handled. Hours are not zero-padded, while minutes below 10 get a localized 0 in
     * front, so 6:05 in 24-hour mode reads 6:05.
     */
    public final String formatTime(Date date) {
        int hourCount = CalendarConfig.hourCount;
        Calendar tempCalendar = Calendar.getInstance(Locale.ENGLISH);
        // Returned empty when hourCount is neither 24 nor 12, or when formatting throws.
        String timeTag = "";

        tempCalendar.setTime(date);

        try {
            if (hourCount == 24) {
                int hour = tempCalendar.get(Calendar.HOUR_OF_DAY);
                timeTag = helper.localizeNumber(String.valueOf(hour))
                        + ":"
                        + ((tempCalendar.get(Calendar.MINUTE) < 10) ? helper.localizeNumber("0") : "")
                        + helper.localizeNumber(String.valueOf(tempCalendar.get(Calendar.MINUTE)));
            }else if(hourCount == 12){
                String amPM = "AM";
                int hour = tempCalendar.get(Calendar.HOUR_OF_DAY);
                // 12-hour conversion: hour 0 becomes 12 AM, 12 stays 12 PM and 18 becomes 6 PM;
                // the AM and PM text is not localized.
                if(hour >= 12){ amPM = "PM"; if(hour > 12) hour -= 12;}
                if(hour == 0) hour = 12;
                timeTag = helper.localizeNumber(String.valueOf(hour))
                        + ":"
                        + ((tempCalendar.get(Calendar.MINUTE) < 10) ? helper.localizeNumber("0") : "")
                        + helper.localizeNumber(String.valueOf(tempCalendar.get(Calendar.MINUTE)))
                        + " "
                        + amPM;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return timeTag;
    }

    @Override
    public void N(Context context) {
        super.N(context);

        if (context instanceof Callbacks) {
            callbacks = (Callbacks) context;
        }
    }

    /**
     * Declares no methods; N only checks whether the attaching context implements it.
     */
    public interface Callbacks  {
    }
}
