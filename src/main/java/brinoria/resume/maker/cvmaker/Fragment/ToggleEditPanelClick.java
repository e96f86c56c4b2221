/*
 * Toggles the first edit panel of AchievementFragment. A tap on the open panel closes it and hides
 * the keyboard. Otherwise the displayed value is loaded into the input, the keyboard and panel are
 * shown, and the title editors and the other two panels are hidden, so only one editor is open at
 * a time.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ToggleEditPanelClick implements View.OnClickListener {
    final AchievementFragment owner;

    ToggleEditPanelClick(AchievementFragment extraDetailsFragment) {
        this.owner = extraDetailsFragment;
    }

    @Override
    public void onClick(View v) {
        // When the panel is already showing, a tap closes it and hides the keyboard.
        if (this.owner.firstPanel.isShown()) {
            this.owner.firstPanel.setVisibility(View.GONE);
            this.owner.hideKeyboard();
            return;
        }
        // Clearing focus and any old error first keeps a message from an earlier edit from showing
        // on the reopened input.
        this.owner.firstInput.clearFocus();
        this.owner.firstInput.setError(null);
        this.owner.firstInput.setText(this.owner.firstValue.getText().toString());
        // Puts the cursor after the copied text, for example at 5 for "Award".
        this.owner.firstInput.setSelection(this.owner.firstValue.getText().toString().length());
        this.owner.showKeyboard(this.owner.firstInput);
        this.owner.firstPanel.setVisibility(View.VISIBLE);
        this.owner.titleEditLayout.setVisibility(View.GONE);
        this.owner.thirdPanel.setVisibility(View.GONE);
        this.owner.secondPanel.setVisibility(View.GONE);
        this.owner.extracurricularTitleEditLayout.setVisibility(View.GONE);
    }
}
