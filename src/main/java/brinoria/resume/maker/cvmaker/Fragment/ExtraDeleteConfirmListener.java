/*
 * Deletes the personal info entry whose title equals the tapped view's tag, both from extra_table
 * for the current profile, personal_id entry and language, and from the adapter list, which is
 * then refreshed.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;
import android.view.View;

class ExtraDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ExtraDeleteClick holder;
    final View view;

    ExtraDeleteConfirmListener(ExtraDeleteClick holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Linear scan stopping at the first title match, so of two items sharing a title only the
        // first goes; no match deletes nothing.
        for (int i = 0; i < holder.holder.items.size(); i++) {
            if (holder.holder.items.get(i).getTitle().equals(view.getTag().toString())) {
                // The SQL matches title and value together, doubling single quotes in both.
                holder.holder.fragment.database.execSQL("delete from extra_table where profile_id='" + holder.holder.fragment.prefs.getString(holder.holder.context, "profile_id") + "' and table_name='personal_info' " +
                        "and table_id='" + holder.holder.fragment.prefs.getInt(PersonalInfoFragment.activity, "personal_id") + "' and title='" + holder.holder.items.get(i).getTitle().replaceAll("'", "''") + "' and value='" + holder.holder.items.get(i).getValue().replaceAll("'", "''") + "'" +
                        " and lang='" + holder.holder.fragment.prefs.getString(PersonalInfoFragment.activity, "app_language") + "';");
                holder.holder.items.remove(i);
                holder.holder.notifyDataSetChanged();
                break;
            }
        }
    }
}
