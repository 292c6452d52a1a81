// Stand-in for the ad service's start-up callback holder.
package d.c.b.b.a.x.a;

public class w2 {
    public final x2 a;

    public w2(x2 manager) {
        a = manager;
    }
}
