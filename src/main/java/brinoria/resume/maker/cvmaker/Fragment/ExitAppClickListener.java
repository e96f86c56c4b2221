/*
 * Confirms leaving the app by finishing the activity that the personal info fragment holds
 * statically, then dismissing the dialog the click came from.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class ExitAppClickListener implements View.OnClickListener {

    ExitAppClickListener(PersonalInfoFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.d = dialog;
    }

    final PersonalInfoFragment fragment;

    final Dialog d;

    public void onClick(View v) {
        PersonalInfoFragment.activity.finish();
        d.dismiss();
    }
}
