/*
 * Click handler that finishes the activity held statically by ObjectiveFragment and then dismisses
 * its dialog; the stored fragment reference is never read.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class FinishDialogClickListener implements View.OnClickListener {

    final ObjectiveFragment fragment;
    final Dialog dialog;

    FinishDialogClickListener(ObjectiveFragment objectivefragment, Dialog dialog)
    {
        fragment = objectivefragment;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        ObjectiveFragment.activity.finish();
        dialog.dismiss();
    }
}
