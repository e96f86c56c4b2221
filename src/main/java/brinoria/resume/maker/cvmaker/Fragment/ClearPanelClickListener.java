/*
 * Click handler that clears the fragment's signature pad and disables the signature save button.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.util.Log;
import android.view.View;

class ClearPanelClickListener implements View.OnClickListener {

    final PhotoSignFragment fragment;
    ClearPanelClickListener(PhotoSignFragment photosignfragment)
    {
        fragment = photosignfragment;
    }

    public void onClick(View view)
    {
        Log.v("log_tag", "Panel Cleared");
        fragment.signaturePad.clear();
        // Disabled right after clearing so the save button matches the now empty pad.
        fragment.signSaveButton.setEnabled(false);
    }
}
