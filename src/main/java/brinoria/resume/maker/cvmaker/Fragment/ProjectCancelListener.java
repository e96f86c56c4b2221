/*
 * No-button handler of the project delete confirmation. It cancels the dialog, so the project list
 * and its stored rows stay unchanged.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class ProjectCancelListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListenerProject holder;

    ProjectCancelListener(DeleteConfirmListenerProject deleteConfirmListener2) {
        this.holder = deleteConfirmListener2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
