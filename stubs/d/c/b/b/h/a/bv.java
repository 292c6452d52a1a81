// Stand-in for the ad service's flag registry: p8 (background start-up) is off; a(flag) reads a flag.
package d.c.b.b.h.a;

import android.content.Context;

public class bv {
    public static final mw p8 = new mw(Boolean.FALSE);

    public static void c(Context context) {
    }

    public Object a(mw flag) {
        return flag.e();
    }
}
