// Stand-in for androidx.preference.PreferenceGroup: a preference holding child preferences.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import c.u.j;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    @Override
    public void attach(j manager) {
        super.attach(manager);
        for (Preference child : children) {
            child.attach(manager);
        }
    }

    /** The preference with this key: this group or one inside it, or null. */
    public Preference I(String key) {
        if (key.equals(this.key)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).I(key)
                    : key.equals(child.key) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Unbinds this group and its children from the manager. */
    public void u() {
        manager = null;
        for (Preference child : children) {
            if (child instanceof PreferenceGroup) {
                ((PreferenceGroup) child).u();
            } else {
                child.manager = null;
            }
        }
    }
}
