/*
 * Carries out the delete confirmed in DeleteItemClick's dialog. It finds the adapter item whose
 * title equals the clicked view's tag, and deletes that item's extra_table row for the current
 * profile, project id and language. It then removes the item from the list and refreshes the
 * adapter.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;
import android.view.View;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

class DeleteItemConfirm implements DialogInterface.OnClickListener {
    final DeleteItemClick owner;

    final View view;

    DeleteItemConfirm(DeleteItemClick deleteItemClick, View view) {
        this.owner = deleteItemClick;
        this.view=view;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Scans in order and stops at the first match, so with duplicate titles only the first is
        // removed; if nothing matches, nothing changes.
        for (int i = 0; i < this.owner.holder.items.size(); i++) {
            if (((ResumeItem) this.owner.holder.items.get(i)).getTitle().equals(view.getTag().toString())) {
                // When this is the last item and the project name field is empty, the
                // project_table row with an empty title is deleted as well.
                if (this.owner.holder.items.size() == 1) {
                    if (ProjectFragment.projectName.getText().toString().equals("")) {
                        ProjectFragment.database.execSQL("delete from project_table where profile_id='" + ProjectFragment.prefs.getString(this.owner.holder.context, "profile_id") + "' and title = '' and lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "';");
                    }
                }
                 // The row is matched on both title and value, and quotes in each are doubled to
                 // keep them inside the SQL literals.
                 ProjectFragment.database.execSQL("delete from " +
                        "extra_table" +
                        " where profile_id" +
                        "='" + ProjectFragment.prefs.getString(this.owner.holder.context, "profile_id") +
                        "' and table_name='"+"project_table"
                        +"' and table_id" +
                        "='" + ProjectFragment.prefs.getInt(ProjectFragment.activity, "project_id") + "' and "
                        + "title='" + ((ResumeItem) this.owner.holder.items.get(i)).getTitle().replaceAll("'", "''") + "' and value" +
                        "='" + ((ResumeItem) this.owner.holder.items.get(i)).getValue().replaceAll("'", "''") +
                        "' and lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "';");

                // The item leaves the list only after the SQL has used index i. The return ends
                // the loop, which would otherwise go on over shifted indices.
                this.owner.holder.items.remove(i);
                this.owner.holder.notifyDataSetChanged();
                return;
            }
        }
    }
}
