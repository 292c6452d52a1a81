/*
 * Holds a cell's icon names and current index. When EventLoader's delayed post runs it, it moves
 * the work onto the UI thread as an IconCycleTask.
 */
package app.calendar.adapters;

import java.util.ArrayList;

public class IconCycler implements Runnable {

    public final EventLoader loader;
    public final ArrayList<String> icons;
    /**
     * Kept here so each repost of the same IconCycleTask continues from the icon after the last
     * one shown.
     */
    public int iconIndex = 0;

    public IconCycler(EventLoader loaderl, ArrayList<String> iconsl){
        loader = loaderl;
        icons = iconsl;
    }

    @Override
    public void run() {

        loader.adapter.activity.runOnUiThread(new IconCycleTask(this));

    }
}
