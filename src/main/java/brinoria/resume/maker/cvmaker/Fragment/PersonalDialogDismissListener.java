/*
 * Dismisses the dialog given at construction when its view is clicked; the PersonalInfoFragment
 * reference is kept in a field but never read.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class PersonalDialogDismissListener implements View.OnClickListener {
    final PersonalInfoFragment fragment;
    final Dialog dialog;

    PersonalDialogDismissListener(PersonalInfoFragment personalInfoFragment, Dialog dialog) {
        this.fragment = personalInfoFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
