/*
 * Handles a tap on a suggested work field title: a title already stored for this work entry gives
 * a toast; otherwise it fills the title input and closes the suggestion dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class WorkSuggestionClick implements View.OnClickListener {

    final WorkFragment.WorkAdapter adapter;
    final int position;

    WorkSuggestionClick(WorkFragment.WorkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The entry id comes from the work_id pref; after a form reset it is 0, so the check looks
        // at table_id '0'.
        int id = adapter.prefs.getInt(WorkFragment.activity, "work_id");
        // Titles are compared upper-cased with quotes doubled, so "Team's" is sent as "TEAM''S".
        Cursor cr = WorkFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + adapter.prefs.getString(WorkFragment.activity, "profile_id") + "' and  upper(title)='" + adapter.items.get(position).getTitle().toUpperCase().replaceAll("'", "''") + "' and table_name='work_table' and table_id='" + id + "' and lang='" + adapter.prefs.getString(WorkFragment.activity, "app_language") + "'", null);
        if (cr.getCount() != 0) {
            ToastUtil.showToast(WorkFragment.activity, adapter.items.get(position).getTitle() + adapter.fragment.getResources().getString(R.string.already_added));
        } else {
            WorkFragment.WorkAdapter workAdapter = adapter;
            workAdapter.fragment.titleInput.setText(workAdapter.items.get(position).getTitle());
            adapter.fragment.descriptionInput.setError(null);
            adapter.fragment.descriptionInput.setHint(adapter.fragment.getResources().getString(R.string.your) + adapter.items.get(position).getTitle());
            adapter.fragment.workDialog.dismiss();
        }
        // The cursor is closed on both branches.
        cr.close();
    }
}
