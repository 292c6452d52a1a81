/*
 * On the UI thread, writes the localized day number into the cell unless the cell has since been
 * bound to another date.
 */
package app.calendar.adapters;

public class DayNumberUpdater implements Runnable {
    public final DayCellUpdater updater;
    public DayNumberUpdater(DayCellUpdater updaterl){
        updater = updaterl;
    }
    @Override
    public void run() {
        if (updater.holder.calendar != updater.calendar) return;
        // set day number
        updater.holder.dayLabel.setText(updater.adapter.numberLocalizer.localizeNumber(String.valueOf(updater.day)));

    }
}
