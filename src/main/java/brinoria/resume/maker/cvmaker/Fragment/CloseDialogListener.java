/*
 * Click listener that dismisses the Dialog passed to its constructor when the bound view is
 * tapped.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener{

    /**
     * The dialog this click closes; it is set once in the constructor.
     */
    Dialog dialog;


    final ProjectFragment owner;

    CloseDialogListener(ProjectFragment ownerRef, Dialog d){
        this.owner=ownerRef;

        this.dialog=d;
    }
    public void onClick(View v) {

        dialog.dismiss();
    }
}
