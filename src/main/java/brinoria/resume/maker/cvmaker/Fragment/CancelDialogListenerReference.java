/*
 * Negative-button handler of the delete prompt; it only cancels the dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

//button "No" listener
class CancelDialogListenerReference implements DialogInterface.OnClickListener{


  /**
   * Kept for the dialog that owns this listener; onClick does not read it.
   */
  final DeleteConfirmListener owner;

  CancelDialogListenerReference(DeleteConfirmListener ownerRef){
    this.owner=ownerRef;

  }
  /**
   * Cancelling leaves the reference list and database untouched.
   */
  public void onClick(DialogInterface dialog, int which) {
    // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
    dialog.cancel();


  }
}
