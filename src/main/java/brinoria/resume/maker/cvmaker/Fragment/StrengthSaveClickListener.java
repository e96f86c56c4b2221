/*
 * Click handler that saves the strength input into strength_table through the fragment's
 * saveEntry, hides the keyboard, and redraws the strength entries with showEntries.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class StrengthSaveClickListener implements View.OnClickListener {

    final DetailsFragment fragment;
    StrengthSaveClickListener(DetailsFragment detailsfragment)
    {
        fragment = detailsfragment;
    }

    public void onClick(View view)
    {
        fragment.saveEntry("strength_table", "strength", fragment.strengthInput, fragment.strengthList);
        fragment.hideKeyboard();
        fragment.showEntries(fragment.strengthList, fragment.strengthLayout, "strength_table", "strength", fragment.strengthInput);
    }
}
