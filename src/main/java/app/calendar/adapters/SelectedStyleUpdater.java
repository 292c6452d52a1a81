/*
 * On the UI thread, gives the cell matching currentCalendar's date one text colour on dayLabel and
 * countLabel and its own background, only if the cell still holds the same date.
 */
package app.calendar.adapters;

import c.j.b.a.c_2;

public class SelectedStyleUpdater implements Runnable {
    public final DayCellUpdater updater;
    public SelectedStyleUpdater(DayCellUpdater updaterl){
        updater = updaterl;
    }
    @Override
    public void run() {
        if (updater.holder.calendar != updater.calendar) return;
        updater.holder.dayLabel.setTextColor(c_2.a(updater.adapter.context, 2131099711));
        updater.holder.countLabel.setTextColor(c_2.a(updater.adapter.context, 2131099711));
        // Posted after DefaultStyleUpdater and any Sunday style, so this background and colour
        // override theirs.
        updater.holder.cellLayout.setBackgroundColor(c_2.a(updater.adapter.context, 2131099721));


    }
}
