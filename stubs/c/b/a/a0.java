// Stand-in for the support-library compat-delegate state (shrunk name c.b.a.a0); the app only reads r.m, nothing is called on it.
package c.b.a;

public class a0 {
}
