/*
 * Opens ObjectiveFragment's options dialog in a mode chosen from the stored app language: 0 when
 * it is "Portuguese", 1 for any other value.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class LanguageToggleClick implements View.OnClickListener {
    final ObjectiveFragment fragment;

    LanguageToggleClick(ObjectiveFragment objectiveFragment) {
        this.fragment = objectiveFragment;
    }

    @Override
    public void onClick(View v) {
        ObjectiveFragment objectiveFragment;
        int i;
        if (this.fragment.prefs.getString(ObjectiveFragment.activity, "app_language").equals("Portuguese")) {
            objectiveFragment = this.fragment;
            i = 0;
        } else {
            objectiveFragment = this.fragment;
            i = 1;
        }
        // For example, app_language "English" leads to showOptionsDialog(1).
        objectiveFragment.showOptionsDialog(i);
    }
}
