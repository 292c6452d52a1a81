// Stand-in for com.google.android.material.navigation.NavigationView: a drawer panel with the app:headerLayout header
// and the app:menu items as clickable rows.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends FrameLayout {
    /** Holds the header layout; its child 0 is the inflated header view. */
    public final Header s_2 = new Header();
    public final Menu menu;
    public final List<TextView> rows = new ArrayList<>();
    public a listener;
    public int checkedId;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        s_2.n = new LinearLayout(context);
        s_2.n.setOrientation(LinearLayout.VERTICAL);
        column.addView(s_2.n);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll);

        int headerRes = attrRes(context, attrs, "headerLayout");
        if (headerRes != 0) LayoutInflater.from(context).inflate(headerRes, s_2.n, true);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        int menuRes = attrRes(context, attrs, "menu");
        if (menuRes != 0) popup.getMenuInflater().inflate(menuRes, menu);
        // Rows are built once here, so items added, hidden or retitled in the menu later do not
        // show, whereas the library rebuilds its list from the menu.
        addRows(context, column, menu);
    }

    /** A reference attribute of this app, looked up by name. */
    public static int attrRes(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attr == 0 || attrs == null) return 0;
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        int res = array.getResourceId(0, 0);
        array.recycle();
        return res;
    }

    public void addRows(Context context, LinearLayout column, Menu items) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int k = 0; k < items.size(); k++) {
            final MenuItem item = items.getItem(k);
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(pad * 2);
            row.setTag(item);
            column.addView(row);
            if (item.hasSubMenu()) {
                row.setTextColor(Color.GRAY);
                addRows(context, column, item.getSubMenu());
                continue;
            }
            row.setTextColor(Color.BLACK);
            row.setClickable(true);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is checked whenever the listener returns true, without the
                    // library's extra rule that the item must be checkable.
                    if (listener != null && listener.onNavigationItemSelected(item)) setCheckedItem(item.getItemId());
                }
            });
            rows.add(row);
            if (item.isChecked()) checkedId = item.getItemId();
        }
        showChecked();
    }

    public void setNavigationItemSelectedListener(a listener) {
        this.listener = listener;
    }

    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item == null) return;
        item.setChecked(true);
        checkedId = id;
        showChecked();
    }

    /** Highlights the row of the checked item. */
    public void showChecked() {
        for (TextView row : rows) {
            boolean checked = ((MenuItem) row.getTag()).getItemId() == checkedId;
            row.setBackgroundColor(checked ? 0x1F000000 : Color.TRANSPARENT);
        }
    }

    /** Caps the width at 280dp unless the layout fixes it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int max = (int) (280 * getResources().getDisplayMetrics().density);
            // With AT_MOST, for example 400dp on a density of 2 (800px), the width becomes exactly
            // min(560, 800) = 560px. With UNSPECIFIED the given size is 0, so the panel is
            // measured 0 wide, whereas the library then uses the full 280dp.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class Header {
        public LinearLayout n;
    }

    public interface a {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
