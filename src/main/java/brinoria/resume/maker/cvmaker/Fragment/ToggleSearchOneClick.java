/*
 * One of four toggles sharing DetailsFragment's title editors; opening any of them hides the other
 * three, so only the opened editor is left visible.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ToggleSearchOneClick implements View.OnClickListener {
    final DetailsFragment host;

    ToggleSearchOneClick(DetailsFragment fragment) {
        host = fragment;
    }

    // Opens the first title editor prefilled with the current title, or closes it when already open.
    @Override
    public void onClick(View view) {
        // isShown() also checks every ancestor, so a layout under a hidden parent counts as closed
        // and gets opened.
        if (host.firstTitleLayout.isShown()) {
            host.firstTitleLayout.setVisibility(View.GONE);
            host.hideKeyboard();
        } else {
            host.firstTitleEdit.clearFocus();
            host.firstTitleEdit.setError(null);
            host.firstTitleEdit.setText(host.firstTitleText.getText().toString());
            // Setting the selection to the text length puts the cursor after the last character.
            host.firstTitleEdit.setSelection(host.firstTitleText.getText().toString().length());
            host.showKeyboard(host.firstTitleEdit);
            host.firstTitleLayout.setVisibility(View.VISIBLE);
            host.hobbiesTitleLayout.setVisibility(View.GONE);
            host.thirdTitleLayout.setVisibility(View.GONE);
            host.secondTitleLayout.setVisibility(View.GONE);
        }
    }
}
