// Stand-in for the support-library AppCompatActivity (shrunk name c.b.a.p): the toolbar becomes the framework action bar.
package c.b.a;

import android.app.ActionBar;
import android.widget.Toolbar;

public class p extends c.o.a.p {
    /** Uses the toolbar as the action bar; the Up/Home button reaches onOptionsItemSelected through the framework. */
    public void z(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public f_2 u() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new f_2(bar);
    }
}
