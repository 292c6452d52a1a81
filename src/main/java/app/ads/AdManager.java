package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.AdView;

import d.c.b.b.a.k;
import d.c.b.b.a.x.a.u2;
import d.c.b.b.a.x.a.v2;
import d.c.b.b.a.x.a.w2;
import d.c.b.b.a.x.a.x;
import d.c.b.b.a.x.a.x2;
import d.c.b.b.h.a.bv;
import d.c.b.b.h.a.cg0;
import d.c.b.b.h.a.e60;
import d.c.b.b.h.a.mw;
import d.c.b.b.h.a.rf0;

import java.util.Calendar;
import java.util.Locale;

import app.lanvomex.notify.SettingsHelper;

/**
 * One shared instance from getInstance; the constructor starts the ads setup and refreshes the
 * ad-free flag.
 */
public class AdManager {
    /**
     * Static and read by loadBanner; getInstance drops it to 1 ms after the first call, so only
     * the first banner waits 1.2 s.
     */
    public static long loadDelay = 1200L; // 1.2 seconds
    public final UserPrefs prefs;
    public d.c.b.b.a.y.a interstitialAd;
    public final Context context;

    public static AdManager instance;

    /**
     * A context passed after the first call is ignored; the first caller's context is kept for the
     * life of the process.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            return instance = new AdManager(context);
        }
        else {
            // later banners load without waiting
            loadDelay = 1;
        }
        return instance;
    }

    public AdManager(Context context) {
        // Initialize the Mobile Ads SDK.
        EmptyInitListener listener = EmptyInitListener.INSTANCE;
        x2 settingManager = x2.b();
        // Set only in the last branch, so the null check and start-up block below run only for
        // that case.
        boolean startInit = false;
        synchronized (settingManager.a_4) {
            if (settingManager.c_4) {
                settingManager.b.add(listener);
            } else if (settingManager.d_4) {
                settingManager.a();
            } else {
                settingManager.c_4 = true;
                settingManager.b.add(listener);
                startInit = true;
            }
        }
        if (startInit) {
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (settingManager.e) {
                try {
                    settingManager.e(context);
                    settingManager.f.H2(new w2(settingManager));
                    settingManager.f.N3(new e60());
                } catch (RemoteException e) {
                    cg0.h("MobileAdsSettingManager initialization failed", e);
                }
                bv.c(context);
                if ((Boolean) mw.a.e() && (Boolean) x.d.c.a(bv.p8)) {
                    cg0.b("Initializing on bg thread");
                    rf0.a.execute(new u2(settingManager, context, listener));
                } else if ((Boolean) mw.b.e() && (Boolean) x.d.c.a(bv.p8)) {
                    rf0.b.execute(new v2(settingManager, context, listener));
                } else {
                    cg0.b("Initializing on calling thread");
                    settingManager.d(context);
                }
            }
        }
        this.context = context;
        // Created here on first use with the application context and shared from then on.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs(context.getApplicationContext());
        }
        prefs = UserPrefs.instance;

        SettingsHelper sh = new SettingsHelper(context);
        long adFreeStartTime = prefs.prefs.getLong("ad_free_start_time", 0L);
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // With no stored start time the default 0 makes this the time since the epoch, so the flag
        // becomes false.
        long milliSecondsFromNow = cal.getTimeInMillis() - adFreeStartTime;
        // Hours are rounded before the compare, so the flag holds only while under 23.5 hours have
        // passed: 23.4 h rounds to 23 (true), 23.6 h to 24 (false). A future start time gives
        // negative hours and true. The flag is refreshed only here, once per process.
        float hoursFromNow = milliSecondsFromNow / (float) 3600000;
        // ad-free lasts 24 hours from its start time
        prefs.prefs.edit().putBoolean("ad_free_user", 24 > Math.round(hoursFromNow)).apply();
    }

    public void loadBanner(final AdView adView) {
        d.c.b.b.a.f_2.a builder = new d.c.b.b.a.f_2.a();
        final d.c.b.b.a.f_2 request = new d.c.b.b.a.f_2(builder);

        // Keeps a listener the caller already set, such as the fragment's.
        if (adView.getAdListener() == null) {
            adView.setAdListener(new d.c.b.b.a.c_2() {
                @Override
                public void Q() {
                }

                @Override
                public void b() {
                }

                @Override
                public void c(k error) {
                }

                @Override
                public void d() {
                }

                @Override
                public void e() {
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void f() {
                }
            });
        }

        // Load the ad after a delay
        DelayedAdLoad loader = new DelayedAdLoad(this, adView, request);
        Handler handler = new Handler(Looper.getMainLooper()); // We want to request ad from UI thread
        // The pro and ad-free check happens when the posted runnable runs.
        handler.postDelayed(loader, loadDelay);
    }

    public void showInterstitial(Activity activity) {
        // interstitialAd is null until InterstitialCallback stores one and again after a failed
        // load; then nothing is shown.
        if (!prefs.isProUser() && !prefs.isAdFree() && interstitialAd != null) {
            interstitialAd.e(activity);
        }
    }

}
