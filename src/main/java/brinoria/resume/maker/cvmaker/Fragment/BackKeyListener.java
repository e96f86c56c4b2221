/*
 * Handles the hardware back key on the project screen: if the edit form is showing it returns to
 * the list, otherwise it finishes the activity.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final ProjectFragment fragment;

    BackKeyListener(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so each press acts once rather than on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (ProjectFragment.formPanel.isShown()) {
                ProjectFragment.scrollView.setVisibility(View.VISIBLE);
                ProjectFragment.formPanel.setVisibility(View.GONE);
                return true;
            } else {
                ProjectFragment.activity.finish();
            }
        }
        return false;
    }
}
