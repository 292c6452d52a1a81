// Stand-in for androidx.preference.Preference: a key, title and summary, with a default value written to the
// shared preferences when it is attached to the manager and the key has no value yet.
package androidx.preference;

import android.content.Context;

import c.u.j;

public class Preference {
    public final Context context;
    public j manager;
    public String key;
    public CharSequence title, summary;
    public String defaultValue;

    public Preference(Context context) {
        this.context = context;
    }

    public void attach(j manager) {
        this.manager = manager;
        if (key != null && defaultValue != null && !manager.c().contains(key)) {
            persistDefault();
        }
    }

    public void persistDefault() {
        manager.f(manager.b().putString(key, defaultValue));
    }

    public CharSequence getSummary() {
        return summary;
    }

    /** A tap on the preference's row; changed runs after its value changed. */
    public void onClick(Runnable changed) {
    }
}
