// Stand-in for the ad service's adapter creator.
package d.c.b.b.h.a;

public class e60 {
}
