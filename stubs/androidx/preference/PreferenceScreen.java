// Stand-in for androidx.preference.PreferenceScreen: the root group of a preference resource.
package androidx.preference;

import android.content.Context;

import c.u.j;

public class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context) {
        super(context);
    }

    /** Attaches the whole tree to the manager, writing missing defaults through it. */
    public void q(j manager) {
        attach(manager);
    }
}
