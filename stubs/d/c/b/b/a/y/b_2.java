// Stand-in for the ad service's interstitial load callback: a(error) failed, b(ad) loaded.
package d.c.b.b.a.y;

import d.c.b.b.a.k;

public abstract class b_2 {
    public void a(k error) {
    }

    public void b(Object ad) {
    }
}
