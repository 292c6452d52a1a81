// Stand-in for the ad service's initialisation status.
package d.c.b.b.a.w;

public class b_2 {
}
