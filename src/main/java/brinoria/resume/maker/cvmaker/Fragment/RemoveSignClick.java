/*
 * On a click, asks whether to remove the signature in PhotoSignFragment. The dialog can be closed
 * with back or an outside tap; yes runs RemoveSignConfirm and no runs RemoveSignCancel.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import brinoria.resume.maker.cvmaker.R;

class RemoveSignClick implements View.OnClickListener {
    final PhotoSignFragment owner;

    RemoveSignClick(PhotoSignFragment photoSignFragment) {
        this.owner = photoSignFragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PhotoSignFragment.activity);
        builder.setMessage("" + this.owner.getContext().getString(R.string.remove_sign));
        builder.setCancelable(true);
        // Only the yes button changes anything; closing the dialog any other way leaves the
        // signature path and row as they are.
        builder.setPositiveButton("" + PhotoSignFragment.activity.getResources().getString(R.string.yes), new RemoveSignConfirm(this));
        builder.setNegativeButton("" + this.owner.getContext().getString(R.string.no), new RemoveSignCancel(this));
        builder.create().show();
    }
}
