// Stand-in for androidx.core.app.NotificationCompat.InboxStyle: the lines of an expanded notification.
package c.j.a;

import java.util.ArrayList;

public class r {
    public final ArrayList<CharSequence> e = new ArrayList<>();
}
