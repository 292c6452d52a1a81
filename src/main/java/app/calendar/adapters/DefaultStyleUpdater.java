/*
 * On the UI thread, sets the in-month day text colour and cell background. DayCellUpdater posts it
 * before any Sunday or current-date style, and it is skipped once the cell is rebound.
 */
package app.calendar.adapters;

import c.j.b.a.c_2;

public class DefaultStyleUpdater implements Runnable {
    public final DayCellUpdater updater;
    public DefaultStyleUpdater(DayCellUpdater updaterl){
        updater = updaterl;
    }
    @Override
    public void run() {
        if (updater.holder.calendar != updater.calendar) return;
        updater.holder.dayLabel.setTextColor(c_2.a(updater.adapter.context, 2131099702));
        updater.holder.cellLayout.setBackgroundColor(c_2.a(updater.adapter.context, 2131099716));


    }
}
