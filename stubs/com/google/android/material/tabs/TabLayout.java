// Stand-in for com.google.android.material.tabs.TabLayout: a scrollable row of text tabs, one selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public static final int GRAVITY_FILL = 0;

    /** The tabs in order. */
    public final ArrayList<g_2> m = new ArrayList<>();
    public final LinearLayout strip;
    public g_2 selected;
    public d_2 listener;

    /** A tab: c(text), b(string res), a() select, d its position. */
    public static class g_2 {
        public final TabLayout parent;
        public final TextView view;
        public int d = -1;

        g_2(TabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setAlpha(0.6f);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    a();
                }
            });
        }

        public g_2 c(CharSequence text) {
            view.setText(text);
            return this;
        }

        public g_2 b(int resId) {
            return c(view.getResources().getText(resId));
        }

        public void a() {
            parent.select(this);
        }
    }

    /** Tab selection listener: a reselected, b unselected, c selected. */
    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    /** Page listener that selects the tab of the pager's page. */
    public static class h_2 implements ViewPager.i {
        public final TabLayout tabs;

        public h_2(TabLayout tabs) {
            this.tabs = tabs;
        }

        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void b(int state) {
        }

        @Override
        public void c(int position) {
            g_2 tab = tabs.g(position);
            if (tab != null && tab != tabs.selected) {
                tab.a();
            }
        }
    }

    /**
     * Unlike the real TabLayout, no tab mode, gravity or indicator attributes are read from attrs.
     */
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** newTab. */
    public g_2 i() {
        return new g_2(this);
    }

    /** addTab(tab, setSelected). */
    public void a(g_2 tab, boolean setSelected) {
        // Unlike the real TabLayout, which throws IllegalArgumentException, a tab from another
        // layout is added unchecked.
        tab.d = m.size();
        m.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.a();
        }
    }

    /** getTabAt. */
    public g_2 g(int index) {
        return index >= 0 && index < m.size() ? m.get(index) : null;
    }

    public int getTabCount() {
        return m.size();
    }

    public void setTabGravity(int gravity) {
        // Only the viewport fill changes; the real TabLayout re-lays out its tabs for the gravity.
        setFillViewport(gravity == GRAVITY_FILL);
    }

    public void setOnTabSelectedListener(d_2 l) {
        listener = l;
    }

    void select(g_2 tab) {
        if (tab == selected) {
            if (listener != null) {
                listener.a(tab);
            }
            return;
        }
        g_2 old = selected;
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            old.view.setTypeface(null, Typeface.NORMAL);
            old.view.setAlpha(0.6f);
            if (listener != null) {
                listener.b(old);
            }
        }
        tab.view.setSelected(true);
        tab.view.setTypeface(null, Typeface.BOLD);
        tab.view.setAlpha(1f);
        // Jumps at once; the real TabLayout animates this scroll and moves an indicator, which is
        // never drawn here.
        scrollTo(tab.view.getLeft() + tab.view.getWidth() / 2 - getWidth() / 2, 0);
        if (listener != null) {
            listener.c(tab);
        }
    }
}
