// Stand-in for androidx.core.content.ContextCompat's colour lookup.
package c.j.b.a;

import android.content.Context;

public class c_2 {
    public static int a(Context context, int colorRes) {
        // The framework getColor needs API 23, whereas the library falls back on older versions.
        return context.getColor(colorRes);
    }
}
