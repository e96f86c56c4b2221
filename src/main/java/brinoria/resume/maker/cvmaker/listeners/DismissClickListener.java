/*
 * Closes the Dialog it was built with when the clicked view is pressed, with no change to the
 * adapter or to any file.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final Dialog dialog;

    DismissClickListener(FileListAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
