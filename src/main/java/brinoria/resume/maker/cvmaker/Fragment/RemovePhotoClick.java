/*
 * On a click, asks whether to remove the PhotoSignFragment photo. Yes runs RemovePhotoConfirm and
 * no runs DialogCancelClick.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import brinoria.resume.maker.cvmaker.R;

class RemovePhotoClick implements View.OnClickListener {
    final PhotoSignFragment fragment;

    RemovePhotoClick(PhotoSignFragment photoSignFragment) {
        this.fragment = photoSignFragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PhotoSignFragment.activity);
        builder.setMessage("" + PhotoSignFragment.activity.getResources().getString(R.string.remove_photo));
        // The dialog can be closed with back or an outside tap, and closing it that way removes
        // nothing.
        builder.setCancelable(true);
        builder.setPositiveButton("" + PhotoSignFragment.activity.getResources().getString(R.string.yes), new RemovePhotoConfirm(this));
        builder.setNegativeButton("" + this.fragment.getContext().getString(R.string.no), new DialogCancelClick(this));
        builder.create().show();
    }
}
