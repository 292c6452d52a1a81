/*
 * Orders EventItem objects by ascending date; this raw Comparator casts each argument, so other
 * types throw ClassCastException.
 */
package app.db;

import app.lanvomex.model.EventItem;

import java.util.Comparator;

public class EventDateComparator implements Comparator {

    public EventDateComparator(EventDatabase eventDatabase) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        EventItem r1 = (EventItem) o1;
        EventItem r2 = (EventItem) o2;
        return r1.date.compareTo(r2.date);
    }
}
