// Stand-in for the support-library AppCompatDelegate (shrunk name c.b.a.r): its static state.
package c.b.a;

public class r {
    /** Shared delegate state. */
    public static a0 m = new a0();
}
