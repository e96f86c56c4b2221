/*
 * Toggles the second title editor: closing hides it and the keyboard; opening copies the shown
 * second title into it and hides the other three editors.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ToggleSearchTwoClick implements View.OnClickListener {
    final DetailsFragment host;

    ToggleSearchTwoClick(DetailsFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        // isShown() needs every ancestor visible too, otherwise this falls through to opening.
        if (host.secondTitleLayout.isShown()) {
            host.secondTitleLayout.setVisibility(View.GONE);
            host.hideKeyboard();
        } else {
            host.secondTitleEdit.clearFocus();
            host.secondTitleEdit.setError(null);
            host.secondTitleEdit.setText(host.secondTitleText.getText().toString());
            host.secondTitleEdit.setSelection(host.secondTitleText.getText().toString().length());
            // The keyboard is requested for this editor before its layout is made visible.
            host.showKeyboard(host.secondTitleEdit);
            host.secondTitleLayout.setVisibility(View.VISIBLE);
            host.hobbiesTitleLayout.setVisibility(View.GONE);
            host.firstTitleLayout.setVisibility(View.GONE);
            host.thirdTitleLayout.setVisibility(View.GONE);
        }
    }
}
