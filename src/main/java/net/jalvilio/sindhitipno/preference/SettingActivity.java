/*
 * Hosts a settings screen. The activity sets its layout, places a new PreferenceScreenFragment
 * under R.id.settings and calls n(true) on the object from u() when there is one. The fragment's
 * I0 inflates a preference hierarchy from an XML resource and can narrow it to the nested screen
 * named by rootKey. It then installs that screen on the manager in h0, and asks for a rebind only
 * when the screen really changes.
 */
package net.jalvilio.sindhitipno.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import c.b.a.p;
import c.o.a.b0;
import c.u.i;
import c.u.j;

import net.jalvilio.sindhitipno.R;

public class SettingActivity  extends p {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493024);
        b0 fragmentManager = p();
        c.o.a.a fragmentTransaction = new c.o.a.a(fragmentManager);
        fragmentTransaction.i(R.id.settings, new PreferenceScreenFragment(), null);
        fragmentTransaction.m();

        c.b.a.f_2 actionBar = u();
        // u() can return null, so n(true) is called only when an object comes back.
        if(actionBar!=null){
            actionBar.n(true);
        }
    }

    public static class PreferenceScreenFragment extends c.u.f_2 {

        @Override
        public void I0(Bundle savedInstanceState, String rootKey) {
            j preferenceManager = this.h0;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            } else {
                Context context = this.s0();
                // Field e is raised for the inflate and attach steps and lowered only after editor
                // d, if any, has been applied.
                preferenceManager.e = true;
                i preferenceInflater = new i(context, preferenceManager);
                XmlResourceParser parser = context.getResources().getXml(2132017154);
                Preference inflated;
                try {
                    // The parser is closed in finally, so it is released even when inflation
                    // throws.
                    inflated = preferenceInflater.c(parser, null);
                } finally {
                    parser.close();
                }

                PreferenceScreen preferenceScreen = (PreferenceScreen) inflated;
                preferenceScreen.q(preferenceManager);
                SharedPreferences.Editor editor = preferenceManager.d;
                if (editor != null) {
                    editor.apply();
                }

                preferenceManager.e = false;
                Preference p = preferenceScreen;
                // With a rootKey, only the nested screen of that key is used; a lookup that finds
                // nothing (null) or finds a plain preference fails the instanceof test and throws.
                if (rootKey != null) {
                    p = preferenceScreen.I(rootKey);
                    if (!(p instanceof PreferenceScreen)) {
                        throw new IllegalArgumentException("Preference object with key " + rootKey
                                + " is not a PreferenceScreen");
                    }
                }
                PreferenceScreen rootScreen = (PreferenceScreen) p;


                PreferenceGroup oldScreen = this.h0.g;
                // Installing the same screen again does nothing; otherwise the old screen gets u()
                // before it is replaced.
                if (rootScreen != oldScreen) {
                    if (oldScreen != null) {
                        oldScreen.u();
                    }

                    this.h0.g = rootScreen;
                    // request a rebind of the new preference screen
                    if (rootScreen != null) {
                        j0 = true;
                        // j0 marks a pending rebind, and message 1 is posted only when k0 is set
                        // and none is already queued, so repeated calls post at most one.
                        if (k0 && !m0.hasMessages(1)) {
                            m0.obtainMessage(1).sendToTarget();
                        }
                    }
                }

            }
        }
    }
}
