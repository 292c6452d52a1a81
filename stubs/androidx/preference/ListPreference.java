// Stand-in for androidx.preference.ListPreference: one of entryValues kept under the key; a tap offers the
// entries in a dialog and the summary shows the chosen entry.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ListPreference extends Preference {
    public CharSequence[] entries, entryValues;

    public ListPreference(Context context) {
        super(context);
    }

    public String getValue() {
        return manager.c().getString(key, defaultValue);
    }

    @Override
    public CharSequence getSummary() {
        // The chosen entry always replaces the summary; androidx shows it only via a summary
        // provider or %s in the summary.
        String value = getValue();
        for (int n = 0; entryValues != null && n < entryValues.length; n++) {
            if (entryValues[n].toString().equals(value)) {
                return entries[n];
            }
        }
        return summary;
    }

    @Override
    public void onClick(final Runnable changed) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(entries, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manager.f(manager.b().putString(key, entryValues[which].toString()));
                        changed.run();
                    }
                })
                .show();
    }
}
