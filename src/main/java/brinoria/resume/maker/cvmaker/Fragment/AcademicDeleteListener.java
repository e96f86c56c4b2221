package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * The "yes" button of the academic delete prompt. It deletes the tapped extra field.
 */
class AcademicDeleteListener implements DialogInterface.OnClickListener {
    final ConfirmDeleteClick holder;
    final View view;

    AcademicDeleteListener(ConfirmDeleteClick confirmDeleteClick, View view) {
        this.holder = confirmDeleteClick;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        for (int i = 0; i < this.holder.holder.items.size(); i++) {
            // The field is found by matching its title to the tag of the delete view. Only the
            // first match is handled.
            if (!this.holder.holder.items.get(i).getTitle().equals(this.view.getTag().toString())) {
                continue;
            } else {
                // Removing the last extra field of an empty entry also removes the entry itself
                if (this.holder.holder.items.size() == 1 && AcademicFragment.courseEdit.getText().toString().trim().equals("")) {
                    AcademicFragment.database.execSQL("delete from academic_table where profile_id='" + AcademicFragment.prefs.getString(this.holder.holder.context, "profile_id") + "' and course='' and lang='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "app_language") + "';");
                }
                // This runs before the list removal because it reads the item at i. It matches on
                // both title and value, so every stored row with that pair is deleted.
                AcademicFragment.database.execSQL("delete from extra_table where profile_id='" + AcademicFragment.prefs.getString(this.holder.holder.context, "profile_id") + "' and table_name='academic_table' and table_id='" + AcademicFragment.prefs.getInt(AcademicFragment.activity, "ac_id") + "' and title='" + this.holder.holder.items.get(i).getTitle().replaceAll("'", "''") + "' and value='" + this.holder.holder.items.get(i).getValue().replaceAll("'", "''") + "' and lang='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "app_language") + "';");
                this.holder.holder.items.remove(i);
                this.holder.holder.notifyDataSetChanged();
                return;
            }
        }
    }
}
