package app.ads;

import app.lanvomex.calendar.R;

public final class AdInitRunnable implements Runnable {
    public final AdManager manager;

    public AdInitRunnable(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        final AdManager manager = this.manager;
        // Same pro and ad-free gate as banners; when either is set nothing is requested and
        // interstitialAd keeps its value.
        if (!manager.prefs.isProUser() && !manager.prefs.isAdFree()) {
            d.c.b.b.a.f_2.a builder = new d.c.b.b.a.f_2.a();

            d.c.b.b.a.f_2 request = new d.c.b.b.a.f_2(builder);
            // The callback is bound to this manager, so the result lands in
            // manager.interstitialAd.
            d.c.b.b.a.y.a.b(manager.context, manager.context.getString(R.string.google_interstial_unit_id), request, new InterstitialCallback(manager));
        }
    }
}
