/*
 * A plain holder whose constructor stores its eight arguments unchanged. Nothing is checked,
 * converted or defaulted, so any null passed in stays null.
 */
package app.lanvomex.model;

import java.util.Date;

/**
 * One row of TABLE_EVENT_MASTER, fields in the table's column order: id, date, event name, image
 * (drawable name or ""), reminder tags, then the row's remaining three texts (a festival flag,
 * the month and the year as stored). No caller reads the last three.
 */
public class EventItem {
    public int id;
    /**
     * A parsed Date, unlike the month and year fields, which stay as their stored texts.
     */
    public Date date;
    public String event;
    public String image;
    /**
     * The row's reminder tags, kept as one unparsed string.
     */
    public String tags;
    public String festival;
    public String month;
    public String year;

    public EventItem(int id, Date date, String event, String image, String tags, String festival,
                     String month, String year) {
        this.id = id;
        this.date = date;
        this.event = event;
        this.image = image;
        this.tags = tags;
        this.festival = festival;
        this.month = month;
        this.year = year;
    }
}
