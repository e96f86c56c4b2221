/*
 * Closes the confirmation dialog and does nothing else. The fragment's selection and the stored
 * notifications are left as they were.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Noti_Fragment fragment;

    DismissClickListener(Noti_Fragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
