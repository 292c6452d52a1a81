/*
 * Reads events from a prebuilt SQLite file named SINDHI_TIPNO4; onCreate and onUpgrade do nothing,
 * so the tables must already exist in that file. getEventsForMonth queries TABLE_EVENT_MASTER by
 * month and year and turns rows into EventItem objects, skipping rows whose date text does not
 * parse; getEventsOn narrows that month list to a single day.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.lanvomex.model.EventItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public EventDatabase(Context context) {
        super(context, "SINDHI_TIPNO4", null, 1);

        // The field is still null in a new instance, so the constructor always opens the database,
        // which creates an empty file if none exists; any asset copy of this file has to happen
        // before the first instance is built.
        if (database == null)
            database = this.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public List<EventItem> getEventsOn(Calendar calendar) {
        // Mutates the caller's Calendar to midnight so getTime() can match dates parsed from
        // day-only text, which also fall at midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Calendar.MONTH is zero-based, so January is passed as 1.
        List<EventItem> eventItemList = getEventsForMonth(calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.YEAR));

        // A month with no events returns the empty list unchanged.
        if (eventItemList.size() > 0) {
            ArrayList<EventItem> result = new ArrayList<EventItem>();
            for (EventItem eventItem : eventItemList) {
                // Date.equals compares exact milliseconds, so only events parsed to that same
                // midnight match.
                if (eventItem.date.equals(calendar.getTime())) {
                    result.add(eventItem);
                }
            }
            eventItemList = result;
        }
        return eventItemList;
    }

    public final Date parseDate(String eventDate) {
        DateFormat sdf = new SimpleDateFormat("d-MMM-yyyy",
                Locale.ENGLISH);
        Date dt = null;
        try {
            dt = sdf.parse(eventDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns null when the text does not fit the pattern; getEventsForMonth drops such rows.
        return dt;
    }

    public List<EventItem> getEventsForMonth(int month, int year) {
        ArrayList<EventItem> eventsList=new ArrayList<EventItem>();

        // The year only has to appear somewhere in the EVENT_DATE text, and both ints are
        // concatenated into the SQL.
        String selectQuery = "select * from TABLE_EVENT_MASTER where MONTH = '"
                + month + "' and EVENT_DATE like '%" + year
                + "%' ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position, so the table order must be id, date, festivity,
                // image, tags, festival, month, year.
                int id = cursor.getInt(0);
                Date date = parseDate(cursor.getString(1));
                String festivity = cursor.getString(2);
                String image = cursor.getString(3);
                String tags = cursor.getString(4);
                String festival = cursor.getString(5);
                String _month = cursor.getString(6);
                String _year = cursor.getString(7);

                if (date!=null) {
                    EventItem item = new EventItem(id, date, festivity, image, tags, festival, _month, _year);
                    eventsList.add(item);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return eventsList;
    }
}
