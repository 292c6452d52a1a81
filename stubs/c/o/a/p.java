// Stand-in for the support-library FragmentActivity (shrunk name c.o.a.p): a framework Activity with its fragment manager as b0.
package c.o.a;

import android.app.Activity;

@SuppressWarnings("deprecation")
public class p extends Activity {
    /** Default back handling (finishes the activity), reachable without going through onBackPressed(). */
    public final Back s = new Back();
    public b0 fragmentManager;

    public b0 p() {
        if (fragmentManager == null) fragmentManager = new b0(getFragmentManager());
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        if (p().J() > 0) {
            p().fm.popBackStack();
        } else {
            s.a();
        }
    }

    public class Back {
        public void a() {
            finish();
        }
    }
}
