// Stand-in for the ad service's interstitial ad: b(...) loads, which always fails; e(activity) shows.
package d.c.b.b.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.b.b.a.f_2;
import d.c.b.b.a.k;

public abstract class a {
    public static void b(Context context, String unitId, f_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(new k(3, "No fill."));
            }
        });
    }

    public abstract void e(Activity activity);
}
