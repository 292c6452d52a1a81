/*
 * Wraps the platform action bar for callers that expect f_2. The delegate is created on the first
 * getDelegate call and reused after that. It reads the action bar anew on every l() call, so the
 * result follows the window's current state.
 */
package app.lanvomex.settings;

import android.app.ActionBar;
import android.preference.PreferenceActivity;

import c.b.a.f_2;

/**
 * A PreferenceActivity whose delegate hands out the window's action bar wrapped as f_2.
 */
@SuppressWarnings("deprecation")
public class AppCompatPreferenceActivity extends PreferenceActivity {

    /**
     * Null until the first getDelegate call.
     */
    public Delegate delegate;

    public Delegate getDelegate() {
        if (delegate == null) {
            delegate = new Delegate();
        }
        return delegate;
    }

    public class Delegate {
        /**
         * The action bar, or null when the window has none (e.g. a theme without one).
         */
        public f_2 l() {
            // The inner class calls the enclosing activity's getActionBar.
            ActionBar actionBar = getActionBar();
            return actionBar == null ? null : new f_2(actionBar);
        }
    }
}
