/*
 * Performs a confirmed reference deletion. It finds the first adapter item whose title equals the
 * clicked view's tag and deletes that entry's extra_table row for the current reference id,
 * profile and language. It then removes the item from the adapter list and refreshes.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;
import android.view.View;

class ReferenceDeleteClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int id) {
        for (int i = 0; i < owner.adapter.items.size(); i++) {
            if (owner.adapter.items.get(i).getTitle().equals(view.getTag().toString())) {
                // When this is the only item and the name field is empty, the blank-name
                // reference_table rows for this profile and language are deleted too.
                if (owner.adapter.items.size() == 1 && ReferenceFragment.nameEdit.getText().toString().equals("")) {
                    ReferenceFragment.database.execSQL("delete from " + "reference_table" + " where profile_id='" + ReferenceFragment.prefs.getString(owner.adapter.context,
                            "profile_id") + "' and name = '' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "';");
                }
                // The row is matched on both title and value, with quotes doubled, so only an
                // entry identical in both is removed.
                ReferenceFragment.database.execSQL("delete from extra_table" + " where profile_id='" + ReferenceFragment.prefs.getString(owner.adapter.context,
                        "profile_id") + "' and table_name='reference_table' and table_id='" + ReferenceFragment.prefs.getInt(ReferenceFragment.activity, "reference_id") + "' and title='" + owner.adapter.items.get(i).getTitle().replaceAll("'","''") + "' and value='" + owner.adapter.items.get(i).getValue().replaceAll("'","''") + "' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "';");

                owner.adapter.items.remove(i);
                owner.adapter.refresh();
                // Stopping at the first match means one confirmation removes a single item, even
                // when several share the title.
                break;
            }
        }
    }

    ReferenceDeleteClickListener(ReferenceDeleteDialogListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    final ReferenceDeleteDialogListener owner;
    final View view;

}
