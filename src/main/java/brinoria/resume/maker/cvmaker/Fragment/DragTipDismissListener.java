/*
 * On tap, stores the value "draged" under the "drag" preference through the owner's prefs, then
 * closes the drag tip dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.AchievementFragment.activity;

import android.app.Dialog;
import android.view.View;

//draglisteneronclick
class DragTipDismissListener  implements View.OnClickListener {

    Dialog dialog;


    final AchievementFragment owner ;
    DragTipDismissListener(AchievementFragment ownerRef,Dialog dialog_){
        this.owner=ownerRef;
        this.dialog=dialog_;
    }

    @Override
    public void onClick(View v) {
        // Written before the dismiss, so the value is already saved whatever the dialog's dismiss
        // handling does next.
        owner.prefs.putString(activity, "drag", "draged");

        dialog.dismiss();
    }
}
