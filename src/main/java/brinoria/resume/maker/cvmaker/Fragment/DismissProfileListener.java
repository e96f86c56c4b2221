/*
 * Click handler for a details-screen dialog that dismisses the dialog and does nothing else when
 * its view is tapped.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class DismissProfileListener implements View.OnClickListener {
    final DetailsFragment fragment;
    final Dialog dialog;

    DismissProfileListener(DetailsFragment detailsFragment, Dialog dialog) {
        this.fragment = detailsFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
