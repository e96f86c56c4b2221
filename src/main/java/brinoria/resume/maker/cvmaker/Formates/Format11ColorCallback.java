/*
 * Handles the colour picker's result for Format_11: a cancel only shows a toast, while a pick
 * stores the colour in colorRes and reloads the screen with it.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class Format11ColorCallback implements ColorPickerDialog.ColorPickerListener {
    final Format_11 format;
    Format11ColorCallback(Format_11 f){
        this.format = f;
    }

    @Override
    public void onCancel(ColorPickerDialog dialog) {
        Toast.makeText(format, "cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onColorSelected(ColorPickerDialog dialog, int selectedColor) {
        Toast.makeText(format, "ok", Toast.LENGTH_SHORT).show();
        format.colorRes = selectedColor;
        format.updateColorAndReload();
        // The dialog may already be closed, so it is dismissed only while still showing.
        if (format.colorDialog.isShowing()) {
            format.colorDialog.dismiss();
        }
    }
}
