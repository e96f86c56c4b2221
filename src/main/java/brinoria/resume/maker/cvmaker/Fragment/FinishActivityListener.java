/*
 * On tap, asks ProjectFragment's shared activity to finish and then dismisses the given dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.activity;

import android.app.Dialog;
import android.view.View;

//makeing edit proceed my dialog
class FinishActivityListener implements View.OnClickListener{

    Dialog DI;


    final ProjectFragment owner;

    FinishActivityListener(ProjectFragment ownerRef, Dialog D){
        this.owner=ownerRef;

        this.DI=D;
    }
    public void onClick(View v) {

        // finish() only schedules the activity to close, so the dismiss below still runs in this
        // same call.
        activity.finish();

        DI.dismiss();
    }
}
