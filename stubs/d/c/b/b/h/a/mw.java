// Stand-in for the ad service's flag: e() gives its value; a and b (start-up on a background thread) are off.
package d.c.b.b.h.a;

public class mw {
    public static final mw a = new mw(Boolean.FALSE);
    public static final mw b = new mw(Boolean.FALSE);
    public final Object value;

    public mw(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
