/*
 * On click, shows a yes/no dialog built from localized strings. Yes is handled by
 * DeleteConfirmListener and no by DialogCancelListener, and both are given this listener.
 */
package brinoria.resume.maker.cvmaker;

import android.app.AlertDialog;
import android.view.View;

class DeleteProfileListener implements View.OnClickListener {
    final ProfileAdapter owner;
    final int position;

    DeleteProfileListener(ProfileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        // With setCancelable(false), a back press or a tap outside does not close the dialog, so
        // only a button can close it.
        builder.setMessage("" + owner.context.getResources().getString(R.string.del_profile)).setCancelable(false).setPositiveButton("" + owner.context.getResources().getString(R.string.yes), new DeleteConfirmListener(this)).setNegativeButton("" + owner.context.getResources().getString(R.string.no), new DialogCancelListener(this));
        builder.create().show();
    }
}
