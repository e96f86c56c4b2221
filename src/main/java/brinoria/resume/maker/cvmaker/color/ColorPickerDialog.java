/*
 * Wraps one AmbilWarnaDialog and acts as its listener, passing the dialog's OK and Cancel on to
 * whichever of two listener kinds the constructor received. ColorPickerListener hears both
 * outcomes, with this wrapper as the argument. OnColorChangedListener hears only OK, with the
 * colour. Each instance has exactly one of the two listener fields set, and show or showPicker
 * opens the dialog.
 */
package brinoria.resume.maker.cvmaker.color;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The colour picker of the template screens: the AmbilWarna HSV picker with OK and Cancel, which
 * dismisses itself. The picked colour is handed on as a full ARGB int (opaque when alpha is off).
 */
public class ColorPickerDialog implements AmbilWarnaDialog.OnAmbilWarnaListener {
    private final AmbilWarnaDialog dialog;
    private ColorPickerListener listener;
    private OnColorChangedListener colorListener;

    /**
     * Leaves colorListener null, so for dialogs built this way onOk always routes through
     * listener.
     */
    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, ColorPickerListener listener) {
        this.listener = listener;
        this.dialog = new AmbilWarnaDialog(context, color, supportsAlpha, this);
    }

    /**
     * Leaves listener null: a cancel is then dropped without notice, and OK goes to colorChanged.
     */
    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, OnColorChangedListener listener) {
        this.colorListener = listener;
        this.dialog = new AmbilWarnaDialog(context, color, supportsAlpha, this);
    }

    public void show() {
        dialog.show();
    }

    /** The same as {@link #show()}. */
    public void showPicker() {
        show();
    }

    @Override
    public void onCancel(AmbilWarnaDialog d) {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onOk(AmbilWarnaDialog d, int color) {
        // The route is chosen on listener alone; a non-null value means the first constructor was
        // used.
        if (listener != null) {
            listener.onOk(this, color);
        } else {
            colorListener.colorChanged(color);
        }
    }

    /**
     * Told of the picker's end. A listener overrides one cancel and one OK method: onOk hands on
     * to onColorSelected, onCancel to onColorCancel.
     */
    public interface ColorPickerListener {
        /**
         * The defaults chain so that an implementer may override either onOk or onColorSelected.
         * Overriding onOk itself means onColorSelected is no longer reached.
         */
        default void onOk(ColorPickerDialog dialog, int color) {
            onColorSelected(dialog, color);
        }

        default void onColorSelected(ColorPickerDialog dialog, int color) {
        }

        default void onCancel(ColorPickerDialog dialog) {
            onColorCancel(dialog);
        }

        default void onColorCancel(ColorPickerDialog dialog) {
        }
    }

    /** Told only of the picked colour. */
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }
}
