/*
 * Yes-button handler of the project delete confirmation. It deletes matching search_table rows for
 * the current profile and language, then removes that item from the adapter list and refreshes it.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class ProjectDeleteListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListenerProject holder;

    ProjectDeleteListener(DeleteConfirmListenerProject deleteConfirmListener2) {
        this.holder = deleteConfirmListener2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Single quotes in the value are doubled so they stay inside the SQL literal; for example,
        // it's is written as it''s.
        ProjectFragment.database.execSQL("delete from search_table where profile_id='" + this.holder.item.prefs.getString(ProjectFragment.activity, "profile_id") + "' and table_name='project_table' and title='" + this.holder.item.items.get(this.holder.position).getValue().replaceAll("'", "''") + "' and lang='" + this.holder.item.prefs.getString(ProjectFragment.activity, "app_language") + "';");
        // The position is the one captured when DeleteConfirmListenerProject was created.
        this.holder.item.items.remove(this.holder.position);
        this.holder.item.notifyDataSetChanged();
    }
}
