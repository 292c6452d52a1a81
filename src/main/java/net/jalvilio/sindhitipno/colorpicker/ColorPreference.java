/*
 * Preference that stores one color as a persisted int and shows it as a filled circle in the row's
 * widget frame. The constructor reads the palette, columns, order, text styling and stroke color
 * from the ColorPreference XML attributes, and onClick hands these to a ColorPickerDialog with
 * this preference as its listener. A picked color is applied only after the user confirms in an
 * AlertDialog: then it is persisted, the preview is repainted and MainActivity is started with the
 * task cleared. When the preference is not persistent, its fields travel through
 * ColorPreferenceSavedState across instance-state saves.
 */
package net.jalvilio.sindhitipno.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lanvomex.core.widget.ColorPickerDialog;
import app.widget.ColorSwatchView;

import net.jalvilio.sindhitipno.R;
import net.jalvilio.sindhitipno.activity.MainActivity;

public class ColorPreference extends Preference implements ColorSwatchView.OnColorClickListener {

    /**
     * color is the current value; the constructor sets strokeWidth to 0, while strokeColor comes
     * from XML.
     */
    public int color, strokeColor, strokeWidth;
    public int[] colors;
    public View colorPreview;
    public boolean styleText;
    public boolean backwardsOrder;
    public int columns;
    public int titleId = R.string.md_color_chooser;
    /**
     * Kept for building the confirmation dialog and the restart intent; onClick separately needs
     * getContext() to be an Activity.
     */
    public Context context;
    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ColorPreference,
                0, 0);
        try {
            // Without a colorPalette attribute the bundled mdcolor_palette array is used; the res
            // != 0 check matters only if the attribute resolves to 0.
            final int res = a.getResourceId(R.styleable.ColorPreference_colorPalette, R.array.mdcolor_palette );
            if (res != 0) {
                colors = getContext().getResources().getIntArray(res);
            }
            // The attribute is read twice so titleId keeps its default when the attribute is
            // missing or 0.
            if (a.getResourceId(R.styleable.ColorPreference_titleColorPreference, 0) != 0) {
                titleId = a.getResourceId(R.styleable.ColorPreference_titleColorPreference,
                        R.string.md_color_chooser);
            }
            columns = a.getInt(R.styleable.ColorPreference_columns, 5);
            styleText = a.getBoolean(R.styleable.ColorPreference_styleText, true);
            backwardsOrder = a.getBoolean(R.styleable.ColorPreference_backwardsOrder, true);
            strokeWidth = 0;
            strokeColor = a.getColor(R.styleable.ColorPreference_colorStrokeColor, Color.BLACK);
        }
        finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            a.recycle();
        }
    }

    @Override
    public void onClick() {
        int[] colors = this.colors;
        // A missing or empty palette falls back to five fixed colors so the dialog always has
        // swatches.
        if (colors == null || colors.length == 0) {
            colors = new int[]{
                    0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF,
            };
        }

        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putInt("title_id", titleId);
        args.putInt("columns", columns);
        args.putInt("size", 2);
        args.putBoolean("backwards_order", backwardsOrder);
        args.putInt("stroke_width", strokeWidth);
        args.putInt("stroke_color", strokeColor);
        dialog.setArguments(args);
        // The dialog is new, so this compares its initial fields with the values to show. The
        // array test is by reference, so any other array instance counts as a change. The palette
        // is refilled now only if the dialog already has one.
        if (dialog.colors != colors || dialog.selectedColor != this.color) {
            dialog.colors = colors;
            dialog.selectedColor = this.color;
            ColorPickerPalette palette = dialog.palette;
            if (palette != null && colors != null) {
                palette.populate(colors, this.color, dialog.colorContentDescriptions,
                        dialog.strokeWidth, dialog.strokeColor);
            }
        }
        dialog.listener = this;
        // The cast throws ClassCastException unless the preference was created with an Activity
        // context; the framework fragment manager is used, not a support one.
        Activity activity = ((Activity) getContext());
        dialog.show(activity.getFragmentManager(), null);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        final View layout = super.onCreateView(parent);
        colorPreview = new View(getContext());

        // 32 dp is converted to pixels and truncated to int, e.g. 64 px at density 2.0 or 84 px at
        // density 2.625.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getContext().getResources().getDisplayMetrics());
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, width);
        colorPreview.setLayoutParams(params);

        // colorPreview is replaced on each onCreateView, so painting and later updates target the
        // newest view.
        updateColorPreview();

        final ViewGroup widgetFrame = (ViewGroup) layout.findViewById(android.R.id.widget_frame);
        // The frame is shown explicitly because the preview is added in code rather than through a
        // widget layout resource.
        widgetFrame.setVisibility(View.VISIBLE);

        widgetFrame.addView(colorPreview);

        return layout;
    }

    /**
     * Resolves attr in the current theme, then reads it as a color from the style resource that
     * value.data names; opaque white (0xFFFFFFFF) is returned when no color can be read.
     */
    public final int resolveThemeColor(final int attr) {
        final TypedValue value = new TypedValue();

        getContext().getTheme().resolveAttribute(attr, value, true);

        TypedArray arr = getContext().obtainStyledAttributes(value.data, new int[]{attr});
        int textColor = arr.getColor(0, 0xFFFFFFFF);
        arr.recycle();

        return textColor;
    }

    public final void updateColorPreview() {
        // A new oval drawable is set on every call and tinted with color; this needs colorPreview,
        // which exists only after onCreateView.
        colorPreview.setBackground(new ShapeDrawable(new OvalShape()));
        ((ShapeDrawable)colorPreview.getBackground()).getPaint().setColor(color);;

        colorPreview.invalidate();
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // With styleText off, the default text appearance is left alone; otherwise title and
        // summary get fixed sp sizes and the theme's primary and secondary text colors.
        if (!styleText) {
            return;
        }
        final TextView titleView = (TextView) view.findViewById(android.R.id.title);
        final TextView summaryView = (TextView) view.findViewById(android.R.id.summary);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(resolveThemeColor(android.R.attr.textColorPrimary));
        summaryView.setTextColor(resolveThemeColor(android.R.attr.textColorSecondary));
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // The android:defaultValue is read as an integer, falling back to opaque black.
        return a.getInteger(index, 0xFF000000);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only an exact ColorPreferenceSavedState is unpacked; null or any other state, including
        // the bare base state saved for a persistent preference, goes straight to super.
        if (state == null || !state.getClass().equals(ColorPreferenceSavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        ColorPreferenceSavedState prefState = (ColorPreferenceSavedState) state;
        super.onRestoreInstanceState(prefState.getSuperState());

        color = prefState.color;
        colors = prefState.colors;
        columns = prefState.columns;
        styleText = prefState.styleText;
        backwardsOrder = prefState.backwardsOrder;
        strokeWidth = prefState.strokeWidth;
        strokeColor = prefState.strokeColor;

        // Before onCreateView there is no preview yet; it is painted when created.
        if (colorPreview != null) updateColorPreview();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        ColorPreferenceSavedState state;
        final Parcelable parcelable = super.onSaveInstanceState();

        // A persistent preference keeps its color in SharedPreferences, so only the base state is
        // saved and the fields are not copied.
        if (isPersistent()) {
            return parcelable;
        }

        state = new ColorPreferenceSavedState(parcelable);

        state.color = color;
        state.colors = colors;
        state.columns = columns;
        state.styleText = styleText;
        state.backwardsOrder = backwardsOrder;
        state.strokeWidth = strokeWidth;
        state.strokeColor = strokeColor;

        return state;
    }

    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoreValue is true, the stored int is read, defaulting to opaque black. Otherwise
        // the XML default is adopted and written at once so later reads find it.
        if (restoreValue) {
            color = getPersistedInt(0xFF000000);
        } else {
            color = (Integer) defaultValue;
            persistInt(color);
        }
    }

    @Override
    public void onColorSelected(final int color) {
        // The choice is not applied until confirmed; Cancel only dismisses, leaving the stored
        // value and the preview unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.md_color_chooser);
        builder.setMessage(R.string.itemconfiguration_changesmsg);
        builder.setPositiveButton(R.string.buttonlbl_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                persistInt(color);
                // The parameter shadows the field, hence the qualified assignment.
                ColorPreference.this.color = color;
                updateColorPreview();
                Intent intent = new Intent(context, MainActivity.class);
                // CLEAR_TASK with NEW_TASK clears the existing task and starts MainActivity as its
                // new root, so the app's screens are rebuilt after the color is stored.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.buttonlbl_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Parcel form of every field except colorPreview and context. The Parcel constructor must read
     * in the same order that writeToParcel writes: color, colors, columns, backwardsOrder,
     * styleText, strokeWidth, strokeColor.
     */
    public static class ColorPreferenceSavedState extends Preference.BaseSavedState {
        public int color, columns, strokeWidth, strokeColor;
        public int[] colors;
        public boolean backwardsOrder, styleText;

        public ColorPreferenceSavedState(Parcel source) {
            super(source);
            color = source.readInt();
            // createIntArray returns null for an array written as null, so a missing palette
            // survives the round trip.
            colors = source.createIntArray();
            columns = source.readInt();
            // Booleans are stored as one byte each, 1 for true and 0 for false.
            backwardsOrder = source.readByte() != 0;
            styleText = source.readByte() != 0;
            strokeWidth = source.readInt();
            strokeColor = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(color);
            dest.writeIntArray(colors);
            dest.writeInt(columns);
            dest.writeByte((byte) (backwardsOrder ? 1 : 0));
            dest.writeByte((byte) (styleText ? 1 : 0));
            dest.writeInt(strokeWidth);
            dest.writeInt(strokeColor);
        }

        /**
         * Used when saving: it wraps the base state and leaves the fields for the caller to fill.
         */
        public ColorPreferenceSavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances and arrays when the state
         * is unparcelled.
         */
        public static final Creator<ColorPreferenceSavedState> CREATOR = new Creator<ColorPreferenceSavedState>() {
            @Override
            public ColorPreferenceSavedState createFromParcel(Parcel source) {
                return new ColorPreferenceSavedState(source);
            }

            @Override
            public ColorPreferenceSavedState[] newArray(int size) {
                return new ColorPreferenceSavedState[size];
            }
        };
    }
}
