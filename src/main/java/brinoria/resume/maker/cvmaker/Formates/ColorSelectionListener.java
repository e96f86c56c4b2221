/*
 * Receives colour picker results for a Format_13 screen: a cancel only shows a toast, while a pick
 * stores the colour on the screen, applies it and closes colorDialog.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class ColorSelectionListener implements ColorPickerDialog.ColorPickerListener {
    final Format_13 format;

    ColorSelectionListener(Format_13 format1) {
        format = format1;

    }

    @Override
    public void onColorCancel(ColorPickerDialog dialog) {
        Toast.makeText(format, "cancel", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onColorSelected(ColorPickerDialog dialog, int color) {
        Toast.makeText(format, "ok", Toast.LENGTH_SHORT).show();
        // The colour is stored on the screen before applySelectedColor is called.
        format.selectedColor = color;
        format.applySelectedColor();
        // The isShowing check means dismiss is only called while the dialog is still open.
        if (format.colorDialog.isShowing()) {
            format.colorDialog.dismiss();
        }
    }
};
