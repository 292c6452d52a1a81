/*
 * On the UI thread, shows the title EventLoader chose, dropping it if the cell has been bound to
 * another date meanwhile.
 */
package app.calendar.adapters;

public class EventTitleSetter implements Runnable {
    public final EventLoader loader;
    public final String title;
    public EventTitleSetter(EventLoader loaderl, String titlel){
        loader = loaderl;
        title = titlel;
    }
    @Override
    public void run() {
        if (loader.holder.calendar != loader.calendar) return;
        loader.holder.titleLabel.setText(title);
    }
}
