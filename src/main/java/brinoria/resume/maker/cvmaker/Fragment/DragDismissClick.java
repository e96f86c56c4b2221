/*
 * Saves "draged" under the "drag" preference key, then dismisses the dialog; the saved flag
 * records that this button was pressed.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

 final class DragDismissClick implements View.OnClickListener {
	final Dialog dialog;

	DragDismissClick(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		ProjectFragment.prefs.putString(ProjectFragment.activity, "drag", "draged");
		dialog.dismiss();
	}
}
