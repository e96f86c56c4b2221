/*
 * Click handler for a details-screen dialog that finishes the fragment's activity and then
 * dismisses the dialog, so confirming leaves the screen.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class FinishDismissListener implements View.OnClickListener {
    final DetailsFragment fragment;
    final Dialog dialog;

    FinishDismissListener(DetailsFragment detailsFragment, Dialog dialog) {
        this.fragment = detailsFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.fragment.activity.finish();
        this.dialog.dismiss();
    }
}
