// Stand-in for androidx.core.content.ContextCompat's drawable lookup.
package c.j.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class b_2 {
    public static Drawable b(Context context, int drawableRes) {
        // This calls the API 21 framework method directly, without the library's older-version
        // fallback.
        return context.getDrawable(drawableRes);
    }
}
