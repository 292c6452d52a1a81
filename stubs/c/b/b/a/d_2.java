// Stand-in for the support-library DrawerArrowDrawable (shrunk name c.b.b.a.d_2): three bars that fold into a back arrow.
package c.b.b.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d_2 extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    /** 0 = three bars, 1 = arrow. */
    public float progress;

    public d_2(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        // The colour is fixed at white and the bar thickness at 2dp here, while the library's
        // drawable reads colour, thickness and bar lengths from the theme.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float half = 9 * density;
        float gap = 5 * density;
        float p = progress;
        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        // Top and bottom bars turn from flat lines at +-gap into the arrow head's two strokes.
        canvas.drawLine(-half, -gap * (1 - p), half - half * p, -gap * (1 - p) - half * p, paint);
        // The middle bar keeps its full length and nothing rotates, whereas the library's drawable
        // shortens this bar into the arrow shaft and spins the whole icon as progress rises.
        canvas.drawLine(-half, 0, half, 0, paint);
        canvas.drawLine(-half, gap * (1 - p), half - half * p, gap * (1 - p) + half * p, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (24 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (24 * density);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
