/*
 * Button handler that stores "drag" as "draged" through the work fragment's prefs and then
 * dismisses the dialog it holds.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

final class DragDismissListenerCe implements View.OnClickListener {
    final Dialog dialog;

    DragDismissListenerCe(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        WorkFragment.prefs.putString(WorkFragment.activity, "drag", "draged");
        dialog.dismiss();
    }
}
