/*
 * Receives the host's color picker dialog result. Cancel only shows a localized toast. OK shows a
 * toast, stores the picked color on the host, calls updateColorAndReload and closes the dialog.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class Format10ColorListener implements ColorPickerDialog.ColorPickerListener {
    final Format_10 host;

    Format10ColorListener(Format_10 format_10) {
        this.host = format_10;
    }

    @Override
    public void onCancel(ColorPickerDialog colorPickerDialog) {
        Toast.makeText(this.host, "" + this.host.getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOk(ColorPickerDialog colorPickerDialog, int i) {
        Toast.makeText(this.host, "" + this.host.getResources().getString(R.string.ok), Toast.LENGTH_SHORT).show();
        // colorRes is set first so the new value is already on the host when updateColorAndReload
        // runs.
        this.host.colorRes = i;
        this.host.updateColorAndReload();
        // The isShowing check means dismiss is only called on a dialog that is still open.
        if (this.host.colorDialog.isShowing()) {
            this.host.colorDialog.dismiss();
        }
    }
}
