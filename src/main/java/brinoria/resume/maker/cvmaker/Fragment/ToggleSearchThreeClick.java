/*
 * Toggles the third title editor, opening it with the current third title or closing it and the
 * keyboard, and hides the other three editors when it opens.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ToggleSearchThreeClick implements View.OnClickListener {
    final DetailsFragment host;

    ToggleSearchThreeClick(DetailsFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        // isShown() is false if this layout or any parent is not visible, and that case takes the
        // opening branch.
        if (host.thirdTitleLayout.isShown()) {
            host.thirdTitleLayout.setVisibility(View.GONE);
            host.hideKeyboard();
        } else {
            host.thirdTitleEdit.clearFocus();
            host.thirdTitleEdit.setError(null);
            host.thirdTitleEdit.setText(host.thirdTitleText.getText().toString());
            // A selection equal to the text length places the cursor after the prefilled title.
            host.thirdTitleEdit.setSelection(host.thirdTitleText.getText().toString().length());
            host.showKeyboard(host.thirdTitleEdit);
            host.thirdTitleLayout.setVisibility(View.VISIBLE);
            host.hobbiesTitleLayout.setVisibility(View.GONE);
            host.firstTitleLayout.setVisibility(View.GONE);
            host.secondTitleLayout.setVisibility(View.GONE);
        }
    }
}
