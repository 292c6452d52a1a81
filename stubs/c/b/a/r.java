// Stand-in for the support-library AppCompatDelegate (shrunk name c.b.a.r): static state, and the action bar of an activity.
package c.b.a;

import android.app.ActionBar;
import android.app.Activity;

public class r {
    /** Shared delegate state. */
    public static a0 m = new a0();
    public final Activity activity;

    public r(Activity activity) {
        this.activity = activity;
    }

    /** The activity's action bar, or null when there is none. */
    public f_2 l() {
        ActionBar bar = activity.getActionBar();
        return bar == null ? null : new f_2(bar);
    }
}
