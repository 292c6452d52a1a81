/*
 * Stores reminders in a local SQLite database named DB_REMINDER with two tables: TABLE_REMINDER
 * pairs an event id with its date text, and TABLE_REMINDER_TYPE lists reminder types with tags, a
 * frequency and a Y/N remind flag. Each method opens its own handle and closes it before
 * returning. Types are inserted with the flag at N and switched by updateRemind, and the
 * hasRemindable checks count only rows flagged Y.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReminderDatabase extends SQLiteOpenHelper {

    public ReminderDatabase(Context context) {
        super(context, "DB_REMINDER", null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Column names are written in lowercase elsewhere, which SQLite accepts because
        // identifiers are case-insensitive.
        sqLiteDatabase.execSQL("CREATE TABLE TABLE_REMINDER(EVENT_ID STRING, EVENT_DATE DATE)");
        sqLiteDatabase.execSQL("CREATE TABLE TABLE_REMINDER_TYPE(EVENT STRING, TAGS STRING, FREQUENCY STRING, " + "REMIND STRING)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            // Any version change discards all reminders and types, then recreates empty tables.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TABLE_REMINDER");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TABLE_REMINDER_TYPE");
            onCreate(sqLiteDatabase);
        }
    }

    public void addReminderType(String event, String tags, String frequency) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cValues = new ContentValues();
        cValues.put("event", event);
        cValues.put("tags", tags);
        cValues.put("frequency", frequency);
        // New types always start switched off; updateRemind turns them on.
        cValues.put("remind", "N");
        // No duplicate check, so adding the same event twice stores two rows.
        db.insert("TABLE_REMINDER_TYPE", null, cValues);
        db.close();
    }

    public int getReminderTypeCount() {
        String countQuery = "select * from TABLE_REMINDER_TYPE";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Counts rows by selecting all of them and reading the cursor's row count.
        int cnt = cursor.getCount();
        cursor.close();
        db.close();
        return cnt;
    }

    public void updateRemind(String event, String remind) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("remind", remind);
        // Changes every row whose event matches exactly; with no match nothing changes.
        db.update("TABLE_REMINDER_TYPE", values, "event=?", new String[]{event});
        db.close();
    }

    public List<String> getEventNamesByFrequency(String frequency) {
        ArrayList<String> eventNames = new ArrayList();
        String selectQuery = "select * from TABLE_REMINDER_TYPE where frequency=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{frequency});

        if (cursor.moveToFirst()) {
            do {
                // Column 0 is the event column, as created in onCreate.
                eventNames.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return eventNames;
    }

    public boolean hasReminder(String eventId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from TABLE_REMINDER where event_id = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{eventId});
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return (count != 0);
    }

    public boolean hasRemindableTag(String tag) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from TABLE_REMINDER_TYPE where tags = ? and remind = 'Y'";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{tag});
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return (count != 0);
    }

    public boolean hasRemindableEvent(String eventName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from TABLE_REMINDER_TYPE where event = ? and remind = 'Y'";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{eventName});
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return (count != 0);
    }

    // Inserts the reminder unless the event id is already stored for the same day
    public void addReminderForDate(String eventId, String eventDate) {
        Date dt = parseDate(eventDate);
        ArrayList<Integer> idList = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from TABLE_REMINDER";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Date db_date;
                int id = cursor.getInt(0);
                db_date = parseDate(cursor.getString(1));
                if (db_date != null && !(db_date.equals(""))) {
                    Calendar database_cal = Calendar.getInstance(Locale.ENGLISH);
                    Calendar in_cal = Calendar.getInstance(Locale.ENGLISH);
                    in_cal.setTime(dt);
                    database_cal.setTime(db_date);
                    // Equal year and day-of-year mean the same calendar day, whatever the time of
                    // day.
                    boolean same_year = in_cal.get(Calendar.YEAR) == database_cal.get(Calendar.YEAR);
                    boolean same_day_of_year = in_cal.get(Calendar.DAY_OF_YEAR) == database_cal.get(Calendar.DAY_OF_YEAR);

                    if (same_year && same_day_of_year) {
                        idList.add(id);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        boolean found = false;
        // A stored id counts as a duplicate only when its int value printed as text equals eventId
        // exactly, so "07" never matches a stored 7.
        for (int i = 0; i < idList.size(); i++) {
            if (String.valueOf(idList.get(i)).equals(eventId)) {
                found = true;
            }
        }

        // The same id on a different day is inserted as another row.
        if (!found) {
            SQLiteDatabase db2 = this.getWritableDatabase();
            ContentValues cValues = new ContentValues();
            cValues.put("event_id", eventId);
            cValues.put("event_date", eventDate);
            db2.insert("TABLE_REMINDER", null, cValues);
            db2.close();
        }
    }

    public void deleteReminder(String eventId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "event_id = ?";
        // Removes every row for that id, across all dates.
        db.delete("TABLE_REMINDER", whereClause, new String[]{eventId});
        db.close();
    }

    public final Date parseDate(String eventDate) {
        // Needs a numeric month, unlike EventDatabase's abbreviated month, so dates must be passed
        // in d-MM-yyyy form; unparsable text gives null.
        DateFormat sdf = new SimpleDateFormat("d-MM-yyyy", Locale.ENGLISH);
        Date dt = null;
        try {
            dt = sdf.parse(eventDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt;
    }
}
