/*
 * On the UI thread, gives a cell dated outside the adapter's month its own day text colour and
 * background, unless the cell has since been rebound.
 */
package app.calendar.adapters;

import c.j.b.a.c_2;

public class OtherMonthStyleUpdater implements Runnable {
    public final DayCellUpdater updater;
    public OtherMonthStyleUpdater(DayCellUpdater updaterl){
        updater = updaterl;
    }
    @Override
    public void run() {
        if (updater.holder.calendar != updater.calendar) return;
        updater.holder.dayLabel.setTextColor(c_2.a(updater.adapter.context, 2131099722));
        updater.holder.cellLayout.setBackgroundColor(c_2.a(updater.adapter.context, 2131099725));


    }
}
