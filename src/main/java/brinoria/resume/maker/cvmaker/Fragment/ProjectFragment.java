/*
 * Runs the projects section of the editor through static state that its listener classes share:
 * the form fields, the two lists and their adapters, the database and the prefs. onCreateView
 * binds the views and loads the section heading. It then builds the custom-field adapter with a
 * drag helper, and the saved-projects adapter, clicks the new button to start a blank entry and
 * loads the saved list. editEntry fills the form and the fields from a stored row and sets
 * project_id, and endSave writes the form back and records the row's id. Because the fields are
 * static, they always point to the views of the latest onCreateView.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.EntryListAdapter;

/**
 * Projects screen: one project_table entry in the form (title, description, duration, role,
 * company, team size), its custom fields (extra_table, table_id = prefs project_id), the section
 * heading (title_table.project_title) and the saved projects. A project_id of 0 means the form
 * holds a new entry.
 */
public class ProjectFragment extends EntryFragment {
    /** Static so the listener classes in this package reach the screen; set on every onCreateView. */
    static Activity activity;
    /**
     * Opened in onCreateView and read by the static methods, so reloadProjects and editEntry need
     * a created view first.
     */
    static SQLiteDatabase database;
    static final PrefsHelper prefs = new PrefsHelper();
    /**
     * Read by editEntry and endSave, and also by the listener classes in this package.
     */
    static EditText projectName, projectDesc, projectDuration, projectRole, companyField, teamSizeField;
    static View formPanel, newButton;
    static ViewGroup containerLayout, itemContainer;
    static ScrollView scrollView;
    static TextView titleView, saveButton;
    /** The open entry's custom fields, shown by adapter. */
    static final List<ResumeItem> projects = new ArrayList<>();
    /**
     * Replaced on every onCreateView; ProjectFieldSaveClickListener notifies it after changing
     * projects.
     */
    static ProjectAdapter adapter;
    /** Cleared with the custom fields when a new entry starts. */
    static final List<String> skillTags = new ArrayList<>(), toolTags = new ArrayList<>(),
            roleTags = new ArrayList<>(), teamTags = new ArrayList<>();
    /** The saved projects, shown by projectAdapter. */
    static final List<ResumeItem> savedProjects = new ArrayList<>();
    static ProjectListAdapter projectAdapter;
    /**
     * projectTitleInput and projectDetailInput point to the inputs of the latest field dialog, and
     * showForm reassigns them each time it opens one.
     */
    EditText titleInput, projectTitleInput, projectDetailInput;
    View inputPanel;
    Dialog searchDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        View view = inflater.inflate(R.layout.fragment_project, container, false);
        // Setting a listener makes the root view clickable, so taps on empty areas are consumed
        // there.
        view.setOnClickListener(new NoOpClickListenerProject(this));
        view.setOnKeyListener(new BackKeyListener(this));
        titleView = view.findViewById(R.id.entry_title);
        inputPanel = view.findViewById(R.id.entry_title_layout);
        titleInput = view.findViewById(R.id.entry_title_edit);
        scrollView = view.findViewById(R.id.project_scroll);
        projectName = view.findViewById(R.id.project_name);
        projectDesc = view.findViewById(R.id.project_desc);
        projectDuration = view.findViewById(R.id.project_duration);
        projectRole = view.findViewById(R.id.project_role);
        companyField = view.findViewById(R.id.project_company);
        teamSizeField = view.findViewById(R.id.project_team);
        saveButton = view.findViewById(R.id.entry_save);
        newButton = view.findViewById(R.id.entry_new);
        formPanel = view.findViewById(R.id.project_form_panel);
        containerLayout = view.findViewById(R.id.project_container);
        itemContainer = view.findViewById(R.id.entry_extra_container);

        // The default heading is set before loadTitle runs, so the view has text even if nothing
        // replaces it.
        titleView.setText(R.string.section_projects);
        loadTitle(database, activity, "project_title", titleView);
        titleView.setOnClickListener(new ToggleInputPanelClickListenerProject(this));
        view.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleInputPanelClickListenerProject(this));
        view.findViewById(R.id.entry_title_save).setOnClickListener(new SaveTitleClickListener(this));
        titleInput.setOnKeyListener(new EnterKeyListenerProject(this));

        RecyclerView fields = expandedList(view, R.id.entry_fields);
        // dragList receives the list, the backing projects and saveProjects. The adapter keeps the
        // ItemTouchHelper it returns for the rows' drag handles.
        adapter = new ProjectAdapter(this, projects, false, dragList(fields, projects, this::saveProjects));
        fields.setAdapter(adapter);
        RecyclerView saved = expandedList(view, R.id.entry_list);
        saved.setLayoutManager(new LinearLayoutManager(activity));
        // Built before reloadProjects runs below, because reloadProjects notifies projectAdapter.
        projectAdapter = new ProjectListAdapter(activity, database, savedProjects);
        saved.setAdapter(projectAdapter);

        view.findViewById(R.id.entry_add_field).setOnClickListener(new ClearProjectFormClickListener(this));
        saveButton.setOnClickListener(new ProjectSaveClickListener(this));
        newButton.setOnClickListener(new ResetFormClick(this));
        // The screen opens on a new entry.
        newButton.performClick();
        // Runs after the reset, so the saved list shows the stored projects once the form is
        // blank.
        reloadProjects();
        return view;
    }

    /** Back asks before leaving the editor. */
    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.yes).setOnClickListener(new FinishActivityListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new CloseDialogListener(this, dialog));
        dialog.show();
    }

    /** Writes the form into the entry's project_table row (a new row for a new entry) and keeps its id as prefs project_id. */
    void endSave() {
        // The id that saveRow returns is stored. A new entry with project_id 0 therefore receives
        // its real id, and its custom fields are saved under that id from then on.
        prefs.putInt(activity, "project_id", saveRow(database, activity, "project_table", "project_id", prefs.getInt(activity, "project_id"),
                new String[]{"title", "discription", "duration", "role", "company", "team_size"},
                projectName.getText().toString(), projectDesc.getText().toString(), projectDuration.getText().toString(),
                projectRole.getText().toString(), companyField.getText().toString(), teamSizeField.getText().toString()));
    }

    /** Opens the custom-field dialog on this field of the open entry; all empty adds a field. */
    public void showForm(String title, String value, int position) {
        // fieldDialog pre-fills the dialog with title and value, so empty strings open an empty
        // dialog for a new field.
        Dialog dialog = fieldDialog(title, value);
        projectTitleInput = dialog.findViewById(R.id.field_title);
        projectDetailInput = dialog.findViewById(R.id.field_value);
        projectTitleInput.setOnClickListener(new ResetErrorListener(this));
        // title and value are passed on as hint and detailHint. For example, showForm("", "", -1)
        // makes the listener treat the save as a new field.
        dialog.findViewById(R.id.field_save).setOnClickListener(new ProjectFieldSaveClickListener(this, title, dialog, value, position));
        dialog.findViewById(R.id.field_cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        // Runs on every dismissal, whether it comes from save, cancel or back.
        dialog.setOnDismissListener(new ProjectDialogDismissListener(this));
        dialog.show();
    }

    /** Opens the title suggestions for the custom-field dialog's title. */
    public void clearInputs() {
        // The suggestions are the titles stored for project_table, shown by the same
        // ProjectAdapter class in suggestion mode.
        List<ResumeItem> titles = loadSuggestions(database, activity, "project_table");
        // The drag helper is null here, which is allowed because bind sets a drag listener only
        // outside suggestion mode.
        searchDialog = suggestionDialog(new ProjectAdapter(this, titles, true, null), titles, new ProjectValueComparator(this));
        searchDialog.findViewById(R.id.suggestion_use).setOnClickListener(new ProjectSearchClickListener(this,
                searchDialog.findViewById(R.id.suggestion_use), searchDialog.findViewById(R.id.suggestion_edit)));
        searchDialog.findViewById(R.id.suggestion_close).setOnClickListener(new DialogDismissClickListener(this, searchDialog));
        searchDialog.show();
    }

    /** Stores the open entry's custom fields as the list now holds them. */
    public void saveProjects() {
        // Passes the list in its current order under the open entry's project_id, which is still 0
        // while the entry is new.
        saveFields(database, activity, "project_table", prefs.getInt(activity, "project_id"), projects);
    }

    /** The hint that custom fields can be reordered by dragging; its OK stops it showing again. */
    static void showDragHint() {
        Dialog dialog = dragTip(activity, ProjectCardAnimationListener::new, ProfileCardAnimationListener::new);
        dialog.findViewById(R.id.drag_ok).setOnClickListener(new DragDismissClick(dialog));
        dialog.show();
    }

    /** Rebuilds the saved-projects list from project_table. */
    static void reloadProjects() {
        loadEntries(database, activity, "project_table", "title", "duration", savedProjects);
        // notifyDataSetChanged redraws every row, which covers any change in the list's size or
        // order.
        projectAdapter.notifyDataSetChanged();
    }

    /** Opens the saved project with this extra_id in the form, to be edited. */
    static void editEntry(int extraId) {
        // The cursor is read with no moveToFirst call here, so entryRow must return it already
        // positioned on the row.
        Cursor cursor = entryRow(database, activity, "project_table", extraId);
        int id = cursor.getInt(cursor.getColumnIndex("project_id"));
        prefs.putInt(activity, "project_id", id);
        Resume_Activity.editMode = 1;
        projectName.setText(text(cursor, "title"));
        projectDesc.setText(text(cursor, "discription"));
        projectDuration.setText(text(cursor, "duration"));
        projectRole.setText(text(cursor, "role"));
        companyField.setText(text(cursor, "company"));
        teamSizeField.setText(text(cursor, "team_size"));
        cursor.close();
        // The save button shows Update while an existing entry is open in the form.
        saveButton.setText(R.string.update);
        saveButton.setClickable(true);
        // The fields are loaded into the shared projects list for the same id that was just stored
        // in prefs.
        loadFields(database, activity, "project_table", id, projects);
        adapter.notifyDataSetChanged();
        // Scrolls to the top so the filled form comes into view.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /** The open entry's custom fields, or (suggestions) the stored titles to pick one from. */
    static class ProjectAdapter extends FieldListAdapter<ProjectAdapter.ProjectItemHolder> {
        final ProjectFragment fragment;
        /**
         * Null in suggestion mode; only the list of custom fields has one.
         */
        final ItemTouchHelper dragHelper;

        ProjectAdapter(ProjectFragment fragment, List<ResumeItem> items, boolean suggestions, ItemTouchHelper dragHelper) {
            super(fragment.getActivity(), items, suggestions);
            this.fragment = fragment;
            this.dragHelper = dragHelper;
        }

        static class ProjectItemHolder extends FieldHolder {
            ProjectItemHolder(View row) {
                super(row);
            }
        }

        @Override
        ProjectItemHolder holder(View row) {
            return new ProjectItemHolder(row);
        }

        @Override
        void bind(ProjectItemHolder holder, int position) {
            // Suggestion rows pick or delete a stored title, while field rows edit, delete or drag
            // a field of the open entry.
            if (suggestions) {
                holder.itemView.setOnClickListener(new ProjectSuggestionClick(this, position));
                holder.delete.setOnClickListener(new DeleteConfirmListenerProject(this, position));
            } else {
                holder.itemView.setOnClickListener(new ItemTagClick(this));
                holder.delete.setOnClickListener(new DeleteItemClick(this));
                // The listener is given the holder, so it knows which row's handle was touched.
                holder.drag.setOnTouchListener(new TouchActionListener(this, holder));
            }
        }
    }

    /** The saved projects (title and duration): a tap opens one in the form, the delete icon asks before deleting it. */
    static class ProjectListAdapter extends EntryListAdapter<EntryListAdapter.EntryHolder> {
        ProjectListAdapter(Activity activity, SQLiteDatabase database, List<ResumeItem> items) {
            super(activity, database, items);
        }

        @Override
        protected EntryHolder holder(View row) {
            return new EntryHolder(row);
        }

        @Override
        protected void bind(EntryHolder holder, int position) {
            // Saved projects have no drag handle; only custom fields can be reordered.
            holder.drag.setVisibility(View.GONE);
            // extraId reads the entry's id from the row, and editEntry loads that entry into the
            // form.
            holder.itemView.setOnClickListener(v -> editEntry(extraId(holder)));
            holder.delete.setOnClickListener(v -> new AlertDialog.Builder(context).setMessage(R.string.del_this).setCancelable(false)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // The entry key comes from the delete icon's tag. getAdapterPosition gives
                        // the row's current position, which can differ from the bound position
                        // after earlier removals.
                        deleteEntry("project_table", "project_id", v.getTag().toString(), holder.getAdapterPosition());
                        afterDelete(database, activity, "project_id", "project_table", "project_id", newButton);
                        notifyDataSetChanged();
                    })
                    .setNegativeButton(R.string.no, null).show());
        }
    }
}
