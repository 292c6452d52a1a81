// Stand-in for androidx.preference.SwitchPreferenceCompat: a boolean kept under the key; a tap flips it.
package androidx.preference;

import android.content.Context;

public class SwitchPreferenceCompat extends Preference {
    public SwitchPreferenceCompat(Context context) {
        super(context);
    }

    @Override
    public void persistDefault() {
        manager.f(manager.b().putBoolean(key, Boolean.parseBoolean(defaultValue)));
    }

    public boolean isChecked() {
        return manager.c().getBoolean(key, Boolean.parseBoolean(defaultValue));
    }

    @Override
    public void onClick(Runnable changed) {
        manager.f(manager.b().putBoolean(key, !isChecked()));
        changed.run();
    }
}
