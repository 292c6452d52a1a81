// Stand-in for the ad service's second background start-up task.
package d.c.b.b.a.x.a;

import android.content.Context;

import d.c.b.b.a.w.c_2;

public class v2 implements Runnable {
    public final x2 a;
    public final Context b;

    public v2(x2 manager, Context context, c_2 listener) {
        a = manager;
        b = context;
    }

    @Override
    public void run() {
        a.d(b);
    }
}
