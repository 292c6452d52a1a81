// Stand-in for the ad service's initialisation-complete listener.
package d.c.b.b.a.w;

public interface c_2 {
    void a(b_2 status);
}
