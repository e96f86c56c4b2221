/*
 * Runs the confirmed academic delete: removes the matching search_table row for this profile and
 * language, then drops the item from the adapter and refreshes it.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class AcademicDeleteConfirmListener implements DialogInterface.OnClickListener {
    final AcademicDeleteClick holder;

    AcademicDeleteConfirmListener(AcademicDeleteClick holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Doubling single quotes keeps a title like O'Neil inside the SQL literal.
        AcademicFragment.database.execSQL("delete from search_table where profile_id='" + holder.holder.prefs.getString(AcademicFragment.activity, "profile_id") + "' and " +
                "table_name='academic_table'and title='" + holder.holder.items.get(holder.position).getValue().replaceAll("'", "''") + "' and lang='" + holder.holder.prefs.getString(AcademicFragment.activity, "app_language") + "';");
        // Removed only after the query, which reads this item's title by position.
        holder.holder.items.remove(holder.position);
        holder.holder.notifyDataSetChanged();
    }
}
