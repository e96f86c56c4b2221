/*
 * Takes the colour picker's result for Format_12. Cancelling only shows a "cancel" toast. A chosen
 * colour is stored in selectedColor, the preview is refreshed and colorDialog is closed.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class ColorPickerCallback12 implements ColorPickerDialog.ColorPickerListener {
    final Format_12 format;

    ColorPickerCallback12(Format_12 format_12) {
        this.format = format_12;
    }

    @Override 
    public void onCancel(ColorPickerDialog colorPickerDialog) {
        Toast.makeText(this.format, "cancel", Toast.LENGTH_SHORT).show();
    }

    @Override 
    public void onColorSelected(ColorPickerDialog colorPickerDialog, int i) {
        Toast.makeText(this.format, "ok", Toast.LENGTH_SHORT).show();
        this.format.selectedColor = i;
        this.format.refreshPreview();
        // The isShowing check means dismiss runs only while the dialog is still on screen.
        if (this.format.colorDialog.isShowing()) {
            this.format.colorDialog.dismiss();
        }
    }
}
