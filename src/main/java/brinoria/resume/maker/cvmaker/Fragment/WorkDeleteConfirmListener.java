/*
 * Confirmed work delete: removes the search_table row with this title for the current profile and
 * language, then drops the item at the captured position and refreshes the adapter.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class  WorkDeleteConfirmListener implements DialogInterface.OnClickListener {
    final WorkDeleteClick holder;


    WorkDeleteConfirmListener(WorkDeleteClick holder) {
        this.holder = holder;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WorkFragment.database.execSQL("delete from search_table where profile_id='"+holder.holder.prefs.getString(WorkFragment.activity,"profile_id")+"' and "+
                "table_name='work_table' and title='"+holder.holder.items.get(holder.position).getValue().replaceAll("'","''")+"' " +
                "and lang='"+holder.holder.prefs.getString(WorkFragment.activity,"app_language")+"';");
        // Removed after the query, which reads this item's title by position.
        holder.holder.items.remove(holder.position);
        holder.holder.notifyDataSetChanged();
    }
}
