/*
 * Checks the four project fields in a fixed order: name, description, duration, role. It flags the
 * first blank one and stops there. When all four are filled, it hides the keyboard and looks up
 * project_table for the stored project_id, profile and language to choose between a save and an
 * update toast. It then has the fragment write the row, makes the save button unclickable and
 * rebuilds the project list. The fields, container, button, database and prefs are static members
 * of ProjectFragment.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.activity;
import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.containerLayout;
import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.database;
import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.prefs;
import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.projectDesc;
import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.projectDuration;
import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.projectName;
import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.projectRole;
import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.reloadProjects;
import static brinoria.resume.maker.cvmaker.Fragment.ProjectFragment.saveButton;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

//savebuttonclicklistener
class ProjectSaveClickListener implements View.OnClickListener{

    final ProjectFragment owner;

    ProjectSaveClickListener(ProjectFragment ownerRef){
        this.owner=ownerRef;
    }

    public void onClick(View v) {

        String projectname = projectName.getText().toString();

        String desc = projectDesc.getText().toString();

        String duration = projectDuration.getText().toString();

        String praction = projectRole.getText().toString();

        // Whitespace-only input counts as blank. Only the first blank field gets an error and
        // focus: if description and duration are both empty, only description is flagged.
        if (projectname.trim().equals("")) {
            projectName.setError("" + activity.getResources().getString(R.string.enter_project));
            projectName.requestFocus();
        }
        else if(desc.trim().equals("")){
            projectDesc.setError(""+activity.getResources().getString(R.string.enter_desc));
            projectDesc.requestFocus();
        }
        else if(duration.trim().equals("")){
            projectDuration.setError(""+activity.getResources().getString(R.string.enter_duration));
            projectDuration.requestFocus();

        }
        else if(praction.trim().equals("")){
            projectRole.setError(""+activity.getResources().getString(R.string.enter_role));
            projectRole.requestFocus();
        }
        else {
            owner.hideKeyboard();

            // Only the number of rows is used, to tell whether this project_id already exists for
            // the profile and language.
            Cursor accursor = database.rawQuery("Select profile_id from project_table where project_id='" + prefs.getInt(activity, "project_id") + "'and profile_id='" + prefs.getString(activity, "profile_id") + "' and lang='"+ prefs.getString(activity, "app_language")+"'", null);

            // No row means the save toast is shown. In both branches the button label becomes the
            // update string, so later saves read as edits.
            if (accursor.getCount() == 0) {



                ToastUtil.showToast(activity, "" + activity.getResources().getString(R.string.project_save));
                saveButton.setText(""+activity.getResources().getString(R.string.update));

            } else {


                ToastUtil.showToast(activity,""+activity.getResources().getString(R.string.project_update));
                saveButton.setText(""+activity.getResources().getString(R.string.update));


            }
            // The row is written after the lookup, so a new project is told apart from an update.
            owner.endSave();
            // The save button stays unclickable after a save until a new entry or an edit re-enables it.
            saveButton.setClickable(false);
            // Empties the container before reloadProjects runs, so the rebuild starts with no old
            // child views.
            if (containerLayout.getChildCount() > 0) {

                containerLayout.removeAllViews();
            }

            // If reloadProjects throws, the exception is printed and swallowed so the adapter
            // refresh below still runs.
            try {
                reloadProjects();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Tells the adapter its data may have changed after the reload.
            owner.projectAdapter.notifyDataSetChanged();
        }

    }
}
