/*
 * Colour picker callback for Format_18. Cancel only shows a toast. A selection stores the colour,
 * calls reloadPreview, then closes colorDialog if it is still showing.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class Format18ColorPickListener implements ColorPickerDialog.ColorPickerListener {
    final Format_18 owner;

    Format18ColorPickListener(Format_18 format) {
        owner = format;
    }

    @Override
    public void onCancel(ColorPickerDialog dialog) {
        Toast.makeText(owner, "cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onColorSelected(ColorPickerDialog dialog, int color) {
        Toast.makeText(owner, "ok", Toast.LENGTH_SHORT).show();
        // colorRes must be set before reloadPreview so that the reload sees the chosen colour.
        owner.colorRes = color;
        owner.reloadPreview();
        if (owner.colorDialog.isShowing()) {
            owner.colorDialog.dismiss();
        }
    }
}
