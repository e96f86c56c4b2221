package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * The "yes" button of the work delete prompt. It deletes the tapped extra field.
 */
class WorkDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener adapter;
    final View view;

    WorkDeleteListener(DeleteClickListener deleteClickListener, View view) {
        this.adapter = deleteClickListener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        for (int i = 0; i < this.adapter.adapter.items.size(); i++) {
            // The field is found by matching its title to the tag of the delete view. Only the
            // first match is handled.
            if (!this.adapter.adapter.items.get(i).getTitle().equals(this.view.getTag().toString())) {
                continue;
            } else {
                // Removing the last extra field of an empty entry also removes the entry itself
                if (this.adapter.adapter.items.size() == 1 && WorkFragment.organizationEdit.getText().toString().equals("")) {
                    WorkFragment.database.execSQL("delete from work_table where profile_id='" + WorkFragment.prefs.getString(this.adapter.adapter.context, "profile_id") + "' and organization='' and lang='" + WorkFragment.prefs.getString(WorkFragment.activity, "app_language") + "';");
                }
                // This runs before the list removal because it reads the item at i. It matches on
                // both title and value, so every stored row with that pair is deleted.
                WorkFragment.database.execSQL("delete from extra_table where profile_id='" + WorkFragment.prefs.getString(this.adapter.adapter.context, "profile_id") + "' and table_name='work_table' and table_id='" + WorkFragment.prefs.getInt(WorkFragment.activity, "work_id") + "' and title='" + this.adapter.adapter.items.get(i).getTitle().replaceAll("'", "''") + "' and value='" + this.adapter.adapter.items.get(i).getValue().replaceAll("'", "''") + "' and lang='" + WorkFragment.prefs.getString(WorkFragment.activity, "app_language") + "';");
                this.adapter.adapter.items.remove(i);
                this.adapter.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
