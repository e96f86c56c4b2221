/*
 * Handles results from the Format_17 color picker dialog. Cancel shows a short toast. A chosen
 * color is stored in colorRes and applied through updateColor, and the dialog is then dismissed if
 * it is still showing.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class ColorPickListener implements ColorPickerDialog.ColorPickerListener {
    final Format_17 format17;

    ColorPickListener(Format_17 format17) {
        this.format17 = format17;
    }

    @Override
    public void onCancel(ColorPickerDialog dialog) {
        Toast.makeText(format17, "cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onColorSelected(ColorPickerDialog dialog, int colorCode) {

        Toast.makeText(format17, "ok", Toast.LENGTH_SHORT).show();
        // The color is assigned first, so it is already in place when updateColor runs.
        format17.colorRes = colorCode;
        format17.updateColor();
        if (format17.colorDialog.isShowing()) {
            format17.colorDialog.dismiss();
        }
    }
}
