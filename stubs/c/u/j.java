// Stand-in for androidx.preference.PreferenceManager (shrunk name c.u.j): the default shared preferences,
// the editor kept while a screen is inflated (e = no commit yet) and the current screen g.
package c.u;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceScreen;

public class j {
    public final Context a;
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;

    public j(Context context) {
        this.a = context;
    }

    public SharedPreferences c() {
        return PreferenceManager.getDefaultSharedPreferences(a);
    }

    /** While e is set all writes gather in one editor d that the caller applies; otherwise a fresh editor. */
    public SharedPreferences.Editor b() {
        if (!e) {
            return c().edit();
        }
        if (d == null) {
            d = c().edit();
        }
        return d;
    }

    /** Applies an editor from b() unless writes are being gathered. */
    public void f(SharedPreferences.Editor editor) {
        if (!e) {
            editor.apply();
        }
    }
}
