/*
 * Shows or hides the work heading edit panel. Each click first loads the current heading into the
 * edit box with the caret at its end. If the panel is shown, it then hides the panel and the
 * keyboard. Otherwise it clears focus and errors and reveals the panel with the keyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ToggleWorkFormListener implements View.OnClickListener {
    final WorkFragment host;

    ToggleWorkFormListener(WorkFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.showKeyboard(host.titleEdit);
        host.titleEdit.setText(WorkFragment.titleView.getText().toString());
        // The caret goes after the last character, e.g. position 4 for a 4-character heading.
        host.titleEdit.setSelection(WorkFragment.titleView.getText().toString().length());
        // isShown also checks ancestor visibility, so the panel counts as hidden whenever a parent
        // is hidden.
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
