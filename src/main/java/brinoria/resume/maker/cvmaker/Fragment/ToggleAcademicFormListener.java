/*
 * Shows or hides the academic heading edit panel. Each click first copies the current heading into
 * the edit box with the caret at its end. If the panel is visible, it then closes the panel and
 * the keyboard. Otherwise it clears focus and any error, then shows the panel and the keyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ToggleAcademicFormListener implements View.OnClickListener {
    final AcademicFragment host;

    ToggleAcademicFormListener(AcademicFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.showKeyboard(host.titleEdit);
        host.titleEdit.setText(AcademicFragment.titleView.getText().toString());
        // Putting the selection at the length places the caret after the last character, e.g.
        // position 9 for a 9-character heading.
        host.titleEdit.setSelection(AcademicFragment.titleView.getText().toString().length());
        // isShown is true only if the panel and all of its ancestors are visible, so a panel under
        // a hidden parent gets opened.
        if (host.titleLayout.isShown()) {
            host.hideKeyboard();
            host.titleLayout.setVisibility(View.GONE);
        } else {
            host.titleEdit.clearFocus();
            host.titleEdit.setError(null);
            host.showKeyboard(host.titleEdit);
            host.titleLayout.setVisibility(View.VISIBLE);
        }
    }
}
