/*
 * Click handler that dismisses the dialog passed to its constructor; the ObjectiveFragment
 * reference is stored but onClick does not read it.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final ObjectiveFragment fragment;
    final Dialog dialog;

    DismissDialogClickListener(ObjectiveFragment objectivefragment, Dialog dialog)
    {
        fragment = objectivefragment;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
