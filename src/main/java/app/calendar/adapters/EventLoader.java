/*
 * Runs on its own thread per bound cell and scans every event for ones dated on the cell's day. It
 * gathers their non-empty image names and picks a title. The title reaches the UI thread through
 * EventTitleSetter. An IconCycler posted 100 ms later on the icon view rotates the images. Both
 * act only while the cell still holds the Calendar copied in the constructor.
 */
package app.calendar.adapters;

import java.util.ArrayList;
import java.util.Calendar;

import app.calendar.CalendarConfig;
import app.festival.names.FestivalNames;

public class EventLoader implements Runnable {


    public final CalendarDayAdapter adapter;
    public final int day;
    public final int month;
    public final int year;
    public final CalendarDayAdapter.DayViewHolder holder;
    public final Calendar calendar;
    public EventLoader(CalendarDayAdapter adapterl, int dayl, int ml, int yearl, CalendarDayAdapter.DayViewHolder holderl){
        adapter = adapterl;
        day = dayl;
        month = ml;
        year = yearl;
        holder = holderl;
        // Read right after getView sets holder.calendar, so this is the binding that later steps
        // compare against.
        calendar = holderl.calendar;
    }

    @Override
    public void run() {
        // add events
        String evt_name = "";
        int eventCount = 0;
        ArrayList<String> icons = new ArrayList<>();
        Calendar eventCalendar = (Calendar) adapter.eventCalendar.clone();

        for (int i = 0; i < adapter.events.size(); i++) {
            try {
                eventCalendar.setTime(adapter.events.get(i).date);

                if ((day == eventCalendar.get(Calendar.DAY_OF_MONTH)) && (month == eventCalendar.get(Calendar.MONTH) + 1) && (year == eventCalendar.get(Calendar.YEAR))) {

                    String icon = adapter.events.get(i).image;
                    if (!icon.isEmpty())
                        icons.add(icon);

                    // The first match sets the title, and any later match with an image replaces
                    // it. For example, A (no image), B (image) and C (no image) on one day give
                    // B's title.
                    if (eventCount == 0 || !icon.isEmpty()) {

                        evt_name = adapter.events.get(i).event;
                        // For "hi", a name found in holidayNames replaces the event name; an
                        // absent entry keeps the original.
                        if (CalendarConfig.language.equals("hi")) {

                            String t = FestivalNames.holidayNames.get(evt_name);
                            if (t != null)
                                evt_name = t;
                        }

                        eventCount++;
                    }
                }
            }
            catch (Exception ignore){}
        }

        // An empty title is still sent, which clears the old title of a reused cell with no
        // events.
        adapter.activity.runOnUiThread(new EventTitleSetter(this,evt_name));
        holder.iconView.postDelayed(new IconCycler(this,icons),100);

    }

}
