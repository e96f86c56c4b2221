/*
 * On click, stores the hobbies input in hobbies_table through saveEntry and hides the keyboard. It
 * then calls showEntries with the same list, table, column and input, so the hobbies layout is
 * redrawn after the save.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class HobbiesSaveClickListener implements View.OnClickListener {
    final DetailsFragment fragment;

    HobbiesSaveClickListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveEntry("hobbies_table", "hobbies", fragment.hobbiesInput, fragment.hobbiesList);
        fragment.hideKeyboard();
        fragment.showEntries(fragment.hobbiesList, fragment.hobbiesLayout, "hobbies_table", "hobbies", fragment.hobbiesInput);
    }
}
