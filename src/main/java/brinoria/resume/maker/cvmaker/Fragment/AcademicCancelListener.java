/*
 * Click handler that hides the keyboard, opens the host's year picker, and clears any error still
 * shown on the shared year field.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class AcademicCancelListener implements View.OnClickListener {
    final AcademicFragment host;

    AcademicCancelListener(AcademicFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.hideKeyboard();
        this.host.showYearPicker();
        AcademicFragment.yearEdit.setError(null);
    }
}
