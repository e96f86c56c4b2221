/*
 * Opens ObjectiveFragment's options dialog in mode 2, whatever the stored language;
 * LanguageToggleClick picks 0 or 1 instead.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class SelectLanguageClick implements View.OnClickListener {
    final ObjectiveFragment fragment;

    SelectLanguageClick(ObjectiveFragment objectiveFragment) {
        this.fragment = objectiveFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showOptionsDialog(2);
    }
}
