/*
 * Handles the save button of ObjectiveFragment, reading its inputs, database and prefs and leaving
 * its button labelled Update.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

/**
 * Saves the objective, date, place and declaration of the current profile and language: an
 * empty objective is refused; the first save inserts the objective_table row, later ones update it.
 */
class SaveObjectiveClickListener implements View.OnClickListener {
    final ObjectiveFragment fragment;

    SaveObjectiveClickListener(ObjectiveFragment objectiveFragment) {
        this.fragment = objectiveFragment;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed first, so input made only of spaces is refused too; "  " is treated
        // the same as "".
        if (fragment.objectiveInput.getText().toString().trim().equals("")) {
            fragment.objectiveInput.setError("" + fragment.getResources().getString(R.string.enter_objective));
            fragment.objectiveInput.requestFocus();
            return;
        }
        fragment.hideKeyboard();
        // The profile and language from the prefs pick the single objective_table row of this
        // screen.
        String profileId = fragment.prefs.getString(ObjectiveFragment.activity, "profile_id");
        String lang = fragment.prefs.getString(ObjectiveFragment.activity, "app_language");
        // profileId and lang come last because both statements bind them as their last two
        // parameters. The INSERT puts them in its column list, and the UPDATE uses them in its
        // WHERE clause, so one array serves both.
        String[] values = {fragment.objectiveInput.getText().toString(), fragment.dateInput.getText().toString(),
                fragment.placeInput.getText().toString(), fragment.declarationInput.getText().toString(), profileId, lang};
        Cursor c = fragment.database.rawQuery("Select objective_id from objective_table where profile_id=? and lang=?", new String[]{profileId, lang});
        // The row count alone picks the statement: no row means insert, and any row means update.
        if (c.getCount() == 0) {
            fragment.database.execSQL("INSERT INTO objective_table (objective, date, place, declaration, profile_id, lang) VALUES (?, ?, ?, ?, ?, ?)", values);
            ToastUtil.showToast(ObjectiveFragment.activity, "" + fragment.getResources().getString(R.string.saved));
        } else {
            fragment.database.execSQL("UPDATE objective_table SET objective=?, date=?, place=?, declaration=? WHERE profile_id=? and lang=?", values);
            ToastUtil.showToast(ObjectiveFragment.activity, "" + fragment.getResources().getString(R.string.updated));
        }
        c.close();
        // After either statement the label reads Update, since a row now exists.
        fragment.saveButton.setText("" + fragment.getResources().getString(R.string.update));
    }
}
