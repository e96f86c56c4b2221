/*
 * Handles a tap on a suggested personal-info title: if the profile already has an extra field with
 * that title, a toast says so; otherwise the title goes into the editor and the suggestion dialog
 * closes.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class SuggestionPickClick implements View.OnClickListener {
    final PersonalInfoFragment.PersonalInfoAdapter adapter;
    final int position;

    SuggestionPickClick(PersonalInfoFragment.PersonalInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both sides are upper-cased, so "Email" matches a stored "EMAIL" or "email"; the match is
        // also limited to personal_info rows of this record and language.
        Cursor cr = adapter.fragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + adapter.prefs.getString(PersonalInfoFragment.activity, "profile_id") + "' and  upper(title)='" + adapter.items.get(position).getTitle().toUpperCase().replaceAll("'", "''") + "' and table_name='personal_info' and table_id='" + adapter.fragment.personalId + "' and lang='" + adapter.prefs.getString(PersonalInfoFragment.activity, "app_language") + "'", null);
        // On a duplicate the dialog stays open, so another title can be picked.
        if (cr.getCount() != 0) {
            ToastUtil.showToast(PersonalInfoFragment.activity, adapter.items.get(position).getTitle() + adapter.fragment.getResources().getString(R.string.already_added));
        } else {
            PersonalInfoFragment.PersonalInfoAdapter personalAdapter = adapter;
            personalAdapter.fragment.titleEdit.setText(personalAdapter.items.get(position).getTitle());
            adapter.fragment.subtitleEdit.setError(null);
            adapter.fragment.subtitleEdit.setHint(adapter.fragment.getResources().getString(R.string.your) + adapter.items.get(position).getTitle());
            adapter.fragment.suggestionDialog.dismiss();
        }
        cr.close();
    }
}
