/*
 * Receives the color picker dialog result. Cancel shows a fixed toast. OK stores the color on the
 * host, calls refreshTemplate and closes the dialog if it is still open.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class Format15ColorListener implements ColorPickerDialog.ColorPickerListener {
    final Format_15 host;

    Format15ColorListener(Format_15 format_15) {
        this.host = format_15;
    }

    @Override
    public void onCancel(ColorPickerDialog colorPickerDialog) {
        Toast.makeText(this.host, "cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOk(ColorPickerDialog colorPickerDialog, int i) {
        Toast.makeText(this.host, "ok", Toast.LENGTH_SHORT).show();
        // colorResId is assigned before refreshTemplate is called, so the host already holds the
        // new color when that call runs.
        this.host.colorResId = i;
        this.host.refreshTemplate();
        // Dismiss is guarded by isShowing, so it only runs on a dialog that is still open.
        if (this.host.colorDialog.isShowing()) {
            this.host.colorDialog.dismiss();
        }
    }
}
