package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/** Toggles the inline title input panel for the reference card. */
class ToggleInputPanelClickListenerReference implements View.OnClickListener {
    final ReferenceFragment owner;

    ToggleInputPanelClickListenerReference(ReferenceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The field is refreshed from the title view before the branch, so reopening always starts
        // from the saved title with the cursor at its end.
        owner.showKeyboard(owner.titleInput);
        owner.titleInput.setText(ReferenceFragment.titleView.getText().toString());
        owner.titleInput.setSelection(ReferenceFragment.titleView.getText().toString().length());
        // Unlike the project variant, closing only hides the panel here; it does not call the
        // owner's hide routine first.
        if (owner.inputPanel.isShown()) {
            owner.inputPanel.setVisibility(View.GONE);
        } else {
            owner.titleInput.clearFocus();
            owner.titleInput.setError(null);
            owner.showKeyboard(owner.titleInput);
            owner.inputPanel.setVisibility(View.VISIBLE);
        }
    }
}
