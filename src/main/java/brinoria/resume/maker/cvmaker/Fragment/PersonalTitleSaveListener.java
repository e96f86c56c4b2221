/*
 * Save button of the personal-section heading editor. It rejects an empty entry, copies the text
 * to titleLabel and writes it to title_table.personal_title for the prefs profile_id and
 * app_language. It then hides the keyboard and the editor panel. The static import of
 * PersonalInfoFragment.activity supplies the context for every prefs read.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.PersonalInfoFragment.activity;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

//titlesavebtnclicklistener
class PersonalTitleSaveListener  implements View.OnClickListener {


  final PersonalInfoFragment owner;

  PersonalTitleSaveListener(PersonalInfoFragment ownerRef){
    this.owner=ownerRef;
  }



  @Override
  public void onClick(View v) {

    // Unlike the other forms, a title of only spaces passes here because it is not trimmed.
    if (owner.titleInput.getText().toString().isEmpty()) {
      // On error, nothing is written and the panel stays open for correction.
      owner.titleInput.setError("" + owner.getResources().getString(R.string.enter_title));
      owner.titleInput.requestFocus();
    } else {

      // The label is set before the write because the SQL reads its text.
      owner.titleLabel.setText(owner.titleInput.getText().toString());

      // One title row is kept per profile and language; insert when there is none, otherwise
      // update.
      Cursor cursor = owner.database.rawQuery("Select personal_title from title_table where " +
          "profile_id='" + owner.prefs.getString(activity, "profile_id") + "' and lang='"+owner.prefs.getString(activity, "app_language")+"'", null);

      // A count of 0 means no title row yet for this profile and language; any existing row, even
      // one holding only another section's title, is updated in place.
      if (cursor.getCount() == 0) {

        owner.database.execSQL("INSERT INTO title_table (profile_id, personal_title,lang) VALUES ('" + owner.prefs.getString(activity, "profile_id") + "', '" +  owner.titleLabel.getText().toString().replaceAll("'", "''") + "','"+owner.prefs.getString(activity, "app_language")+"');");

      } else {

        // Doubled quotes keep a title with an apostrophe from breaking the statement.
        owner.database.execSQL("UPDATE title_table SET personal_title = '" + owner.titleLabel.getText().toString().replaceAll("'", "''") + "' WHERE profile_id = '" + owner.prefs.getString(activity, "profile_id") + "' and lang='"+owner.prefs.getString(activity, "app_language")+"';");
      }
      cursor.close();
      // Keyboard and panel are hidden only after the write has run.
      owner.hideKeyboard();
      owner.titleEditPanel.setVisibility(View.GONE);


    }
  }
}
