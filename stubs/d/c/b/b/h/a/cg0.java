// Stand-in for the ad service's logger.
package d.c.b.b.h.a;

import android.util.Log;

public class cg0 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
