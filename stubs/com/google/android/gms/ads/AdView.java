// Stand-in for the ad service's banner view: see d.c.b.b.a.j; no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends d.c.b.b.a.j {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
