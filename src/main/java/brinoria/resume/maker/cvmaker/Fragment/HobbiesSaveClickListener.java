package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Saves the hobby entries, then reloads the list from the table, so the view shows what was
 * actually stored.
 */
class HobbiesSaveClickListener implements View.OnClickListener {
    final DetailsFragment fragment;

    HobbiesSaveClickListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveEntries("hobbies_table", "hobbies", fragment.hobbiesLayout, fragment.hobbiesList);
        fragment.hideKeyboard();
        fragment.loadEntries(fragment.hobbiesList, fragment.hobbiesAdapter, "hobbies_table", "hobbies", fragment.hobbiesLayout);
    }
}
