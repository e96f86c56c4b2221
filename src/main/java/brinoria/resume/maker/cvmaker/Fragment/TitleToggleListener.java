/*
 * Toggles the inline title edit panel. It always copies the title label into the input with the
 * cursor at the end, then hides the panel and keyboard if the panel is shown, or clears the error
 * and shows the panel and keyboard if not.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;
import android.widget.LinearLayout;

//title btn click listener
class TitleToggleListener implements View.OnClickListener {


  final PersonalInfoFragment owner;

  TitleToggleListener(PersonalInfoFragment ownerRef){
    this.owner=ownerRef;
  }


  @Override
  public void onClick(View v) {
    owner.showKeyboard(owner.titleInput);
    owner.titleInput.setText(owner.titleLabel.getText().toString());
    // Puts the cursor after the last character: for the label "Engineer", the selection is 8.
    owner.titleInput.setSelection(owner.titleLabel.getText().toString().length());


    // isShown() is true only if this view and all its ancestors are visible.
    if (owner.titleEditPanel.isShown()) {
      owner.hideKeyboard();
      owner.titleEditPanel.setVisibility(View.GONE);
    } else {
      owner.titleInput.clearFocus();
      owner.titleInput.setError(null);
      owner.showKeyboard(owner.titleInput);
      owner.titleEditPanel.setVisibility(View.VISIBLE);
    }

  }
}
