// Stand-in for the crash-report service (shrunk name): i.a() the instance, b(error) logs the error.
package d.c.d.q;

import android.util.Log;

public class i {
    public static final i instance = new i();

    public static i a() {
        return instance;
    }

    public void b(Throwable error) {
        Log.e("Crashlytics", "recorded exception", error);
    }
}
