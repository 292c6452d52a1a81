/*
 * Builds a grid of color swatches inside this table. Each color becomes a ColorSwatchView of
 * swatchSize with swatchMargin on all sides, marked selected when it equals selectedColor and
 * wired to listener. A row is closed after columns swatches. The public fields must be set before
 * populate is called, since every swatch and blank cell reads them. With backwardsOrder, odd rows
 * (second, fourth, ...) insert each new view at index 0, so those rows run right to left. A partly
 * filled last row is padded with blank views of the same size so it lines up with the rows above.
 */
package net.jalvilio.sindhitipno.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.widget.ColorSwatchView;

public class ColorPickerPalette extends TableLayout {
    public ColorSwatchView.OnColorClickListener listener;
    public String unselectedDescriptionFormat, selectedDescriptionFormat;
    /**
     * Sizes are in pixels, as handed straight to TableRow.LayoutParams; columns is the number of
     * cells per row.
     */
    public int swatchSize, swatchMargin, columns;
    public boolean backwardsOrder;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Populates the palette with the given colors.
     */
    public void populate(int[] colors, int selectedColor, String[] description, int strokeWidth,
                         int strokeColor) {
        // A null array returns before removeAllViews, so swatches from an earlier call stay on
        // screen.
        if (colors == null) {
            return;
        }
        removeAllViews();
        TableRow row = new TableRow(getContext());
        ViewGroup.LayoutParams rowParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(rowParams);
        int tableElements = 0;
        int rowElements = 0;
        int rowNumber = 0;

        // These ones will used the recorded swatch dimensions.
        for (int color : colors) {
            View colorSwatch = new ColorSwatchView(getContext(), color,
                    (color == selectedColor), strokeWidth, strokeColor, listener);
            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    swatchSize, swatchSize);
            params.setMargins(swatchMargin, swatchMargin, swatchMargin, swatchMargin);
            colorSwatch.setLayoutParams(params);

            // Accessibility: use the given description, or format one depending on selection state.
            String contentDescription;
            boolean isSelected = color == selectedColor;
            // A caller-supplied description wins for every index it covers; a shorter array covers
            // only the first swatches, and the rest fall back to the formats.
            if (description != null && description.length > tableElements) {
                contentDescription = description[tableElements];
            } else {
                int instanceNumber;
                // In a reversed row the number counts down so it matches the on-screen
                // left-to-right order. With columns 5, row 1 gives its first swatch (rowElements
                // 0) the number 2*5-0 = 10, and that swatch ends up rightmost; its last swatch
                // (rowElements 4) gets 6 and ends up leftmost.
                if (backwardsOrder && rowNumber % 2 != 0) {
                    instanceNumber = (rowNumber + 1) * columns - rowElements;
                } else {
                    instanceNumber = tableElements + 1;
                }
                if (isSelected) {
                    // Both formats take the swatch's position as their one integer argument.
                    contentDescription = String.format(selectedDescriptionFormat, instanceNumber);
                } else {
                    contentDescription = String.format(unselectedDescriptionFormat, instanceNumber);
                }
            }
            colorSwatch.setContentDescription(contentDescription);
            /*
             In backwards order, every odd row is filled from its start,
             so its swatches appear in reverse
             */
            if (backwardsOrder && rowNumber % 2 != 0) {
                row.addView(colorSwatch, 0); // In reverse order
            } else {
                row.addView(colorSwatch);
            }
            tableElements++;
            rowElements++;
            // A full row is attached and a fresh one started; rowNumber advances only here, which
            // is what flips the direction for the next row.
            if (rowElements == columns) {
                addView(row);
                row = new TableRow(getContext());
                row.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rowElements = 0;
                rowNumber++;
            }
        }
        // Create blank views with the same dimensions as the color swatches.
        if (rowElements > 0) {
            while (rowElements != columns) {
                View view = new ImageView(getContext());
                TableRow.LayoutParams params = new TableRow.LayoutParams(
                        swatchSize, swatchSize);
                params.setMargins(swatchMargin, swatchMargin, swatchMargin, swatchMargin);
                view.setLayoutParams(params);
                // In a reversed row the blanks go in at index 0, so they sit on the left and the
                // real swatches stay at the right edge where that row begins.
                if (backwardsOrder && rowNumber % 2 != 0) {
                    row.addView(view, 0);
                } else {
                    row.addView(view);
                }
                rowElements++;
            }
            // Only a partly filled row is added here; a row that filled exactly was already added
            // inside the loop, so no empty row is left.
            addView(row);
        }
    }
}
