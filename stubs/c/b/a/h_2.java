// Stand-in for the support-library ActionBarDrawerToggle (shrunk name c.b.a.h_2): the toolbar's navigation button opens and closes the drawer.
package c.b.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import c.b.b.a.d_2;

public class h_2 {
    public final NavigationIcon a;
    public final DrawerLayout b;
    public final d_2 c;
    /** Content description res ids: d while the drawer can be opened, e while it can be closed. */
    public final int d;
    public final int e;
    /** Set once the "toggle may not show" warning was logged. */
    public boolean f;

    public h_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        a = new NavigationIcon(toolbar);
        b = drawerLayout;
        c = new d_2(toolbar.getContext());
        d = openRes;
        e = closeRes;
        a.a(c, b.n(Gravity.START) ? e : d);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.n(Gravity.START)) {
                    b.b(Gravity.START);
                } else {
                    b.openDrawer(Gravity.START);
                }
            }
        });
    }

    /** Arrow progress: 0 = bars, 1 = arrow. */
    public void e(float position) {
        c.setProgress(position);
    }

    public void onDrawerOpened(View drawer) {
        e(1f);
        a.a(c, e);
    }

    public void onDrawerClosed(View drawer) {
        e(0f);
        a.a(c, d);
    }

    /** The toolbar's navigation button. */
    public static class NavigationIcon {
        public final Toolbar toolbar;

        public NavigationIcon(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Is the navigation icon shown? */
        public boolean b() {
            return toolbar.getNavigationIcon() != null;
        }

        public void a(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            if (contentDescRes != 0) toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
