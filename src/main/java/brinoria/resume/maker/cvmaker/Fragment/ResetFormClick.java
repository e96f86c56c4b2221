/*
 * Returns the project screen to its list state: edit mode goes to 0, the form hides behind the
 * scroll view, the six text fields, four tag lists and projects list are emptied, the save button
 * is reset, and any inline item views are removed.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;
import android.widget.ScrollView;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;
import brinoria.resume.maker.cvmaker.R;

class ResetFormClick implements View.OnClickListener {
    final ProjectFragment fragment;

    ResetFormClick(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Resume_Activity.editMode = 0;
        ProjectFragment.scrollView.setVisibility(View.VISIBLE);
        ProjectFragment.formPanel.setVisibility(View.GONE);
        // With project_id at 0, ProjectSuggestionClick checks titles against table_id 0 instead of
        // the project last edited.
        ProjectFragment.prefs.putInt(ProjectFragment.activity, "project_id", 0);
        ProjectFragment.projectName.setText("");
        ProjectFragment.companyField.setText("");
        ProjectFragment.projectDuration.setText("");
        ProjectFragment.projectRole.setText("");
        ProjectFragment.projectDesc.setText("");
        ProjectFragment.teamSizeField.setText("");
        ProjectFragment.saveButton.setText("" + ProjectFragment.activity.getResources().getString(R.string.save));
        ProjectFragment.saveButton.setClickable(true);
        ProjectFragment.skillTags.clear();
        ProjectFragment.toolTags.clear();
        ProjectFragment.roleTags.clear();
        ProjectFragment.teamTags.clear();
        ProjectFragment.projects.clear();
        // Notified once, after all the lists it may draw from have been cleared.
        ProjectFragment.adapter.notifyDataSetChanged();
        ProjectFragment.scrollView.fullScroll(ScrollView.FOCUS_UP);
        if (ProjectFragment.itemContainer.getChildCount() > 0) {
            ProjectFragment.itemContainer.removeAllViews();
        }
    }
}
