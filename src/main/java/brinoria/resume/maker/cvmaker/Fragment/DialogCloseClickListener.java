/*
 * Closes the dialog given at construction whenever the attached view is clicked, as a close button
 * for a personal info screen dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {

    DialogCloseClickListener(PersonalInfoFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.d = dialog;
    }

    final PersonalInfoFragment fragment;

    final Dialog d;

    public void onClick(View v) {
        d.dismiss();
    }
}
