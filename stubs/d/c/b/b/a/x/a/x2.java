// Stand-in for the ad service's settings manager: one instance; d(context) finishes start-up and tells the waiting listeners.
package d.c.b.b.a.x.a;

import android.content.Context;
import android.os.RemoteException;

import d.c.b.b.a.w.b_2;
import d.c.b.b.a.w.c_2;
import d.c.b.b.h.a.e60;

import java.util.ArrayList;

public class x2 {
    public static x2 instance;
    public final Object a_4 = new Object();
    public final ArrayList<c_2> b = new ArrayList<>();
    /** Start-up under way. */
    public boolean c_4;
    /** Start-up done. */
    public boolean d_4;
    public final Object e = new Object();
    public Service f;

    public static synchronized x2 b() {
        if (instance == null) instance = new x2();
        return instance;
    }

    /** The current status. */
    public b_2 a() {
        return new b_2();
    }

    public void e(Context context) {
        if (f == null) f = new Service();
    }

    public void d(Context context) {
        ArrayList<c_2> waiting;
        synchronized (a_4) {
            c_4 = false;
            d_4 = true;
            waiting = new ArrayList<>(b);
            b.clear();
        }
        for (c_2 listener : waiting) listener.a(a());
    }

    /** The remote settings service; nothing to reach here. */
    public static class Service {
        public void H2(w2 callback) throws RemoteException {
        }

        public void N3(e60 creator) throws RemoteException {
        }
    }
}
