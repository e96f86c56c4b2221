/*
 * Handles a tap on one suggested title in the reference list. It looks in extra_table for a row
 * with the same title, ignoring case, under the current profile, language and reference_id. If one
 * exists, it shows an "already added" toast; if not, it copies the title into the fragment's input
 * and closes the suggestion dialog. The view holder supplies prefs, the item list and the
 * fragment.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

/** Handles tapping a reference name suggestion in the list. */
class ReferenceSuggestionClickListener implements View.OnClickListener {
    final ReferenceFragment.ReferenceViewHolder adapter;
    final int position;

    ReferenceSuggestionClickListener(ReferenceFragment.ReferenceViewHolder adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int tableId = adapter.prefs.getInt(ReferenceFragment.activity, "reference_id");
        // Both sides are upper-cased and single quotes are doubled, so a title like O'Neil is
        // searched as 'O''NEIL' inside the SQL literal.
        String sql = "Select upper(title) as title from extra_table where profile_id='"
                + adapter.prefs.getString(ReferenceFragment.activity, "profile_id")
                + "' and  upper(title)='"
                + adapter.items.get(position).getTitle().toUpperCase().replaceAll("'", "''")
                + "' and table_name='reference_table' and table_id='" + tableId
                + "' and lang='" + adapter.prefs.getString(ReferenceFragment.activity, "app_language") + "'";
        Cursor cursor = ReferenceFragment.database.rawQuery(sql, null);
        // Any matching row counts as a duplicate. In that case the input stays unchanged and the
        // dialog stays open.
        if (cursor.getCount() != 0) {
            ToastUtil.showToast(ReferenceFragment.activity, adapter.items.get(position).getTitle() + adapter.fragment.getResources().getString(R.string.already_added));
        } else {
            adapter.fragment.titleInput.setText(adapter.items.get(position).getTitle());
            // Clears any old error on the description and sets its hint to the "your" string
            // followed by the picked title.
            adapter.fragment.descriptionInput.setError(null);
            adapter.fragment.descriptionInput.setHint(adapter.fragment.getResources().getString(R.string.your) + adapter.items.get(position).getTitle());
            adapter.fragment.referenceDialog.dismiss();
        }
        cursor.close();
    }
}
