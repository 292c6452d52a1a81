// Stand-in for the support-library FragmentManager (shrunk name c.o.a.b0), wrapping a framework FragmentManager.
package c.o.a;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class b0 {
    public final FragmentManager fm;
    /** Back-stack entries, oldest first; refreshed by J() and on every back-stack change. */
    public ArrayList<j> d_4 = new ArrayList<>();
    /** Back-stack listeners. */
    public ArrayList<m> l = new ArrayList<>();

    public b0(FragmentManager fm) {
        this.fm = fm;
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                J();
                if (l != null) {
                    for (m listener : new ArrayList<>(l)) listener.a();
                }
            }
        });
    }

    /** Number of back-stack entries. */
    public int J() {
        ArrayList<j> entries = new ArrayList<>();
        for (int k = 0; k < fm.getBackStackEntryCount(); k++) {
            // Entries keep only their name, and the ids of the framework entries are dropped.
            entries.add(new j(fm.getBackStackEntryAt(k).getName()));
        }
        d_4 = entries;
        return entries.size();
    }

    /** Pops the back stack as the op says. */
    public void A(o op, boolean allowStateLoss) {
        // allowStateLoss is ignored. A negative id goes through the name form because the
        // framework's id form throws on negative ids.
        if (op.name != null || op.id < 0) {
            fm.popBackStack(op.name, op.flags);
        } else {
            fm.popBackStack(op.id, op.flags);
        }
    }

    public c.o.a.m I(String tag) {
        Fragment fragment = fm.findFragmentByTag(tag);
        return fragment instanceof c.o.a.m ? (c.o.a.m) fragment : null;
    }

    /** The added fragments. */
    public List<c.o.a.m> M() {
        List<c.o.a.m> list = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof c.o.a.m) list.add((c.o.a.m) fragment);
        }
        return list;
    }

    /** A pop operation: back-stack name, id and flags. */
    public class o {
        public final String name;
        public final int id;
        public final int flags;

        public o(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }
    }

    /** A back-stack entry. */
    public static class j {
        public final String name;

        public j(String name) {
            this.name = name;
        }

        public String a() {
            return name;
        }
    }

    /** Told when the back stack changes. */
    public interface m {
        void a();
    }
}
