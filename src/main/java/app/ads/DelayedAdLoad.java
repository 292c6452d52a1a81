package app.ads;

import com.google.android.gms.ads.AdView;

import d.c.b.b.a.j;

/**
 * Posted by loadBanner to run after loadDelay.
 */
public final class DelayedAdLoad implements Runnable {
    public final AdManager manager;
    public final AdView adView;
    public final d.c.b.b.a.f_2 adRequest;

    public DelayedAdLoad(AdManager manager, AdView adView, d.c.b.b.a.f_2 adRequest) {
        this.manager = manager;
        this.adView = adView;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        AdManager manager = this.manager;
        j adView = this.adView;
        d.c.b.b.a.f_2 adRequest = this.adRequest;
        // Checked when this runs, not when it is posted, so a pro or ad-free flag set during the
        // delay still prevents the call.
        if (!manager.prefs.isProUser() && !manager.prefs.isAdFree()) {
            adView.a(adRequest);
        }
    }
}
