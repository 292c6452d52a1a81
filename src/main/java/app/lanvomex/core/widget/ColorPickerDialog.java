/*
 * Shows a palette dialog and reports the chosen color. The caller must set colors, selectedColor,
 * colorContentDescriptions and listener on the fields and give the layout values in arguments.
 * onCreate copies the arguments into fields, and onCreateDialog then builds the palette from all
 * of them. A swatch click comes back through onColorSelected, which stores the color, tells the
 * listener and dismisses the dialog.
 */
package app.lanvomex.core.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;

import app.widget.ColorSwatchView;

import net.jalvilio.sindhitipno.R;
import net.jalvilio.sindhitipno.colorpicker.ColorPickerPalette;

/**
 * A dialog with a ColorPickerPalette of colors. The caller sets colors, selectedColor and listener
 * and passes title_id, columns, size (1 large, 2 small swatches), backwards_order, stroke_width and
 * stroke_color as arguments. A swatch click reports its color to the listener and closes the
 * dialog.
 */
@SuppressWarnings("deprecation")
public class ColorPickerDialog extends DialogFragment implements ColorSwatchView.OnColorClickListener {

    /**
     * These fields are set directly by the caller; only the layout values below are read back from
     * the arguments.
     */
    public int[] colors;
    public int selectedColor;
    public String[] colorContentDescriptions;
    public ColorPickerPalette palette;
    public ColorSwatchView.OnColorClickListener listener;
    public int titleId, columns, size, strokeWidth, strokeColor;
    public boolean backwardsOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every layout value stays 0 or false: small swatches, 0 columns and no
        // stroke.
        if (args != null) {
            titleId = args.getInt("title_id");
            columns = args.getInt("columns");
            size = args.getInt("size");
            backwardsOrder = args.getBoolean("backwards_order");
            strokeWidth = args.getInt("stroke_width");
            strokeColor = args.getInt("stroke_color");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        palette = new ColorPickerPalette(activity, null);
        palette.setGravity(Gravity.CENTER);
        // Large swatches are 64dp with 8dp margins, small ones 48dp with 4dp margins.
        palette.swatchSize = dp(size == 1 ? 64 : 48);
        palette.swatchMargin = dp(size == 1 ? 8 : 4);
        palette.columns = columns;
        palette.backwardsOrder = backwardsOrder;
        // The palette calls this dialog back, and onColorSelected passes the color on to the
        // caller's listener.
        palette.listener = this;
        palette.unselectedDescriptionFormat = getString(R.string.color_swatch_description);
        palette.selectedDescriptionFormat = getString(R.string.color_swatch_description_selected);
        // colors must be set before the dialog is created, because the palette is filled from it
        // here.
        palette.populate(colors, selectedColor, colorContentDescriptions, strokeWidth, strokeColor);

        // The dialog has no buttons; it closes on a swatch click or by the usual cancel.
        return new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setView(palette)
                .create();
    }

    @Override
    public void onColorSelected(int color) {
        // Stored before the listener runs, so the listener sees the new selectedColor.
        selectedColor = color;
        if (listener != null) {
            listener.onColorSelected(color);
        }
        dismiss();
    }

    /**
     * The cast truncates. At density 1.5, 4dp gives 6 px; at density 1.33 it gives 5.32, which
     * becomes 5.
     */
    public final int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
