/*
 * Click handler that only dismisses the dialog passed to its constructor; the ReferenceFragment
 * reference it stores is never read in onClick.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ReferenceFragment fragment;
    final Dialog dialog;

    DismissClickListener(final ReferenceFragment ref, final Dialog dialog)
    {

        fragment = ref;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }


}
