/*
 * Colour picker callback for Format_19. Cancel only shows a toast. A selection stores the colour,
 * calls updateColor, then closes colorDialog if it is still showing.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class Format19ColorPickListener implements ColorPickerDialog.ColorPickerListener {
    final Format_19 owner;

    Format19ColorPickListener(Format_19 format) {
        owner = format;
    }

    @Override
    public void onCancel(ColorPickerDialog dialog) {
        Toast.makeText(owner, "cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onColorSelected(ColorPickerDialog dialog, int color) {
        Toast.makeText(owner, "ok", Toast.LENGTH_SHORT).show();
        // colorRes is set before updateColor so that the update runs with the newly chosen colour.
        owner.colorRes = color;
        owner.updateColor();
        if (owner.colorDialog.isShowing()) {
            owner.colorDialog.dismiss();
        }
    }
}
