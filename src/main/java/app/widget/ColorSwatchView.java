/*
 * Shows a round color swatch that displays a checkmark when checked and reports its color to an
 * OnColorClickListener when tapped. The constructor inflates color_swatch_view into itself, finds
 * the swatch and checkmark images, then draws either a flat oval with a stroke or the recessed
 * oval background tinted through StateTintDrawable, which darkens while pressed.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ColorSwatchView extends FrameLayout implements View.OnClickListener {
    public OnColorClickListener listener;
    public ImageView swatchImage;
    public ImageView checkImage;
    public int color;

    public interface OnColorClickListener {
        void onColorSelected(int color);
    }

    public ColorSwatchView(Context context, int color, boolean checked, int strokeWidth, int strokeColor,
                           OnColorClickListener listener) {
        super(context);
        this.color = color;
        this.listener = listener;

        LayoutInflater.from(context).inflate(R.layout.color_swatch_view, this);

        swatchImage = (ImageView) findViewById(R.id.color_swatch);
        checkImage = (ImageView) findViewById(R.id.checkmark);

        // A stroke width of zero or less takes the tinted path, so only unstroked swatches change
        // shade on press.
        if (strokeWidth > 0) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(color);
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            swatchImage.setImageDrawable(gradientDrawable);
        } else {
            setColor(color);
        }
        // The checked state is fixed at construction, since setChecked is private.
        setChecked(checked);

        setOnClickListener(this);
    }

    private void setChecked(boolean checked) {
        if (checked) {
            checkImage.setVisibility(VISIBLE);
        } else {
            checkImage.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // With a null listener a click does nothing.
        if (listener != null)
            listener.onColorSelected(color);
    }

    public void setColor(int color) {
        Drawable[] layers = new Drawable[1];
        layers[0] = getContext().getResources().getDrawable(R.drawable.list_item_recessed_oval_background);

        // Replaces whatever drawable the swatch had, including a stroked oval; the color field
        // that onClick reports is left as it was.
        swatchImage.setImageDrawable(new StateTintDrawable(layers, color));
    }
}
