// Stand-in for the ad service's base banner view: a load never fills and reports a no-fill error to the listener.
package d.c.b.b.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class j extends FrameLayout {
    public c_2 listener;

    public j(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c_2 getAdListener() {
        return listener;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads a banner for the request: nothing fills, so the listener hears a failure. */
    public void a(f_2 request) {
        if (listener != null) listener.c(new k(3, "No fill."));
    }
}
