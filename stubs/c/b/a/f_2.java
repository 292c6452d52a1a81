// Stand-in for the support-library ActionBar (shrunk name c.b.a.f_2), wrapping the framework android.app.ActionBar.
package c.b.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class f_2 {
    public final ActionBar bar;

    public f_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Show Up on the home button. */
    public void n(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }

    /** Show and enable the home button. */
    public void o(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
        bar.setHomeButtonEnabled(show);
    }

    public void t(CharSequence title) {
        bar.setTitle(title);
    }

    public void s(int titleRes) {
        bar.setTitle(titleRes);
    }

    public void l(Drawable background) {
        bar.setBackgroundDrawable(background);
    }
}
