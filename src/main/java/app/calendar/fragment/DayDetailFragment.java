/*
 * Builds the screen for one date, held in selectedCalendar, which Q copies from the "date_tag"
 * millis in the arguments. T fills a header with the localized weekday, day and month, and shows
 * the saved city read as JSON from the "city" preference. It also fills two lists of eight timed
 * segments: the first splits sunrise to sunset of that date, and the second splits that sunset to
 * the next day's sunrise, both computed by AstroCalculator from the city's coordinates. Each
 * segment's label id comes from the weekday's row in ringsA or ringsB. The segment holding the
 * current clock time becomes currentSegment and is shown with an icon from getIconFor.
 */
package app.calendar.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import c.j.b.a.b_2;
import c.o.a.m;
import c.o.a.p;

import com.google.gson.Gson;

import app.calendar.adapters.EventListAdapter;
import app.ads.AstroCalculator;
import app.calendar.CalendarConfig;
import app.lanvomex.model.PlaceInfo;
import app.lanvomex.model.SerialRecord;
import app.lanvomex.notify.SettingsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.SelectCityActivity;

public class DayDetailFragment extends m {
    public Context context;
    /**
     * Every localizeNumber call in the header and in formatTime goes through this helper, so
     * formatTime needs T to have set it first.
     */
    public SettingsHelper numberFormatter;
    /**
     * Holds the wall-clock time that the segments are tested against; it is set inside the try
     * block on each build.
     */
    public Calendar nowCalendar = Calendar.getInstance(Locale.ENGLISH);
    /**
     * Defaults to the moment this object was created; Q replaces it with the "date_tag" argument
     * when arguments exist.
     */
    public Calendar selectedCalendar = Calendar.getInstance(Locale.ENGLISH);
    /**
     * Cursor pair reused by both segment loops; the start moves to each end, so each loop must
     * reset both, first to sunrise and then to sunset.
     */
    public Calendar rangeStartCalendar = Calendar.getInstance(Locale.ENGLISH);
    public Calendar rangeEndCalendar = Calendar.getInstance(Locale.ENGLISH);
    /**
     * Records shown in timelineViewA (day) and timelineViewB (night), eight each after a full
     * build.
     */
    public List<SerialRecord> rangeItemsA = new ArrayList<>();
    public List<SerialRecord> rangeItemsB = new ArrayList<>();
    /**
     * Seven rows indexed by DAY_OF_WEEK minus one (0 Sunday to 6 Saturday), each holding eight
     * string resource ids for the day segments; entry 7 repeats entry 0.
     */
    public List<List<Integer>> ringsA = new ArrayList<>();
    public List<Integer> ringA0 = new ArrayList<>();
    public List<Integer> ringA1 = new ArrayList<>();
    public List<Integer> ringA2 = new ArrayList<>();
    public List<Integer> ringA3 = new ArrayList<>();
    public List<Integer> ringA4 = new ArrayList<>();
    public List<Integer> ringA5 = new ArrayList<>();
    public List<Integer> ringA6 = new ArrayList<>();
    /**
     * Same layout as ringsA, for the night segments.
     */
    public List<List<Integer>> ringsB = new ArrayList<>();
    public List<Integer> ringB0 = new ArrayList<>();
    public List<Integer> ringB1 = new ArrayList<>();
    public List<Integer> ringB2 = new ArrayList<>();
    public List<Integer> ringB3 = new ArrayList<>();
    public List<Integer> ringB4 = new ArrayList<>();
    public List<Integer> ringB5 = new ArrayList<>();
    public List<Integer> ringB6 = new ArrayList<>();
    /**
     * Last segment found to contain nowCalendar; it stays null when the current time lies in no
     * segment of this date.
     */
    public SerialRecord currentSegment;

    @Override
    public View T(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        this.context = i();
        final p actContext = (p) context;
        numberFormatter = new SettingsHelper(actContext);

        PlaceInfo placeInfo = new Gson().fromJson(CalendarConfig.prefs.getString("city", ""), PlaceInfo.class);
        // init the layout
        View view = inflater.inflate(2131492927, containerView, false);
        final TextView dateLabel = (TextView) view.findViewById(2131296431);
        TextView cityLabel = (TextView) view.findViewById(2131296401);
        ListView timelineViewA = (ListView) view.findViewById(2131296433);
        ListView timelineViewB = (ListView) view.findViewById(2131296675);

        TextView labelTextView = (TextView) view.findViewById(2131296425);
        TextView valueTextView = (TextView) view.findViewById(2131296426);
        dateLabel.setText(CalendarConfig.headerFormat.format(selectedCalendar.getTime()));

        // MONTH is zero-based, so March gives 3 and the key "english_month_3"; a string resource
        // must carry exactly that name.
        String month = String.valueOf(selectedCalendar.get(Calendar.MONTH) + 1);
        String monthKey = "english_month_" + month;
        // getIdentifier returns 0 when no string resource has that name.
        int monthResId = A().getIdentifier(monthKey, "string", context.getPackageName());

        // The formatted weekday text itself serves as a resource name, so the format's output must
        // match a string resource name.
        String dayName = CalendarConfig.weekdayFormat.format(selectedCalendar.getTime());
        int dayResId = A().getIdentifier(dayName, "string", context.getPackageName());

        // Two lines: the weekday name, then the localized day number and the month name separated
        // by a space.
        dateLabel.setText(String.format("%s\n%s %s",
                A().getString(dayResId),
                numberFormatter.localizeNumber(String.valueOf(selectedCalendar.get(Calendar.DAY_OF_MONTH))),
                A().getString(monthResId)));

        cityLabel.setText(" " + placeInfo.address + ", " + placeInfo.title);
        cityLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FORCE_OPEN is passed as true for SelectCityActivity to read.
                Intent intent = new Intent(context, SelectCityActivity.class);
                intent.putExtra("FORCE_OPEN", true);
                G0(intent);
            }
        });

        // segments from sunrise to sunset, one list per weekday (index 0 = Sunday)
        ringA0.add(0, 2131820873);
        ringA0.add(1, 2131820606);
        ringA0.add(2, 2131820699);
        ringA0.add(3, 2131820587);
        ringA0.add(4, 2131820694);
        ringA0.add(5, 2131820853);
        ringA0.add(6, 2131820832);
        ringA0.add(7, 2131820873);

        // ringA0 holds seven ids plus a repeat of the first; each later row is the same sequence
        // started three places further on, wrapping at seven: ringA1 starts at ringA0's entry 3,
        // ringA2 at 6, ringA3 at 2 (9 mod 7), and so on.
        ringA1.add(0, 2131820587);
        ringA1.add(1, 2131820694);
        ringA1.add(2, 2131820853);
        ringA1.add(3, 2131820832);
        ringA1.add(4, 2131820873);
        ringA1.add(5, 2131820606);
        ringA1.add(6, 2131820699);
        ringA1.add(7, 2131820587);

        ringA2.add(0, 2131820832);
        ringA2.add(1, 2131820873);
        ringA2.add(2, 2131820606);
        ringA2.add(3, 2131820699);
        ringA2.add(4, 2131820587);
        ringA2.add(5, 2131820694);
        ringA2.add(6, 2131820853);
        ringA2.add(7, 2131820832);

        ringA3.add(0, 2131820699);
        ringA3.add(1, 2131820587);
        ringA3.add(2, 2131820694);
        ringA3.add(3, 2131820853);
        ringA3.add(4, 2131820832);
        ringA3.add(5, 2131820873);
        ringA3.add(6, 2131820606);
        ringA3.add(7, 2131820699);

        ringA4.add(0, 2131820853);
        ringA4.add(1, 2131820832);
        ringA4.add(2, 2131820873);
        ringA4.add(3, 2131820606);
        ringA4.add(4, 2131820699);
        ringA4.add(5, 2131820587);
        ringA4.add(6, 2131820694);
        ringA4.add(7, 2131820853);

        ringA5.add(0, 2131820606);
        ringA5.add(1, 2131820699);
        ringA5.add(2, 2131820587);
        ringA5.add(3, 2131820694);
        ringA5.add(4, 2131820853);
        ringA5.add(5, 2131820832);
        ringA5.add(6, 2131820873);
        ringA5.add(7, 2131820606);

        ringA6.add(0, 2131820694);
        ringA6.add(1, 2131820853);
        ringA6.add(2, 2131820832);
        ringA6.add(3, 2131820873);
        ringA6.add(4, 2131820606);
        ringA6.add(5, 2131820699);
        ringA6.add(6, 2131820587);
        ringA6.add(7, 2131820694);

        // segments from sunset to the next sunrise, one list per weekday (index 0 = Sunday)
        ringB0.add(0, 2131820853);
        ringB0.add(1, 2131820587);
        ringB0.add(2, 2131820606);
        ringB0.add(3, 2131820832);
        ringB0.add(4, 2131820694);
        ringB0.add(5, 2131820699);
        ringB0.add(6, 2131820873);
        ringB0.add(7, 2131820853);

        // The night rows use the same seven ids and the same scheme with a step of two: ringB1
        // starts at ringB0's entry 2, ringB2 at 4, ringB3 at 6, ringB4 at 1 (8 mod 7).
        ringB1.add(0, 2131820606);
        ringB1.add(1, 2131820832);
        ringB1.add(2, 2131820694);
        ringB1.add(3, 2131820699);
        ringB1.add(4, 2131820873);
        ringB1.add(5, 2131820853);
        ringB1.add(6, 2131820587);
        ringB1.add(7, 2131820606);

        ringB2.add(0, 2131820694);
        ringB2.add(1, 2131820699);
        ringB2.add(2, 2131820873);
        ringB2.add(3, 2131820853);
        ringB2.add(4, 2131820587);
        ringB2.add(5, 2131820606);
        ringB2.add(6, 2131820832);
        ringB2.add(7, 2131820694);

        ringB3.add(0, 2131820873);
        ringB3.add(1, 2131820853);
        ringB3.add(2, 2131820587);
        ringB3.add(3, 2131820606);
        ringB3.add(4, 2131820832);
        ringB3.add(5, 2131820694);
        ringB3.add(6, 2131820699);
        ringB3.add(7, 2131820873);

        ringB4.add(0, 2131820587);
        ringB4.add(1, 2131820606);
        ringB4.add(2, 2131820832);
        ringB4.add(3, 2131820694);
        ringB4.add(4, 2131820699);
        ringB4.add(5, 2131820873);
        ringB4.add(6, 2131820853);
        ringB4.add(7, 2131820587);

        ringB5.add(0, 2131820832);
        ringB5.add(1, 2131820694);
        ringB5.add(2, 2131820699);
        ringB5.add(3, 2131820873);
        ringB5.add(4, 2131820853);
        ringB5.add(5, 2131820587);
        ringB5.add(6, 2131820606);
        ringB5.add(7, 2131820832);

        ringB6.add(0, 2131820699);
        ringB6.add(1, 2131820873);
        ringB6.add(2, 2131820853);
        ringB6.add(3, 2131820587);
        ringB6.add(4, 2131820606);
        ringB6.add(5, 2131820832);
        ringB6.add(6, 2131820694);
        ringB6.add(7, 2131820699);

        // Row k here must belong to the weekday whose DAY_OF_WEEK is k+1, since day_number indexes
        // these lists.
        ringsA.add(0, ringA0);
        ringsA.add(1, ringA1);
        ringsA.add(2, ringA2);
        ringsA.add(3, ringA3);
        ringsA.add(4, ringA4);
        ringsA.add(5, ringA5);
        ringsA.add(6, ringA6);

        ringsB.add(0, ringB0);
        ringsB.add(1, ringB1);
        ringsB.add(2, ringB2);
        ringsB.add(3, ringB3);
        ringsB.add(4, ringB4);
        ringsB.add(5, ringB5);
        ringsB.add(6, ringB6);

        double longitude = placeInfo.longitude;
        double latitude = placeInfo.latitude;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Sunday picks row 0 and Saturday row
        // 6.
        int day_number = selectedCalendar.get(Calendar.DAY_OF_WEEK) - 1;

        // resets time to current time
        nowCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
        // Any exception from here on skips the remaining steps silently, and the view is still
        // returned.
        try {
            // Rise and Set

            // NOW (just now)
            nowCalendar.setTimeInMillis(System.currentTimeMillis());

            // TODAY
            int todayYear = selectedCalendar.get(Calendar.YEAR);
            // Calendar months are zero-based; the calculator below receives todayMonth + 1.
            int todayMonth = selectedCalendar.get(Calendar.MONTH);
            int todayDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);

            // The calculator is given radians: 90 degrees becomes π/2, about 1.5708.
            double lon = longitude * (Math.PI / 180);
            double lat = latitude * (Math.PI / 180);
            // Compute for today
            AstroCalculator todayCalculator = new AstroCalculator(todayYear, todayMonth + 1, todayDay, 0, 0, 1, lon, lat);
            // compute today
            todayCalculator.calculate();
            // get todays sunrise ,sunset
            Calendar todaySunrise = Calendar.getInstance(Locale.ENGLISH);
            // Copying the millis into a fresh Calendar keeps the later add on todaySunrise from
            // touching the object that toCalendar returned.
            todaySunrise.setTimeInMillis(AstroCalculator.toCalendar(todayCalculator.sunrise).getTimeInMillis());
            Calendar todaySunset = Calendar.getInstance(Locale.ENGLISH);
            todaySunset.setTimeInMillis(AstroCalculator.toCalendar(todayCalculator.sunset).getTimeInMillis());
            long todayDiff;

            // handling day restart at 12am
            if (todaySunrise.getTimeInMillis() > todaySunset.getTimeInMillis()) { // sunrise after sunset: use the previous day's sunrise
                // When the computed sunrise comes after sunset, moving it back a day makes the
                // span positive: sunrise 23:30 and sunset 12:10 on one date become 23:30 of the
                // day before to 12:10, 12 h 40 min.
                todaySunrise.add(Calendar.DAY_OF_MONTH, -1);
                // Each of the eight segments is one eighth of the span, truncated to whole
                // milliseconds: 12 h 40 min gives 95 min, and 06:00 to 18:00 gives 90 min.
                todayDiff = (todaySunset.getTimeInMillis() - todaySunrise.getTimeInMillis()) / 8;
            } else {
                todayDiff = (todaySunset.getTimeInMillis() - todaySunrise.getTimeInMillis()) / 8;

            }


            // A view built again lists its segments anew.
            rangeItemsA.clear();
            rangeItemsB.clear();
            // set range items date from todaysunrise
            rangeStartCalendar.setTimeInMillis(todaySunrise.getTimeInMillis());
            // Both cursors start at sunrise; rangeEnd is recomputed at the top of each pass.
            rangeEndCalendar.setTimeInMillis(todaySunrise.getTimeInMillis());
            // to compute and populate rangeItems.
            int timeSegArrIdx = 0;
            // Eight passes chain the segments end to start, so the last one ends at sunrise plus
            // eight times todayDiff, up to 7 ms before sunset because of the truncating division.
            for (timeSegArrIdx = 0; timeSegArrIdx < 8; timeSegArrIdx++) {
                // to update rangeEnd
                long rangeEnd = rangeStartCalendar.getTimeInMillis() + todayDiff;
                rangeEndCalendar.setTimeInMillis(rangeEnd);
                rangeItemsA.add(new SerialRecord(E(ringsA.get(day_number).get(timeSegArrIdx)), formatTime(rangeStartCalendar.getTime()), formatTime(rangeEndCalendar.getTime())));
                // Both bounds are strict, so a current time exactly on a boundary matches no
                // segment; because nowCalendar is the real clock, a match only happens for a date
                // whose ranges contain the present moment.
                if ((nowCalendar.getTimeInMillis() > rangeStartCalendar.getTimeInMillis()) & (nowCalendar.getTimeInMillis() < rangeEndCalendar.getTimeInMillis())) {
                    currentSegment = new SerialRecord(E(ringsA.get(day_number).get(timeSegArrIdx)), formatTime(rangeStartCalendar.getTime()), formatTime(rangeEndCalendar.getTime()));
                }
                rangeStartCalendar.setTimeInMillis(rangeEndCalendar.getTimeInMillis());
            }

            // The day list gets its adapter before the night calculation starts, so a failure
            // later in the try still leaves it filled.
            EventListAdapter adapter = new EventListAdapter(i(), rangeItemsA);
            timelineViewA.setAdapter(adapter);

            // A copy moves on a day, so selectedCalendar keeps the page's date.
            Calendar tomorrowCalendar = (Calendar) selectedCalendar.clone();
            // add rolls over month and year: 31 December becomes 1 January of the next year.
            tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
            // TOMORROW
            int tomorrowYear = tomorrowCalendar.get(Calendar.YEAR);
            int tomorrowMonth = tomorrowCalendar.get(Calendar.MONTH);
            int tomorrowDay = tomorrowCalendar.get(Calendar.DAY_OF_MONTH);

            // Compute for tomorrow
            AstroCalculator tomorrowCalculator = new AstroCalculator(
                    tomorrowYear, tomorrowMonth + 1, tomorrowDay, 0, 0, 1, lon, lat);
            // compute tomorrow
            tomorrowCalculator.calculate();
            // get tomorrow's sunrise ,sunset
            Calendar tomorrowSunrise = Calendar.getInstance(Locale.ENGLISH);
            tomorrowSunrise.setTimeInMillis(AstroCalculator.toCalendar(tomorrowCalculator.sunrise).getTimeInMillis());
            Calendar tomorrowSunset = Calendar.getInstance(Locale.ENGLISH);
            tomorrowSunset.setTimeInMillis(AstroCalculator.toCalendar(tomorrowCalculator.sunset).getTimeInMillis());
            long tomorrowDiff;

            // handling day restart at 12am
            if (tomorrowSunrise.getTimeInMillis() > tomorrowSunset.getTimeInMillis()) { // sunrise after sunset: use the previous day's sunrise
                // Same adjustment as for today, applied to tomorrow's sunrise; tomorrowSunset is
                // used only in this comparison.
                tomorrowSunrise.add(Calendar.DAY_OF_MONTH, -1);
                // The night span runs from today's sunset to tomorrow's sunrise: sunset 18:00 and
                // sunrise 06:00 give 12 h, so 90 min per segment.
                tomorrowDiff = (tomorrowSunrise.getTimeInMillis() - todaySunset.getTimeInMillis()) / 8;
            } else {
                tomorrowDiff = (tomorrowSunrise.getTimeInMillis() - todaySunset.getTimeInMillis()) / 8;
            }

            // Night segments start at today's sunset, not at tomorrow's.
            rangeStartCalendar.setTimeInMillis(todaySunset.getTimeInMillis());
            rangeEndCalendar.setTimeInMillis(todaySunset.getTimeInMillis());
            // to compute and populate rangeItems.
            for (timeSegArrIdx = 0; timeSegArrIdx < 8; timeSegArrIdx++) {
                // to update rangeEnd
                long rangeEnd = rangeStartCalendar.getTimeInMillis() + tomorrowDiff;
                rangeEndCalendar.setTimeInMillis(rangeEnd);
                rangeItemsB.add(new SerialRecord(E(ringsB.get(day_number).get(timeSegArrIdx)), formatTime(rangeStartCalendar.getTime()), formatTime(rangeEndCalendar.getTime())));
                // This check runs after the day loop, so a match here replaces one found there.
                if ((nowCalendar.getTimeInMillis() > rangeStartCalendar.getTimeInMillis()) & (nowCalendar.getTimeInMillis() < rangeEndCalendar.getTimeInMillis())) {
                    currentSegment = new SerialRecord(E(ringsB.get(day_number).get(timeSegArrIdx)), formatTime(rangeStartCalendar.getTime()), formatTime(rangeEndCalendar.getTime()));
                }
                rangeStartCalendar.setTimeInMillis(rangeEndCalendar.getTimeInMillis());
            }
            EventListAdapter adapterTomorrow = new EventListAdapter(i(), rangeItemsB);
            timelineViewB.setAdapter(adapterTomorrow);
            // If the current time lies in neither range, currentSegment is null here. The exception
            // then goes to the empty catch below, and the label and value keep their inflated
            // contents.
            labelTextView.setText(currentSegment.label);
            valueTextView.setText(currentSegment.value + " to " + currentSegment.note);

            // The background depends on the label text matching one of the strings compared in
            // getIconFor.
            labelTextView.setBackground(getIconFor(currentSegment.label));

        } catch (Exception e) {
        }

        // Returned whether or not the try block completed.
        return view;

    }

    /**
     * Compares the label with the text of string resources, and the first match wins: 2131820587
     * alone gets one icon, 2131820853 and 2131820699 share a second, and 2131820694, 2131820832
     * and 2131820873 share a third. Any other label, including 2131820606, gets the fallback.
     */
    public Drawable getIconFor(String label) {
        Drawable icon;
        if (context.getString(2131820587).equals(label)) {
            icon = b_2.b(context, 2131230822);
        } else if (context.getString(2131820853).equals(label) || context.getString(2131820699).equals(label)) {
            icon = b_2.b(context, 2131230819);
        } else if (context.getString(2131820694).equals(label) || context.getString(2131820832).equals(label) || context.getString(2131820873).equals(label)) {
            icon = b_2.b(context, 2131230817);
        } else {
            icon = b_2.b(context, 2131230820);
        }
        return icon;
    }

    /**
     * Formats by CalendarConfig.hourCount: 24 gives H:MM:SS with an unpadded hour, 12 gives h:MM
     * AM/PM without seconds, and any other value gives an empty string. An exception also yields
     * an empty string.
     */
    public final String formatTime(Date time) {
        int hourCount = CalendarConfig.hourCount;
        Calendar date = Calendar.getInstance(Locale.ENGLISH);
        date.setTime(time);

        String displayedTime;
        try {
            // 7:05:09 becomes "7:05:09"; minutes and seconds under 10 get a localized leading "0",
            // the hour never does.
            if (hourCount == 24)
                displayedTime = numberFormatter.localizeNumber(String.valueOf(date.get(Calendar.HOUR_OF_DAY))) + ":" + (date.get(Calendar.MINUTE) < 10 ? numberFormatter.localizeNumber("0") : "") + numberFormatter.localizeNumber(String.valueOf(date.get(Calendar.MINUTE))) + ":" + (date.get(Calendar.SECOND) < 10 ? numberFormatter.localizeNumber("0") : "") + numberFormatter.localizeNumber(String.valueOf(date.get(Calendar.SECOND)));
            else if (hourCount == 12) {
                String am = "AM";
                int hour = date.get(Calendar.HOUR_OF_DAY);
                // Hour 0 becomes 12 AM, 12 stays 12 PM, and 13 to 23 become 1 to 11 PM: 13:05
                // gives "1:05 PM".
                if (hour >= 12) {
                    am = "PM";
                    if (hour > 12)
                        hour -= 12;
                }
                if (hour == 0)
                    hour = 12;
                displayedTime = numberFormatter.localizeNumber(String.valueOf(hour)) + ":" + (date.get(Calendar.MINUTE) < 10 ? numberFormatter.localizeNumber("0") : "") + numberFormatter.localizeNumber(String.valueOf(date.get(Calendar.MINUTE))) + " " + am;
            } else
                displayedTime = "";
        } catch (Exception e) {
            e.printStackTrace();
            displayedTime = "";
        }
        return displayedTime;
    }

    @Override
    public void N(Context context) {
        super.N(context);

    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);

        // Getting the current user selected day
        Bundle args = this.s;
        // Without arguments selectedCalendar keeps its creation time; arguments that lack
        // "date_tag" give getLong's default 0, the epoch.
        if (args != null)
            selectedCalendar.setTimeInMillis(args.getLong("date_tag"));
    }

    @Override
    public void W() {
        P = true;
    }
}
