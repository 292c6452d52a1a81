/*
 * For a Sunday in the displayed month, sets one text colour on the day, count and title labels,
 * skipping the change if the cell was rebound meanwhile.
 */
package app.calendar.adapters;

import c.j.b.a.c_2;

public class TextStyleUpdater implements Runnable{
    public final DayCellUpdater updater;
    public TextStyleUpdater(DayCellUpdater updaterl){
        updater = updaterl;
    }
    @Override
    public void run() {
        if (updater.holder.calendar != updater.calendar) return;
        updater.holder.dayLabel.setTextColor(c_2.a(updater.adapter.context, 2131099711));
        updater.holder.countLabel.setTextColor(c_2.a(updater.adapter.context, 2131099711));
        // SelectedStyleUpdater, which may run after this, sets the same colour on dayLabel and
        // countLabel.
        updater.holder.titleLabel.setTextColor(c_2.a(updater.adapter.context, 2131099711));


    }
}
