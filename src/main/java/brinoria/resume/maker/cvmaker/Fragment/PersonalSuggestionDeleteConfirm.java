/*
 * Yes handler of the suggestion delete prompt. It deletes the matching search_table row for the
 * current profile and language, then drops the item at the captured position from the adapter's
 * list and redraws it.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class PersonalSuggestionDeleteConfirm implements DialogInterface.OnClickListener {
    final PersonalSuggestionDeleteClick owner;

    PersonalSuggestionDeleteConfirm(PersonalSuggestionDeleteClick deleteItemClick) {
        this.owner = deleteItemClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletes the row by exact, case-sensitive title match within this profile and language,
        // with quotes doubled. The list entry is removed afterwards, and order matters because
        // position would no longer point at the same item.
        owner.adapter.fragment.database.execSQL("delete from search_table where profile_id='" + owner.adapter.prefs.getString(PersonalInfoFragment.activity, "profile_id") + "' and table_name='personal_info'and title='" + owner.adapter.items.get(owner.position).getTitle().replaceAll("'", "''") + "' and lang='" + owner.adapter.prefs.getString(PersonalInfoFragment.activity, "app_language") + "';");
        owner.adapter.items.remove(owner.position);
        // notifyDataSetChanged rebinds every row, so the rebuilt listeners get shifted positions;
        // for example, after removing index 1, the item formerly at 2 is bound with 1.
        owner.adapter.notifyDataSetChanged();
    }
}
