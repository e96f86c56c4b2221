/*
 * Click handler that saves the interest input into interest_table through the fragment's
 * saveEntry, hides the keyboard, and redraws the interest entries with showEntries.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class InterestSaveClickListener implements View.OnClickListener {

    final DetailsFragment fragment;
    InterestSaveClickListener(DetailsFragment detailsfragment)
    {
        fragment = detailsfragment;
    }

    public void onClick(View view)
    {
        fragment.saveEntry("interest_table", "interest", fragment.interestInput, fragment.interestList);
        fragment.hideKeyboard();
        fragment.showEntries(fragment.interestList, fragment.interestLayout, "interest_table", "interest", fragment.interestInput);
    }
}
