/*
 * Shows the zodiac grid: T sets the toolbar title, attaches a CategoryAdapter over
 * CalendarConfig.zodiacSigns, posts an AdInitRunnable after AdManager.loadDelay, loads a banner
 * and sets a SignClickListener on the grid. It also registers a back-stack listener that finds the
 * top fragment and, when that is a SignGridFragment, writes the same title again. The listener is
 * kept in backStackListener so the next build and W can remove it from the list in l.
 */
package app.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import c.o.a.b0;
import c.o.a.m;

import com.google.android.gms.ads.AdView;

import app.calendar.adapters.CategoryAdapter;
import app.ads.AdInitRunnable;
import app.ads.AdManager;
import app.calendar.CalendarConfig;
import app.lanvomex.notify.SettingsHelper;

import java.util.ArrayList;
import java.util.List;

public class SignGridFragment extends m {

    public TextView titleView;
    public Context context;
    public b0.m backStackListener;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        new SettingsHelper(i()).applyLanguage();

        this.context = i();
        // load layout
        View view = inflater.inflate(2131492930, container, false);

        // header title
        titleView = i().findViewById(2131296856);
        // Parentheses and the word "English" are stripped but spaces are kept: "Signs (English)"
        // becomes "Signs ".
        final String title = m().getResources().getString(2131820746)
                .replace("(", "").replace(")", "")
                .replace("English", "");
        titleView.setText(title);

        // grid
        GridView gvCategory = (GridView) view.findViewById(2131296512);
        CategoryAdapter categoryAdapter = new CategoryAdapter(i(), CalendarConfig.zodiacSigns);
        gvCategory.setAdapter(categoryAdapter);

        // init ads after a delay
        AdManager adManager = AdManager.getInstance(i());
        Handler handler = new Handler(Looper.getMainLooper());
        // postDelayed runs the runnable on the main thread after loadDelay milliseconds.
        handler.postDelayed(new AdInitRunnable(adManager), AdManager.loadDelay);

        gvCategory.setOnItemClickListener(new SignClickListener(this));

        // init ads for this screen
        AdView adView = view.findViewById(2131296332);
        AdManager.getInstance(context).loadBanner(adView);

        // Refresh header title when the back stack changes
        b0 f =  i().p();
        b0.m listener = new b0.m() {

            @Override
            public void a() {
                b0 ft =  i().p();
                m frag;
                // With back-stack entries the fragment is found from the last entry in d_4;
                // otherwise the first non-null fragment whose L flag is false is taken, and
                // finding none leaves frag null.
                int backEntryCount = ft.J();
                // use back stack status
                if (backEntryCount > 0) {
                    frag = ft.I(((b0.j) ft.d_4.get(backEntryCount - 1)).a());
                    // find the fragment manually
                } else {
                    List<m> fragments = ft.M();
                    frag = null;
                    // figure out the top fragment here.
                    if (fragments.size() > 0) for (m _frag: fragments) {
                        if (_frag != null && !_frag.L) {
                            frag = _frag;
                            break;
                        }
                    }
                }
                if (frag != null && frag instanceof SignGridFragment){
                    // Built the same way as in T, so both paths show identical text.
                    final String title = m().getResources().getString(2131820746)
                            .replace("(", "").replace(")", "")
                            .replace("English", "");
                    titleView.setText(title);
                }
            }
        };
        // The listener list is created on first use. Each view built replaces this fragment's
        // earlier listener, and W() removes it.
        if (f.l == null) {
            f.l = new ArrayList<>();
        }
        f.l.remove(backStackListener);
        backStackListener = listener;
        f.l.add(listener);
        return view;
    }

    @Override
    public void W() {
        i().p().l.remove(backStackListener);
    }
}
