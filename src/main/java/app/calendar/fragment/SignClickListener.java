/*
 * Handles a tap on the zodiac sign grid. When the active network is mobile or Wi-Fi, it opens a
 * SignTabsFragment for the tapped sign, passing the sign's title and subtitle in a bundle.
 * Otherwise it shows a short toast asking the user to connect.
 */
package app.calendar.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.calendar.CalendarConfig;

import c.o.a.b0;
import c.o.a.m;

public final class SignClickListener implements AdapterView.OnItemClickListener {
    /**
     * The grid fragment whose context serves both the connectivity lookup and the toast, and whose
     * i() supplies the fragment manager.
     */
    public final SignGridFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SignGridFragment signGridFragment = this.fragment;
        Context context = signGridFragment.context;
        // mobile and Wi-Fi networks count as connected
        int[] networkTypes = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI};
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Each pass re-reads the active network and compares its type. Another network type, a
            // null network or an exception from the lookup all leave connected false and lead to
            // the toast.
            for (int k = 0; k < 2; k++) {
                int networkType = networkTypes[k];
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == networkType) {
                    connected = true;
                    break;
                }
            }
        } catch (Exception exception) {
        }
        if (connected) {
            b0 fragmentManager = signGridFragment.i().p();
            c.o.a.a transaction = new c.o.a.a(fragmentManager);
            // The tapped position indexes zodiacSigns directly, so the grid must list signs in
            // the same order.
            String sunsign = CalendarConfig.zodiacSigns.get(position).title;
            String sunsignEnglish = CalendarConfig.zodiacSigns.get(position).subtitle;
            m signTabsFragment = new SignTabsFragment();
            Bundle bundle = new Bundle();
            // SignTabsFragment receives the title under sunsign and the subtitle under
            // sunsign_english through y0.
            bundle.putString("sunsign", sunsign);
            bundle.putString("sunsign_english", sunsignEnglish);
            signTabsFragment.y0(bundle);
            transaction.c(2131296502, signTabsFragment);
            transaction.e("HoroscopeMenuFragment");
            transaction.m();
            // Returning here keeps the toast below for the not-connected path only.
            return;
        }
        Toast.makeText(signGridFragment.context, "Please connect to Internet and try again.", Toast.LENGTH_SHORT).show();
    }

    public SignClickListener(SignGridFragment signGridFragment) {
        this.fragment = signGridFragment;
    }
}
