/*
 * Dialog button handler that cancels the dialog it was clicked in. cancel() runs any cancel
 * listener and then dismisses the dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class CancelDialogClick implements DialogInterface.OnClickListener {
    final PersonalSuggestionDeleteClick owner;

    CancelDialogClick(PersonalSuggestionDeleteClick deleteItemClick) {
        this.owner = deleteItemClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
