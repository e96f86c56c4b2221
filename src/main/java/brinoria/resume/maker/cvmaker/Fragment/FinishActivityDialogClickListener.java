/*
 * Click handler that finishes the activity held statically by ReferenceFragment and then dismisses
 * the dialog it was given; the stored fragment reference is not used.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class FinishActivityDialogClickListener implements View.OnClickListener {

    final ReferenceFragment fragment;
    final Dialog dialog;

    FinishActivityDialogClickListener(final ReferenceFragment ref, final Dialog dialog)
    {

        fragment = ref;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        ReferenceFragment.activity.finish();
        dialog.dismiss();
    }


}
