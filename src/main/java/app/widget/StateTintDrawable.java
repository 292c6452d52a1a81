/*
 * Recolors all layers of a LayerDrawable with one tint through a SRC_ATOP color filter, which
 * keeps each layer's shape and alpha, and switches to a darker tint while the view is pressed or
 * focused.
 */
package app.widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class StateTintDrawable extends LayerDrawable {
    public int tintColor;

    public StateTintDrawable(Drawable[] layers, int color) {
        super(layers);
        this.tintColor = color;
    }

    // Darkens the tint while pressed or focused
    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean pressedOrFocused = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_pressed || state == android.R.attr.state_focused) {
                pressedOrFocused = true;
                break;
            }
        }
        if (pressedOrFocused) {
            float[] hsv = new float[3];
            Color.colorToHSV(tintColor, hsv);
            // Scales brightness to 70 percent and keeps hue and saturation, so a brightness of 1.0
            // becomes 0.7.
            hsv[2] = hsv[2] * 0.70f;
            setColorFilter(Color.HSVToColor(hsv), PorterDuff.Mode.SRC_ATOP);
        } else {
            setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }
        return super.onStateChange(stateSet);
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the framework pass state changes to onStateChange; without it the
        // tint would never switch.
        return true;
    }
}
