/*
 * When the work dialog closes, checks extra_table for any row with the stored work_id, profile and
 * language. If none exists, it deletes the profile's work_table rows whose organization is empty.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.WorkFragment.activity;
import static brinoria.resume.maker.cvmaker.Fragment.WorkFragment.database;
import static brinoria.resume.maker.cvmaker.Fragment.WorkFragment.prefs;

import android.content.DialogInterface;
import android.database.Cursor;

//work listener
class WorkDismissListener implements DialogInterface.OnDismissListener{


    final WorkFragment owner ;
    WorkDismissListener(WorkFragment ownerRef){
        this.owner=ownerRef;
    }
        @Override
        public void onDismiss(DialogInterface dialog) {

            // Only the row count is read, not the selected column.
            Cursor extcursorAc = database.rawQuery("Select table_id from extra_table where " +
                    "profile_id='" + prefs.getString(activity, "profile_id") + "' and table_id='" +prefs.getInt(activity, "work_id") + "' and table_name='work_table' and lang='"+ prefs.getString(activity, "app_language")+"'", null);
            if (extcursorAc.getCount() == 0) {

                // This delete filters on profile and an empty organization only, so it removes
                // such rows in every language and for any work_id.
                database.execSQL("delete from work_table where profile_id='" + prefs.getString(activity, "profile_id") + "' and organization='';");

            }

        }
    }
