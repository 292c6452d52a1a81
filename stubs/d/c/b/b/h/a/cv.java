// Stand-in for the ad service's helpers the app borrows: U(context) wraps nothing, M(text) says whether text is non-empty.
package d.c.b.b.h.a;

import android.content.Context;

public class cv {
    public static Context U(Context context) {
        return context;
    }

    public static boolean M(String text) {
        return text != null && !text.isEmpty();
    }
}
