/*
 * Asks for yes/no confirmation before a reference entry is removed. The yes handler receives this
 * listener, which gives it the view holder and the list position stored here.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.ReferenceFragment.activity;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

//delete button click listener
class DeleteConfirmListener implements View.OnClickListener {
    /**
     * Index into the holder's items list captured at construction; DeleteReferenceListener removes
     * the entry at this index.
     */
    final int position;

  final ReferenceFragment.ReferenceViewHolder owner;


  DeleteConfirmListener(ReferenceFragment.ReferenceViewHolder ownerRef, int pos){
    this.owner=ownerRef;
    this.position=pos;

  }
  @Override
  public void onClick(View v) {

    AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
    // With setCancelable(false), the back key and outside taps do not close the prompt, so the
    // user must choose yes or no.
    builder.setMessage(""+owner.fragment.getResources().getString(R.string.del_this)).setCancelable(false)
        .setPositiveButton(""+activity.getResources().getString(R.string.yes),new DeleteReferenceListener(this))
        .setNegativeButton(""+owner.fragment.getResources().getString(R.string.no), new CancelDialogListenerReference(this));
    AlertDialog alert = builder.create();
    alert.show();


  }
}
