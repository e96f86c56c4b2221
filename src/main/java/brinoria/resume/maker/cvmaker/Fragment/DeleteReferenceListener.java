/*
 * Yes-button handler for the reference delete prompt. It deletes the matching search_table row for
 * the current profile and language, then drops the item from the holder's list and refreshes the
 * adapter.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.ReferenceFragment.activity;
import static brinoria.resume.maker.cvmaker.Fragment.ReferenceFragment.database;

import android.content.DialogInterface;

//button "yes" listener
class DeleteReferenceListener  implements DialogInterface.OnClickListener {

    final DeleteConfirmListener owner ;
    DeleteReferenceListener(DeleteConfirmListener ownerRef){
        this.owner=ownerRef;
    }
    public void onClick(DialogInterface dialog, int id) {


        // Runs before the list removal because it reads the title by position. The title must
        // match exactly, with single quotes doubled.
        database.execSQL("delete from search_table where profile_id='" + owner.owner.prefs.getString(activity, "profile_id") + "' and " +
                "table_name='reference_table' and title='" +owner.owner.items.get(owner.position).getTitle().replaceAll("'", "''") + "' and lang='"+owner.owner.prefs.getString(activity, "app_language")+"';");


        // Removing by index shifts every later item down by one.
        owner.owner.items.remove(owner.position);
        owner.owner.notifyDataSetChanged();

    }
}
