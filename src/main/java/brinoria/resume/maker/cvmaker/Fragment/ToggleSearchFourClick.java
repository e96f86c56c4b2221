/*
 * Toggles the hobbies title editor: an open editor closes with the keyboard; a closed one opens
 * prefilled with the shown title, cursor at the end, and hides the other three title editors.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ToggleSearchFourClick implements View.OnClickListener {
    final DetailsFragment host;

    ToggleSearchFourClick(DetailsFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        // isShown() is false when any parent is hidden, so that case opens the editor.
        if (host.hobbiesTitleLayout.isShown()) {
            host.hobbiesTitleLayout.setVisibility(View.GONE);
            host.hideKeyboard();
        } else {
            host.hobbiesTitleEdit.clearFocus();
            host.hobbiesTitleEdit.setError(null);
            host.hobbiesTitleEdit.setText(host.hobbiesTitleText.getText().toString());
            host.hobbiesTitleEdit.setSelection(host.hobbiesTitleText.getText().toString().length());
            host.showKeyboard(host.hobbiesTitleEdit);
            host.hobbiesTitleLayout.setVisibility(View.VISIBLE);
            host.firstTitleLayout.setVisibility(View.GONE);
            host.thirdTitleLayout.setVisibility(View.GONE);
            host.secondTitleLayout.setVisibility(View.GONE);
        }
    }
}
