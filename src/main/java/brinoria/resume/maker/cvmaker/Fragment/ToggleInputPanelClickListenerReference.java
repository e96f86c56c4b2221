/*
 * Toggles the reference title edit layout. It loads the current title into the input with the
 * cursor at the end. If the layout is shown, it only sets the layout to GONE; otherwise it clears
 * focus and any error, asks for the keyboard and shows the layout.
 */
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
        owner.showKeyboard(owner.titleEdit);
        owner.titleEdit.setText(ReferenceFragment.titleText.getText().toString());
        owner.titleEdit.setSelection(ReferenceFragment.titleText.getText().toString().length());
        // isShown also requires every ancestor to be visible, so a hidden parent makes this take
        // the show branch.
        if (owner.titleEditLayout.isShown()) {
            owner.titleEditLayout.setVisibility(View.GONE);
        } else {
            owner.titleEdit.clearFocus();
            owner.titleEdit.setError(null);
            owner.showKeyboard(owner.titleEdit);
            owner.titleEditLayout.setVisibility(View.VISIBLE);
        }
    }
}
