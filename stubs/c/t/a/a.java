// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager: no receivers register through it,
// so a(Intent) sends the intent as a broadcast kept inside this package.
package c.t.a;

import android.content.Context;
import android.content.Intent;

public class a {
    public static final Object f = new Object();
    public static a g;
    public final Context context;

    public a(Context context) {
        this.context = context;
    }

    public boolean a(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
        return true;
    }
}
