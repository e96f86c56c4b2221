/*
 * Dismisses the dialog given at construction whenever the attached view is clicked, serving as a
 * close button on the project screen.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    public void onClick(View v) {
        d.dismiss();
    }

    DialogDismissClickListener(ProjectFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.d = dialog;
    }

    final ProjectFragment fragment;

    final Dialog d;
}
