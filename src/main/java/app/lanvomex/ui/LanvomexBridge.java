/*
 * JavaScript in a WebView hands lanvomex data to processHTML as JSON. The method turns each
 * entry's integer index into a localized name from a string array and formats its UTC start and
 * end through formatDate, which uses formatTime, which uses SettingsHelper.localizeNumber. It
 * stores the results in the text fields. A Runnable posted to the activity's UI thread then copies
 * those fields into the views under rootView. formatDate reads activity, which only processHTML
 * sets, so it must not run before the first processHTML call.
 */
package app.lanvomex.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.calendar.CalendarConfig;

import app.lanvomex.notify.SettingsHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Receives lanvomex JSON from a WebView page and fills the lanvomex views. The text fields hold
 * the values most recently shown.
 */
public class LanvomexBridge {
    /**
     * Shared by formatDate for every conversion; it works in the device's default time zone.
     */
    public Calendar calendar;
    public Context context;
    public String tithi2Text;
    public String tithi2Time;
    public String tithiTime;
    public String tithiText;
    public View rootView;
    public String nakshatraText, nakshatraTime, yogaText, yogaTime, karanaText, karanaTime;
    public String raasiText;
    public SettingsHelper helper;
    public Activity activity;
    /**
     * Drawable id for the current raasi; 0 when no drawable matched, which leaves the icon
     * unchanged.
     */
    public int iconResId;

    public LanvomexBridge(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        // Starting every text as empty lets run() set text and compare tithiText without null
        // checks, even if parsing fails on the first entry.
        tithi2Time = "";
        tithiTime = "";
        tithiText = "";
        tithi2Text="";
        nakshatraText="";
        nakshatraTime="";
        yogaText="";
        yogaTime="";
        karanaText="";
        karanaTime="";
        raasiText="";
        calendar = Calendar.getInstance(Locale.ENGLISH);
         helper = new SettingsHelper(context);

    }
    public final String formatTime(Date lanvomexDate) {
        String hourFormat;
        // CalendarConfig.hourCount picks the style; any value other than 24 or 12 yields an empty
        // string, as does any exception, for example one thrown by localizeNumber.
        int format = CalendarConfig.hourCount;
        Calendar myCal = Calendar.getInstance(Locale.ENGLISH);
        myCal.setTime(lanvomexDate);
        try {
        if (format==24) {
            // Hours are not padded, but minutes under 10 get a localized leading zero, so 9:05
            // prints as "9:05".
            hourFormat = helper.localizeNumber(String.valueOf(myCal.get(Calendar.HOUR_OF_DAY)))+":"+(myCal.get(Calendar.MINUTE)<10?helper.localizeNumber("0"):"")+helper.localizeNumber(String.valueOf(myCal.get(Calendar.MINUTE)));
        }
        else if (format==12) {
            String amPmString = "AM";
            // Hour 0 shows as 12 AM, the noon hour stays 12 PM, and 13:05 becomes "1:05 PM"; the
            // AM/PM suffix is not localized.
            int hour = myCal.get(Calendar.HOUR_OF_DAY);
            if (hour>=12) {
                amPmString = "PM";
                if (hour>12)
                    hour = hour - 12;
            }
            if (hour==0)
                hour = 12;
            hourFormat = helper.localizeNumber(String.valueOf(hour))+":"+(myCal.get(Calendar.MINUTE)<10?helper.localizeNumber("0"):"")+helper.localizeNumber(String.valueOf(myCal.get(Calendar.MINUTE)))+" "+amPmString;
        }
        else {
            return "";
        }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
        return hourFormat;
    }

    // Turns a UTC ISO timestamp into "<month> <day>, <time>"
    public final String formatDate(String lanvomexDate) {
        String value;
        // Only timestamps with milliseconds and a literal Z match; anything else raises
        // ParseException and the method returns an empty string.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        try {
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date1 = dateFormat.parse(lanvomexDate);
            // The parse is in GMT, but the month and day come from the calendar field in the
            // default zone, so an instant near UTC midnight can show the neighbouring day.
            calendar.setTime(date1);
            // Calendar.MONTH is zero-based, hence the +1 to match the resources english_month_1 to
            // english_month_12.
            int value_id=activity.getResources().getIdentifier("english_month_"+(calendar.get(Calendar.MONTH) + 1), "string", activity.getPackageName());
            value=activity.getResources().getString(value_id)+" "+helper.localizeNumber(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)))+", "+formatTime(calendar.getTime());

        } catch (ParseException exception) {
            return "";
        }

        return value;
    }

    // Called from the page's JavaScript with the lanvomex data as JSON
    @JavascriptInterface
    public void processHTML(String json){
        // Requires the context to be an Activity; this also sets the field formatDate depends on.
        activity = (Activity) context;
        // These local view names shadow the fields of the same name, so run() below reads the
        // fields through LanvomexBridge.this.
        TextView tithi1 = rootView.findViewById(R.id.tithi);
        TextView tithi1Time = rootView.findViewById(R.id.tithi1time);
        TextView tithi2 = rootView.findViewById(R.id.tithi2);
        TextView tithi2Time = rootView.findViewById(R.id.tithi2time);

        TextView nakshatra = rootView.findViewById(R.id.nakshatra);
        TextView nakshatraTime = rootView.findViewById(R.id.nakshatratime);
        TextView yoga = rootView.findViewById(R.id.yoga);
        TextView yogaTime = rootView.findViewById(R.id.yogatime);

        TextView karana = rootView.findViewById(R.id.karna);
        TextView karanaTime = rootView.findViewById(R.id.karnatime);
        TextView raasi = rootView.findViewById(R.id.raasi);
        ImageView raasiIcon = rootView.findViewById(R.id.raasi_icon);

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            int tithiIndex = jsonObject.getJSONObject("tithi").getInt("name");
            String tstart1 = jsonObject.getJSONObject("tithi").getString("start");
            String tend1 = jsonObject.getJSONObject("tithi").getString("end");
            // Indices 0 to 14 get the Shukla label and 15 upward Krishna, so index 14 gives its
            // name plus Shukla and 15 its name plus Krishna.
            tithiText = context.getResources().getStringArray(R.array.tithi_names)[tithiIndex] + ", " + (tithiIndex <= 14 ? context.getResources().getString(R.string.Shukla) : context.getResources().getString(R.string.Krishna));
            tithiTime = formatDate(tstart1);
            tithiTime = tithiTime + " - " + formatDate(tend1);

            // The tithi1 entry fills the second tithi row, using the same index rule.
            int nextTithiIndex = jsonObject.getJSONObject("tithi1").getInt("name");
            String tstart2 = jsonObject.getJSONObject("tithi1").getString("start");
            String tend2 = jsonObject.getJSONObject("tithi1").getString("end");
            tithi2Text = context.getResources().getStringArray(R.array.tithi_names)[nextTithiIndex] + ", " + (nextTithiIndex <= 14 ? context.getResources().getString(R.string.Shukla) : context.getResources().getString(R.string.Krishna));
            this.tithi2Time=formatDate(tstart2);
            this.tithi2Time=this.tithi2Time+" - "+formatDate(tend2);

            int nakshatraIndex=jsonObject.getJSONObject("nakshatra").getInt("name");
            String nakstart=jsonObject.getJSONObject("nakshatra").getString("start");
            String nakend=jsonObject.getJSONObject("nakshatra").getString("end");
            nakshatraText=context.getResources().getStringArray(R.array.nakshatra_names)[nakshatraIndex];
            this.nakshatraTime=formatDate(nakstart);
            this.nakshatraTime=this.nakshatraTime+" - "+formatDate(nakend);

            int yogaIndex=jsonObject.getJSONObject("yoga").getInt("name");
            String yogastart=jsonObject.getJSONObject("yoga").getString("start");
            String yogaend=jsonObject.getJSONObject("yoga").getString("end");
            yogaText=context.getResources().getStringArray(R.array.yoga_names)[yogaIndex];
            this.yogaTime=formatDate(yogastart);
            this.yogaTime=this.yogaTime+" - "+formatDate(yogaend);

            int karanaIndex=jsonObject.getJSONObject("karna").getInt("name");
            String karstart=jsonObject.getJSONObject("karna").getString("start");
            String karend=jsonObject.getJSONObject("karna").getString("end");
            karanaText=context.getResources().getStringArray(R.array.karna_names)[karanaIndex];
            this.karanaTime=formatDate(karstart);
            this.karanaTime=this.karanaTime+" - "+formatDate(karend);

            // The raasi name keys two lookups: a string resource named name plus "_hi" and a
            // drawable named name. A missing drawable leaves iconResId at 0, while a missing
            // string makes getString throw and leaves raasiText as the raw name.
            raasiText=jsonObject.getJSONObject("raasi").getString("name");
            int value_id=context.getResources().getIdentifier(raasiText+"_hi", "string", context.getPackageName());
            iconResId=context.getResources().getIdentifier(raasiText, "drawable", context.getPackageName());
            raasiText=context.getResources().getString(value_id);
        }catch (Exception exception) {

        }
        // JavascriptInterface calls arrive off the UI thread, so view updates are posted to it;
        // run() reads the fields at the moment it executes.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    tithi1.setText(tithiText);
                    tithi1Time.setText(tithiTime);

                    // The second tithi row is hidden when its full text, paksha label included,
                    // equals the first.
                    if (tithiText.equals(tithi2Text)) {
                        tithi2.setVisibility(View.GONE);
                        tithi2Time.setVisibility(View.GONE);
                    } else {
                        tithi2.setVisibility(View.VISIBLE);
                        tithi2Time.setVisibility(View.VISIBLE);
                        tithi2.setText(tithi2Text);
                        tithi2Time.setText(LanvomexBridge.this.tithi2Time);
                    }

                    nakshatra.setText(nakshatraText);
                    nakshatraTime.setText(LanvomexBridge.this.nakshatraTime);
                    yoga.setText(yogaText);
                    yogaTime.setText(LanvomexBridge.this.yogaTime);
                    karana.setText(karanaText);
                    karanaTime.setText(LanvomexBridge.this.karanaTime);
                    raasi.setText(raasiText);
                    if (iconResId != 0)
                        raasiIcon.setImageResource(iconResId);
                }
                catch (Exception ex) {
                    // Errors while updating views are reported to Crashlytics instead of being
                    // thrown.
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
        });
    }
}
