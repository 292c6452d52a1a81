// Stand-in for the ad service's flag holder: x.d.c.a(flag) reads a flag's value.
package d.c.b.b.a.x.a;

import d.c.b.b.h.a.bv;

public class x {
    public static final x d = new x();
    public final bv c = new bv();
}
