/*
 * Handles results from the Preview color picker. Cancel shows a toast. A chosen color is stored in
 * colorResId and the template is redrawn with refreshTemplate, and the dialog is then closed if it
 * is still open.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.widget.Toast;

import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;

class PreviewColorListener implements ColorPickerDialog.ColorPickerListener {
    final Preview preview;

    PreviewColorListener(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onCancel(ColorPickerDialog dialog) {
        Toast.makeText(preview, "cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onColorSelected(ColorPickerDialog dialog, int colorCode) {
        Toast.makeText(preview, "ok", Toast.LENGTH_SHORT).show();
        // The color is assigned before refreshTemplate runs, so the redraw can pick up the new
        // value.
        preview.colorResId = colorCode;
        preview.refreshTemplate();
        if (preview.colorDialog.isShowing()){
            preview.colorDialog.dismiss();
        }
    }
    }
