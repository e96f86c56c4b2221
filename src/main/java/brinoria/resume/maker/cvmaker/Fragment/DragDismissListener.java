/*
 * Button handler that records the "drag" preference as "draged" in the academic fragment's prefs,
 * then dismisses the given dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

final class DragDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DragDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AcademicFragment.prefs.putString(AcademicFragment.activity, "drag", "draged");
        dialog.dismiss();
    }
}
