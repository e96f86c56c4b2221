/*
 * Click handler for cancelling the signature panel. It logs a verbose message under the log_tag
 * tag and dismisses the fragment's signature dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.util.Log;
import android.view.View;

class PanelCancelListener implements View.OnClickListener {
    final PhotoSignFragment fragment;

    PanelCancelListener(PhotoSignFragment photoSignFragment) {
        this.fragment = photoSignFragment;
    }

    @Override
    public void onClick(View view) {
        Log.v("log_tag", "Panel Canceled");
        this.fragment.signDialog.dismiss();
    }
}
