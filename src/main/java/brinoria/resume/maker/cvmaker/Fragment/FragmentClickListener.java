/*
 * Click handler that hands every click on its view to the cover letter fragment's
 * onActionClicked().
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class FragmentClickListener implements View.OnClickListener {
    final CoverLetterFragment host;

    FragmentClickListener(CoverLetterFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        host.onActionClicked();
    }
}
