package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
    public SharedPreferences prefs;
    public static UserPrefs instance;

    public UserPrefs(Context context) {
        // Same file name getDefaultSharedPreferences uses, so these flags share storage with the
        // default preferences.
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Both flags read false when never written.
     */
    public boolean isProUser() {
        return prefs.getBoolean("pro_user", false);
    }

    public boolean isAdFree() {
        return prefs.getBoolean("ad_free_user", false);
    }
}
