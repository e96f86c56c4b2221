/*
 * Opens or closes AchievementFragment's title editor on each tap, deciding by whether it is shown
 * now.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Toggles the title editor. Opening it closes the other four title
 * editors, so only one editor is visible at a time.
 */
class ToggleIndustrialPanelClick implements View.OnClickListener {

    final AchievementFragment fragment;
    ToggleIndustrialPanelClick(AchievementFragment achievementfragment)
    {
       fragment =  achievementfragment;
    }

    @Override
    public void onClick(View view) {
        // isShown is true only when the panel and all its ancestors are visible, so a panel inside
        // a hidden parent counts as closed.
        if(fragment.titleEditLayout.isShown())
        {
            fragment.titleEditLayout.setVisibility(View.GONE);
            fragment.hideKeyboard();

        }
        else
        {
            // The editor is refilled from the shown title each time it opens, so unsaved edits
            // from an earlier opening are dropped.
            fragment.titleEdit.clearFocus();
            // Removes an error left from an earlier rejected save.
            fragment.titleEdit.setError(null);
            fragment.titleEdit.setText(fragment.titleText.getText().toString());
            // Puts the cursor after the last character of the copied title.
            fragment.titleEdit.setSelection(fragment.titleText.getText().toString().length());
            fragment.showKeyboard(fragment.titleEdit);
            fragment.titleEditLayout.setVisibility(View.VISIBLE);
            // The four panels hidden here are the other editors mentioned above.
            fragment.extracurricularTitleEditLayout.setVisibility(View.GONE);
            fragment.firstPanel.setVisibility(View.GONE);
            fragment.secondPanel.setVisibility(View.GONE);
            fragment.thirdPanel.setVisibility(View.GONE);

        }
    }
}
