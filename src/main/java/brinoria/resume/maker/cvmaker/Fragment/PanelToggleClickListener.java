/*
 * Clicks switch the extracurricular title editor of an AchievementFragment between hidden and
 * shown. When it opens, the edit field is reset from the displayed title and the keyboard is shown
 * for it.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Toggles the extracurricular-title editor and closes the other four title editors
 * when opening.
 */
class PanelToggleClickListener implements View.OnClickListener {

    final AchievementFragment fragment;
    PanelToggleClickListener(AchievementFragment achievementfragment)
    {
       fragment =  achievementfragment;
    }

    @Override
    public void onClick(View view) {
        // isShown is true only when the layout and all of its ancestors are visible, so if a
        // parent is hidden the click takes the open branch.
        if(fragment.extracurricularTitleEditLayout.isShown())
        {
            fragment.extracurricularTitleEditLayout.setVisibility(View.GONE);
            fragment.hideKeyboard();

        }
        else
        {
            // Focus and any earlier validation error are cleared before the text is reset, so the
            // editor reopens without a stale error.
            fragment.extracurricularTitleEdit.clearFocus();
            fragment.extracurricularTitleEdit.setError(null);
            // Refilling from the displayed title drops unsaved edits from an earlier open, and the
            // cursor goes to the end; for example, a 10-character title puts the selection at 10.
            fragment.extracurricularTitleEdit.setText(fragment.extracurricularTitleText.getText().toString());
            fragment.extracurricularTitleEdit.setSelection(fragment.extracurricularTitleText.getText().toString().length());
            fragment.showKeyboard(fragment.extracurricularTitleEdit);
            fragment.extracurricularTitleEditLayout.setVisibility(View.VISIBLE);
            fragment.titleEditLayout.setVisibility(View.GONE);
            fragment.firstPanel.setVisibility(View.GONE);
            fragment.secondPanel.setVisibility(View.GONE);
            fragment.thirdPanel.setVisibility(View.GONE);
        }
    }
}
