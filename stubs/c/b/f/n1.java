// Stand-in for the support-library vector-resources switch (shrunk name c.b.f.n1); the framework draws vectors itself.
package c.b.f;

public class n1 {
    public static boolean a;
}
