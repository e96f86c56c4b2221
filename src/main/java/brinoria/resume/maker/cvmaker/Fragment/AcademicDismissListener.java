/*
 * When the academic dialog closes, checks extra_table for any row with the stored ac_id, profile
 * and language. If none exists, it deletes that profile's academic_table rows in the current
 * language whose course is empty.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.AcademicFragment.activity;
import static brinoria.resume.maker.cvmaker.Fragment.AcademicFragment.database;
import static brinoria.resume.maker.cvmaker.Fragment.AcademicFragment.prefs;

import android.content.DialogInterface;
import android.database.Cursor;

//ac dialog listener
class AcademicDismissListener  implements DialogInterface.OnDismissListener {

    final AcademicFragment owner;


    AcademicDismissListener( AcademicFragment ownerRef){
        this.owner=ownerRef;
    }
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Only the row count is read, not the selected column.
            Cursor extcursorAc = database.rawQuery("Select table_id from extra_table where " +
                    "profile_id='" + prefs.getString(activity, "profile_id") + "' and table_id='" +prefs.getInt(activity, "ac_id") + "' and table_name='academic_table' and lang='"+prefs.getString(activity, "app_language")+"'", null);
            if (extcursorAc.getCount() == 0) {

                // This delete filters on profile, language and an empty course only, so it removes
                // every blank-course row, not just the one for ac_id.
                database.execSQL("delete from academic_table where " +
                        "profile_id='" + prefs.getString(activity, "profile_id") + "' and course='' and lang='"+prefs.getString(activity, "app_language")+"';");

            }

        }
    }
