/*
 * Toggles the third edit panel of AchievementFragment. A tap on the open panel closes it and hides
 * the keyboard. Otherwise the displayed value is copied into the input with the cursor at its end,
 * the keyboard is shown, and the title editors and the first and second panels are hidden, so only
 * this editor stays open.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ToggleThirdPanelClick implements View.OnClickListener {
    final AchievementFragment owner;

    ToggleThirdPanelClick(AchievementFragment extraDetailsFragment) {
        this.owner = extraDetailsFragment;
    }

    @Override
    public void onClick(View v) {
        // If it is already showing, a tap closes it and hides the keyboard.
        if (this.owner.thirdPanel.isShown()) {
            this.owner.thirdPanel.setVisibility(View.GONE);
            this.owner.hideKeyboard();
            return;
        }
        // Clearing focus and the error first keeps a message from an earlier edit from
        // reappearing.
        this.owner.thirdInput.clearFocus();
        this.owner.thirdInput.setError(null);
        this.owner.thirdInput.setText(this.owner.thirdValue.getText().toString());
        // The cursor index is the copied text's length, placing it after the last character.
        this.owner.thirdInput.setSelection(this.owner.thirdValue.getText().toString().length());
        this.owner.showKeyboard(this.owner.thirdInput);
        this.owner.thirdPanel.setVisibility(View.VISIBLE);
        this.owner.titleEditLayout.setVisibility(View.GONE);
        this.owner.extracurricularTitleEditLayout.setVisibility(View.GONE);
        this.owner.firstPanel.setVisibility(View.GONE);
        this.owner.secondPanel.setVisibility(View.GONE);
    }
}
