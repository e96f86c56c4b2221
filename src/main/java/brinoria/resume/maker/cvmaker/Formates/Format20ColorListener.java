/*
 * Receives the color picker dialog result. Cancel shows a fixed toast. OK stores the color on the
 * host, calls applySelectedColor and closes the dialog if it is still open.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class Format20ColorListener implements ColorPickerDialog.ColorPickerListener {
    final Format_20 host;

    Format20ColorListener(Format_20 format_20) {
        this.host = format_20;
    }

    @Override
    public void onCancel(ColorPickerDialog colorPickerDialog) {
        Toast.makeText(this.host, "cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOk(ColorPickerDialog colorPickerDialog, int i) {
        Toast.makeText(this.host, "ok", Toast.LENGTH_SHORT).show();
        // colorRes is assigned before applySelectedColor is called, so the host already holds the
        // new value when that call runs.
        this.host.colorRes = i;
        this.host.applySelectedColor();
        // Dismiss is guarded by isShowing, so it only runs on a dialog that is still open.
        if (this.host.colorDialog.isShowing()) {
            this.host.colorDialog.dismiss();
        }
    }
}
