/*
 * Toggles the second edit panel of AchievementFragment. A tap on the open panel closes it.
 * Otherwise the displayed value is copied into the input with the cursor at its end, the keyboard
 * is shown, and the title editors and the first and third panels are hidden, so only this editor
 * stays open.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ToggleSecondPanelClick implements View.OnClickListener {
    final AchievementFragment owner;

    ToggleSecondPanelClick(AchievementFragment extraDetailsFragment) {
        this.owner = extraDetailsFragment;
    }

    @Override
    public void onClick(View v) {
        // If it is already showing, a tap closes it and hides the keyboard instead of reopening
        // it.
        if (this.owner.secondPanel.isShown()) {
            this.owner.secondPanel.setVisibility(View.GONE);
            this.owner.hideKeyboard();
            return;
        }
        // Clearing focus and the error first keeps a message from an earlier edit from
        // reappearing.
        this.owner.secondInput.clearFocus();
        this.owner.secondInput.setError(null);
        this.owner.secondInput.setText(this.owner.secondValue.getText().toString());
        // The cursor index is the copied text's length, so "Team lead" puts it at 9.
        this.owner.secondInput.setSelection(this.owner.secondValue.getText().toString().length());
        this.owner.showKeyboard(this.owner.secondInput);
        this.owner.secondPanel.setVisibility(View.VISIBLE);
        this.owner.titleEditLayout.setVisibility(View.GONE);
        this.owner.extracurricularTitleEditLayout.setVisibility(View.GONE);
        this.owner.firstPanel.setVisibility(View.GONE);
        this.owner.thirdPanel.setVisibility(View.GONE);
    }
}
