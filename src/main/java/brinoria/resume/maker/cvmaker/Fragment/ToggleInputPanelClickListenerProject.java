/*
 * Toggles the project title input panel. It first loads the current title into the input with the
 * cursor at the end. If the panel is shown, it hides the keyboard and the panel; otherwise it
 * clears focus and any error and shows the panel with the keyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/** Toggles the inline title input panel for the project card. */
class ToggleInputPanelClickListenerProject implements View.OnClickListener {
    final ProjectFragment owner;

    ToggleInputPanelClickListenerProject(ProjectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showKeyboard(owner.titleInput);
        owner.titleInput.setText(ProjectFragment.titleView.getText().toString());
        owner.titleInput.setSelection(ProjectFragment.titleView.getText().toString().length());
        // isShown is true only if the panel and all its ancestors are visible, so a hidden parent
        // makes this take the show branch.
        if (owner.inputPanel.isShown()) {
            owner.hideKeyboard();
            owner.inputPanel.setVisibility(View.GONE);
        } else {
            owner.titleInput.clearFocus();
            owner.titleInput.setError(null);
            owner.showKeyboard(owner.titleInput);
            owner.inputPanel.setVisibility(View.VISIBLE);
        }
    }
}
