/*
 * Handles the add button in the academic title dialog. It reads the title from the text view, adds
 * it once per profile and language to search_table, and passes it to the owning AcademicFragment's
 * title field unless extra_table already holds that title for the current academic entry. Both
 * branches run the same extra_table check; the only difference is whether search_table gets a new
 * row. The activity, database and prefs come from AcademicFragment's statics. The method writes to
 * the owner's titleInput, descriptionInput and academicDialog. A blank title only sets an error on
 * the edit field.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.AcademicFragment.activity;
import static brinoria.resume.maker.cvmaker.Fragment.AcademicFragment.database;
import static brinoria.resume.maker.cvmaker.Fragment.AcademicFragment.prefs;

import android.database.Cursor;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class AcademicAddClickListener  implements View.OnClickListener{
       /**
        * Edit field that receives the error and focus when the title is blank.
        */
       final AppCompatEditText v1;

    /**
     * Text view whose current text is the title being added.
     */
    final AppCompatTextView v2;

    final AcademicFragment owner;

    AcademicAddClickListener(AcademicFragment ownerRef,AppCompatTextView viewcateadd, AppCompatEditText editadd){
        this.owner=ownerRef;
        v2=viewcateadd;
        v1=editadd;

    }
        @Override
        public void onClick(View v) {

            ResumeItem item = new ResumeItem();
            item.setTitle(v2.getText().toString());
            // Academic entry id from prefs; it scopes the extra_table duplicate check to that one
            // entry.
            int ac_id=prefs.getInt(activity,"ac_id");

            // Whitespace-only text counts as blank, but the stored and displayed title is the
            // untrimmed text.
            if (!v2.getText().toString().trim().equals("")) {



                // Matches titles case-insensitively by upper-casing both sides. Single quotes are
                // doubled, so the title O'Neil becomes O''NEIL inside the SQL literal.
                Cursor cursor = database.rawQuery("Select upper(title) as title from search_table where " +
                        "profile_id='" + prefs.getString(activity, "profile_id") + "' and  upper(title)='" +  v2.getText().toString().toUpperCase().replaceAll("'", "''") + "' " +
                        "and table_name='academic_table' and lang='"+prefs.getString(activity, "app_language")+"'", null);
                // No row means the title is not yet listed for this profile, section and language,
                // so it is inserted with its original casing.
                if (cursor.getCount() == 0) {

                    database.execSQL("INSERT INTO search_table (profile_id, table_name, title,lang) VALUES ('" + prefs.getString(activity, "profile_id") + "'," +
                            "'academic_table','" +v2.getText().toString().replaceAll("'", "''") + "','"+prefs.getString(activity, "app_language")+"');");

                    // Looks for the same title on this academic entry only, found by table_id
                    // equal to ac_id.
                    Cursor extcursorAc = database.rawQuery("Select upper(title) as title from extra_table where " +
                            "profile_id='" + prefs.getString(activity, "profile_id") + "' and  upper(title)='" + v2.getText().toString().toUpperCase().replaceAll("'", "''") + "' and " +
                            "table_name='academic_table' and table_id='" + ac_id + "' and lang='"+prefs.getString(activity, "app_language")+"'", null);

                    // No match means the title is free for this entry: it fills the title input,
                    // sets the description hint to the "your" string plus the title, and closes
                    // the dialog.
                    if (extcursorAc.getCount() == 0) {

                        owner.titleInput.setText(v2.getText().toString());
                        owner.descriptionInput.setHint("" + owner.getResources().getString(R.string.your) + "" + v2.getText().toString());

                        owner.academicDialog.dismiss();

                    } else {
                        // The title is already on this entry, so the dialog stays open and a toast
                        // reports the duplicate.
                        ToastUtil.showToast(activity,v2.getText().toString() + "" + owner.getResources().getString(R.string.already_added) + "");

                    }
                    extcursorAc.close();

                } else {


                    // The title is already in search_table, so nothing is inserted; only the
                    // per-entry duplicate check runs.
                    Cursor extcursorAc = database.rawQuery("Select upper(title) as title from extra_table where " +
                            "profile_id='" + prefs.getString(activity, "profile_id") + "' and  upper(title)='" + v2.getText().toString().toUpperCase().replaceAll("'", "''") + "' and " +
                            "table_name='academic_table' and table_id='" +ac_id + "' and lang='"+prefs.getString(activity, "app_language")+"'", null);

                    if (extcursorAc.getCount() == 0) {

                        owner.titleInput.setText(v2.getText().toString());
                        owner.descriptionInput.setHint("" + owner.getResources().getString(R.string.your) + "" + v2.getText().toString());

                        owner.academicDialog.dismiss();

                    } else {
                        ToastUtil.showToast(activity,v2.getText().toString() + "" + owner.getResources().getString(R.string.already_added) + "");

                    }
                    extcursorAc.close();

                }
                // Closed only after the nested extra_table cursor has been closed.
                cursor.close();

            } else {
                // Blank title: the error goes on the edit field and focus moves there so the user
                // can type.
                v1.setError("" + owner.getResources().getString(R.string.enter_title));
                v1.requestFocus();
            }



        }
    }
