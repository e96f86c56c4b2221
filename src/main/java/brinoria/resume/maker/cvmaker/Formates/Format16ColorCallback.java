/*
 * Handles the colour picker's result for Format_16: a cancel only shows a toast, while a pick
 * stores the colour in colorResId and reloads the screen with it.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class Format16ColorCallback implements ColorPickerDialog.ColorPickerListener {
    final Format_16 format;
    Format16ColorCallback(Format_16 f){
        this.format = f;
    }

    @Override
    public void onCancel(ColorPickerDialog dialog) {
        Toast.makeText(format, "cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onColorSelected(ColorPickerDialog dialog, int selectedColor) {
        Toast.makeText(format, "ok", Toast.LENGTH_SHORT).show();
        format.colorResId = selectedColor;
        format.updateColorAndReload();
        // The dialog may already be closed, so it is dismissed only while still showing.
        if (format.colorDialog.isShowing()) {
            format.colorDialog.dismiss();
        }
    }

}
