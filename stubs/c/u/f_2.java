// Stand-in for androidx.preference.PreferenceFragmentCompat (shrunk name c.u.f_2): creates the manager h0, lets
// the subclass fill h0.g in I0, and shows the screen's preferences as a scrolling list of rows.
package c.u;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;

public abstract class f_2 extends c.o.a.m {
    public j h0;
    /** A screen is set. */
    public boolean j0;
    /** The view is built, so a new screen asks for a rebind. */
    public boolean k0;
    public LinearLayout list;
    public final Handler m0 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bind();
            }
        }
    };

    public abstract void I0(Bundle savedInstanceState, String rootKey);

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        h0 = new j(s0());
        // The root key is always null here, whereas the library passes the one stored in the
        // fragment's arguments.
        I0(savedInstanceState, null);
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(s0());
        list = new LinearLayout(s0());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        if (j0) {
            bind();
        }
        k0 = true;
        return scroll;
    }

    @Override
    public void W() {
        m0.removeMessages(1);
        super.W();
    }

    /** Rebuilds the rows from the manager's screen. */
    public void bind() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        if (h0.g != null) {
            addRows(h0.g);
        }
    }

    public void addRows(PreferenceGroup group) {
        for (Preference p : group.children) {
            list.addView(row(p));
            if (p instanceof PreferenceGroup) {
                // Nested groups, screens included, are listed inline below their title row,
                // whereas the library opens a nested screen as a page of its own.
                addRows((PreferenceGroup) p);
            }
        }
    }

    public View row(final Preference p) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, A().getDisplayMetrics());
        LinearLayout row = new LinearLayout(s0());
        row.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout texts = new LinearLayout(s0());
        texts.setOrientation(LinearLayout.VERTICAL);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView title = new TextView(s0());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, p instanceof PreferenceGroup ? 14 : 17);
        title.setText(p.title);
        texts.addView(title);
        CharSequence summary = p.getSummary();
        if (summary != null && summary.length() > 0) {
            TextView summaryView = new TextView(s0());
            summaryView.setText(summary);
            texts.addView(summaryView);
        }
        if (p instanceof SwitchPreferenceCompat) {
            Switch toggle = new Switch(s0());
            toggle.setChecked(((SwitchPreferenceCompat) p).isChecked());
            toggle.setClickable(false);
            toggle.setFocusable(false);
            row.addView(toggle);
        }
        if (!(p instanceof PreferenceGroup)) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    p.onClick(new Runnable() {
                        @Override
                        public void run() {
                            // Every click rebuilds all rows, whereas the library rebinds only the
                            // items that changed.
                            bind();
                        }
                    });
                }
            });
        }
        return row;
    }
}
