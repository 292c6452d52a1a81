// Stand-in for the support-library fragment transaction (shrunk name c.o.a.a), wrapping a framework FragmentTransaction.
package c.o.a;

import android.app.FragmentTransaction;

@SuppressWarnings("deprecation")
public class a {
    public final FragmentTransaction t;

    public a(b0 manager) {
        t = manager.fm.beginTransaction();
    }

    /** Custom animations: the callers pass view-animation ids, which framework transactions cannot play, so none are set. */
    public a j(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public a i(int containerId, m fragment, String tag) {
        t.replace(containerId, fragment, tag);
        return this;
    }

    public a c(int containerId, m fragment) {
        t.replace(containerId, fragment);
        return this;
    }

    public a e(String name) {
        t.addToBackStack(name);
        return this;
    }

    /**
     * Both commit methods allow state loss, so neither throws after state is saved, as a plain
     * commit would.
     */
    public int m() {
        return t.commitAllowingStateLoss();
    }

    public int n() {
        return t.commitAllowingStateLoss();
    }
}
