/*
 * Click handler that clears the errors on both date fields and sets the host's workStatus from
 * whichever radio button is checked. It then saves the work entry, hides the keyboard, and calls
 * applyEntry with two empty strings and zero.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class WorkTitleRadioListener implements View.OnClickListener {
    final WorkFragment host;

    WorkTitleRadioListener(WorkFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        WorkFragment.joiningDateEdit.setError(null);
        WorkFragment.relievedDateEdit.setError(null);
        // If neither radio button is checked, workStatus keeps its earlier value and the save uses
        // that value.
        if (WorkFragment.previousRadio.isChecked()) {
            host.workStatus = "previous";
        } else if (WorkFragment.currentRadio.isChecked()) {
            host.workStatus = "current";
        }
        // The save runs before applyEntry, so it works on the current inputs before they are
        // replaced.
        host.saveWork();
        host.hideKeyboard();
        host.applyEntry("", "", 0);
    }
}
