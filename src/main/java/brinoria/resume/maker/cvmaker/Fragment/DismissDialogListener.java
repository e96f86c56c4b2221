/*
 * Click listener that closes the Dialog given to its constructor.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

//extradialoglistener
class DismissDialogListener  implements View.OnClickListener {

    /**
     * Dialog dismissed on click; it is assigned once in the constructor.
     */
    Dialog dialog;

    final AcademicFragment owner;
    DismissDialogListener( AcademicFragment ownerRef,Dialog d){
        this.owner=ownerRef;
        this.dialog=d;
    }
    public void onClick(View v) {

        dialog.dismiss();


    }
}
