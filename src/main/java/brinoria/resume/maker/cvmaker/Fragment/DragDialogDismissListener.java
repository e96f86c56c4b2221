/*
 * Click handler that stores the value draged under the preference key drag for the fragment's
 * activity, then dismisses the dialog it was given.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class DragDialogDismissListener implements View.OnClickListener {

    final DetailsFragment fragment;
    final Dialog dialog;

    DragDialogDismissListener(final DetailsFragment detailsfragment, final Dialog dialog)
    {

        fragment = detailsfragment;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        fragment.prefs.putString(fragment.activity, "drag", "draged");
        dialog.dismiss();
    }
}
