/*
 * On the UI thread, shows one of a cell's event icons and reposts itself every 3000 ms, advancing
 * IconCycler's shared index. It stops when the list is empty, the cell holds another date, or any
 * step throws.
 */
package app.calendar.adapters;

import android.view.View;

public class IconCycleTask implements Runnable {

    public final IconCycler cycler;

    public IconCycleTask(IconCycler cyclerl){
        cycler = cyclerl;
    }

    @Override
    public void run() {
        // A cell bound again since then ends this cycle; the new binding starts its own.
        if (cycler.icons.size() > 0 && cycler.loader.holder.calendar == cycler.loader.calendar) {
            try {
                // Image names are looked up as drawable resources by name; a name with no drawable
                // shows nothing but still advances the index.
                int iconResId = cycler.loader.adapter.context.getResources().getIdentifier(cycler.icons.get(cycler.iconIndex), "drawable", cycler.loader.adapter.context.getPackageName());

                if (iconResId != 0) {
                    cycler.loader.holder.iconView.setImageResource(iconResId);
                    // While an icon is shown, countLabel carries the day number and dayLabel is
                    // hidden.
                    cycler.loader.holder.countLabel.setText(cycler.loader.adapter.numberLocalizer.localizeNumber(String.valueOf(cycler.loader.day)));
                    cycler.loader.holder.dayLabel.setVisibility(View.GONE);

                }

                cycler.iconIndex++;
                // The index wraps; for example, with two icons it runs 0, 1, 0, 1.
                if (cycler.iconIndex >= cycler.icons.size())
                    cycler.iconIndex = 0;

                cycler.loader.holder.iconView.postDelayed(this, 3000);
            } catch (Exception ignore) {
            }
        }

    }
}
