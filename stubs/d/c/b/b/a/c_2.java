// Stand-in for the ad service's banner listener: c(error) failed to load, e() loaded; the rest are other ad events.
package d.c.b.b.a;

public abstract class c_2 {
    public void Q() {
    }

    public void b() {
    }

    public void c(k error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
