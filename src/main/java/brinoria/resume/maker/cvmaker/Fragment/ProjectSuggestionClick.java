/*
 * Applies a tapped project suggestion to the project form unless that title is already stored for
 * the current project. It queries extra_table for this profile, language and project_id entry with
 * a case-insensitive title match. A match shows an already-added toast; otherwise the title fills
 * the input, the detail hint is personalised and the search dialog closes.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class ProjectSuggestionClick implements View.OnClickListener {
    final ProjectFragment.ProjectAdapter holder;
    final int position;

    ProjectSuggestionClick(ProjectFragment.ProjectAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // project_id is 0 after ResetFormClick runs, so a new project is checked against table_id
        // 0.
        int id = holder.prefs.getInt(ProjectFragment.activity, "project_id");
        Cursor cursor=ProjectFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='"+holder.prefs.getString(ProjectFragment.activity,"profile_id")+"' " +
                "and  upper(title)='"+holder.items.get(position).getValue().toUpperCase().replaceAll("'","''")+"' and table_name='project_table' and table_id='"+id+"' and lang='"+holder.prefs.getString(ProjectFragment.activity,"app_language")+"'",null);

        if (cursor.getCount()!=0){
            ToastUtil.showToast(ProjectFragment.activity,holder.items.get(position).getValue()+holder.fragment.getResources().getString(R.string.already_added) );
        }
        else {
            holder.fragment.projectTitleInput.setText(holder.items.get(position).getValue());
            holder.fragment.projectDetailInput.setError(null);
            holder.fragment.projectDetailInput.setHint(holder.fragment.getResources().getString(R.string.your)+holder.items.get(position).getValue());
            holder.fragment.searchDialog.dismiss();
        }
        cursor.close();
    }
}
