package app.ads;

import d.c.b.b.a.k;

/**
 * Writes each load outcome into the owner's interstitialAd field.
 */
public class InterstitialCallback extends d.c.b.b.a.y.b_2 {
    public final AdManager owner;

    public InterstitialCallback(AdManager mAdManager) {
        this.owner = mAdManager;
    }

    /**
     * Clearing on failure makes showInterstitial skip rather than reuse an earlier ad.
     */
    @Override
    public void a(k loadAdError) {
        // Handle the error
        owner.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        // The incoming object must be of this type, or the cast throws.
        d.c.b.b.a.y.a interstitialAd = (d.c.b.b.a.y.a) obj;
        owner.interstitialAd = interstitialAd;
    }
}
