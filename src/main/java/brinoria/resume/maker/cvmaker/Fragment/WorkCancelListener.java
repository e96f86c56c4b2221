/*
 * No-button handler of the work delete confirmation. It cancels the dialog, so the work rows and
 * their stored fields stay as they were.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class WorkCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener holder;

    WorkCancelListener(DeleteClickListener deleteClickListener) {
        this.holder = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
