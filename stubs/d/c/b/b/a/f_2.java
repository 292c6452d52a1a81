// Stand-in for the ad service's ad request and its builder a.
package d.c.b.b.a;

public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
