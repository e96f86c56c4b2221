/*
 * Click handler that writes the value "draged" under the "drag" key through ReferenceFragment's
 * static preferences, then closes the dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

final class DragDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DragDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The write happens before the dismiss, so the value is stored even though the dialog
        // closes right after.
        ReferenceFragment.prefs.putString(ReferenceFragment.activity, "drag", "draged");
        this.dialog.dismiss();
    }
}
