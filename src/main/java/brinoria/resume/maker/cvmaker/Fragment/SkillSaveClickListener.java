/*
 * Click handler that stores the skill input into skill_table through the fragment's saveEntry,
 * hides the keyboard, and redraws the skill entries with showEntries.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class SkillSaveClickListener implements View.OnClickListener {

    final DetailsFragment fragment;
    SkillSaveClickListener(DetailsFragment detailsfragment)
    {
        fragment = detailsfragment;
    }

    public void onClick(View view)
    {
        fragment.saveEntry("skill_table", "skill", fragment.skillInput, fragment.skillList);
        fragment.hideKeyboard();
        fragment.showEntries(fragment.skillList, fragment.skillLayout, "skill_table", "skill", fragment.skillInput);
    }
}
