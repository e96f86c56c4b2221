/*
 * Applies a tapped academic suggestion to the form unless the same title is already stored for
 * this entry. It looks up extra_table rows for the current profile, language and ac_id entry with
 * a case-insensitive title match. A hit shows an already-added toast; otherwise the title fills
 * the input, the description hint is personalised and the suggestion dialog closes.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class AcademicSuggestionClick implements View.OnClickListener {
    final AcademicFragment.AcademicAdapter holder;
    final int position;

    AcademicSuggestionClick(AcademicFragment.AcademicAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int id = holder.prefs.getInt(AcademicFragment.activity, "ac_id");
        // Both sides are upper-cased, so a suggestion 'Thesis' matches a stored 'THESIS'; quotes
        // in the suggestion are doubled before it enters the literal.
        Cursor cursor=AcademicFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='"+holder.prefs.getString(AcademicFragment.activity,"profile_id")+"' and " +
                " upper(title)='"+holder.items.get(position).getValue().toUpperCase().replaceAll("'","''")+"' and table_name='academic_table' and table_id='"+id+"' and lang='"+holder.prefs.getString(AcademicFragment.activity,"app_language")+"'",null);
        if (cursor.getCount()!=0){
            ToastUtil.showToast(AcademicFragment.activity,holder.items.get(position).getValue()+holder.fragment.getResources().getString(R.string.already_added) );
        }
        else {
            holder.fragment.titleInput.setText(holder.items.get(position).getValue());
            holder.fragment.descriptionInput.setError(null);
            holder.fragment.descriptionInput.setHint(holder.fragment.getResources().getString(R.string.your)+holder.items.get(position).getValue());
            holder.fragment.academicDialog.dismiss();
        }
        cursor.close();

    }
}
