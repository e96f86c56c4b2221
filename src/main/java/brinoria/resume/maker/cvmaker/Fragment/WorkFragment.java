/*
 * Wires the work-experience editor. onCreateView fills static views and listeners, loads the
 * heading, and sets up two drag-sortable lists: the open entry's custom fields and the saved
 * entries. It then clicks newButton to start a new entry and loads the saved entries. The prefs
 * work_id ties everything together. saveWork stores saveRow's result in it, editEntry sets it from
 * a saved row, and updateView and loadFields use it as table_id. Listener classes in the package
 * reach the screen through the static fields and methods, so onCreateView must run before them.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.OnStartDragListener;
import brinoria.resume.maker.cvmaker.listeners.WorkListAdapter;

/**
 * Work-experience screen: one work_table entry in the form (organization, designation, current or
 * previous job, joining and relieving dates, role), its custom fields (extra_table, table_id =
 * prefs work_id), the section heading (title_table.work_title) and the saved entries. A work_id of
 * 0 means the form holds a new entry.
 */
public class WorkFragment extends EntryFragment {
    /** Static so the listener classes in this package reach the screen; set on every onCreateView. */
    static Activity activity;
    /**
     * The same database name as ReferenceFragment, so both screens share its tables.
     */
    static SQLiteDatabase database;
    static final PrefsHelper prefs = new PrefsHelper();
    static EditText organizationEdit, designationEdit, joiningDateEdit, relievedDateEdit, descriptionEdit;
    static CompoundButton currentRadio, previousRadio, stillWorkingCheck, currentDateCheck;
    static View endDatePicker, listLayout, newButton;
    static ViewGroup containerLayout, extraContainer;
    static ScrollView scrollView;
    /**
     * A TextView rather than a Button; only its click and text are used.
     */
    static TextView titleView, saveButton;
    /** The open entry's custom fields, shown by adapter. */
    static final List<ResumeItem> workList = new ArrayList<>();
    static WorkAdapter adapter;
    /** Cleared with the custom fields when a new entry starts. */
    static final List<String> extraTitleList = new ArrayList<>(), extraValueList = new ArrayList<>(),
            extraIdList = new ArrayList<>(), extraEditList = new ArrayList<>();
    static int extraCount;
    /** The saved entries, shown by workAdapter. */
    static final List<ResumeItem> works = new ArrayList<>();
    static WorkListAdapter workAdapter;
    EditText titleEdit, titleInput, descriptionInput;
    View titleLayout;
    Dialog workDialog;
    /** "current" or "previous", stored as the entry's emptype. */
    String workStatus = "current";
    /**
     * Each picker opens on the date its calendar holds: the creation time, unless a listener
     * changes it.
     */
    final Calendar startCalendar = Calendar.getInstance();
    final Calendar endCalendar = Calendar.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        view.setOnClickListener(new ExperienceEmptyClickListener(this));
        titleView = view.findViewById(R.id.entry_title);
        titleLayout = view.findViewById(R.id.entry_title_layout);
        titleEdit = view.findViewById(R.id.entry_title_edit);
        scrollView = view.findViewById(R.id.work_scroll);
        organizationEdit = view.findViewById(R.id.work_organization);
        designationEdit = view.findViewById(R.id.work_designation);
        currentRadio = view.findViewById(R.id.work_current);
        previousRadio = view.findViewById(R.id.work_previous);
        joiningDateEdit = view.findViewById(R.id.work_joining);
        relievedDateEdit = view.findViewById(R.id.work_relieving);
        endDatePicker = view.findViewById(R.id.work_end_pick);
        stillWorkingCheck = view.findViewById(R.id.work_still);
        currentDateCheck = view.findViewById(R.id.work_relieved);
        descriptionEdit = view.findViewById(R.id.work_description);
        saveButton = view.findViewById(R.id.entry_save);
        newButton = view.findViewById(R.id.entry_new);
        listLayout = view.findViewById(R.id.work_list_layout);
        containerLayout = view.findViewById(R.id.work_container);
        extraContainer = view.findViewById(R.id.entry_extra_container);

        titleView.setText(R.string.section_work);
        // The resource text stays as the heading when loadTitle finds no stored work_title.
        loadTitle(database, activity, "work_title", titleView);
        // Tapping the heading and tapping the rename button toggle the title form the same way,
        // through separate listener instances.
        titleView.setOnClickListener(new ToggleWorkFormListener(this));
        view.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleWorkFormListener(this));
        view.findViewById(R.id.entry_title_save).setOnClickListener(new SaveWorkTitleListener(this));
        titleEdit.setOnKeyListener(new WorkFormKeyListener(this));

        joiningDateEdit.setOnClickListener(v -> pickDate(new DatePickListenerCe(this), startCalendar));
        // The relieving field and the end-date icon share this listener, so both open the picker
        // on endCalendar.
        View.OnClickListener endDate = v -> pickDate(new DatePickListenerCeAlt(this), endCalendar);
        relievedDateEdit.setOnClickListener(endDate);
        endDatePicker.setOnClickListener(endDate);
        stillWorkingCheck.setOnCheckedChangeListener(new DateEnabledCheckListener(this));
        currentDateCheck.setOnCheckedChangeListener(new StillWorkingCheckListener(this));

        RecyclerView fields = expandedList(view, R.id.entry_fields);
        // updateView, which stores the fields in list order, is the callback of the drag helper on
        // workList.
        ItemTouchHelper fieldDrag = dragList(fields, workList, this::updateView);
        // false selects the field-list mode, and the helper's startDrag serves as the
        // OnStartDragListener for the row handles.
        adapter = new WorkAdapter(this, workList, false, fieldDrag::startDrag);
        fields.setAdapter(adapter);
        RecyclerView saved = expandedList(view, R.id.entry_list);
        // Reordering saved entries calls saveOrder on work_table with the works list as it now
        // stands.
        ItemTouchHelper savedDrag = dragList(saved, works, () -> saveOrder(database, activity, "work_table", works));
        workAdapter = new WorkListAdapter(activity, database, works, savedDrag::startDrag);
        saved.setAdapter(workAdapter);

        view.findViewById(R.id.entry_add_field).setOnClickListener(new WorkTitleRadioListener(this));
        saveButton.setOnClickListener(new SaveWorkClickListener(this));
        newButton.setOnClickListener(new WorkResetFormClick(this));
        // The screen opens on a new entry.
        newButton.performClick();
        // Needs workAdapter, which is assigned above, because loadWorkList notifies it.
        loadWorkList();
        return view;
    }

    void pickDate(DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March (2) passes straight
        // through.
        new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Back asks before leaving the editor. */
    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.yes).setOnClickListener(new DismissAndFinishClickListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissDialogClickListenerWork(this, dialog));
        dialog.show();
    }

    /** Writes the form into the entry's work_table row (a new row for a new entry) and keeps its id as prefs work_id. */
    void saveWork() {
        // The values follow the column array, and workStatus becomes emptype. With a work_id of 0,
        // saveRow's returned id is stored, so the next save passes that id.
        prefs.putInt(activity, "work_id", saveRow(database, activity, "work_table", "work_id", prefs.getInt(activity, "work_id"),
                new String[]{"organization", "designation", "emptype", "date_of_join", "end_date", "role"},
                organizationEdit.getText().toString(), designationEdit.getText().toString(), workStatus,
                joiningDateEdit.getText().toString(), relievedDateEdit.getText().toString(), descriptionEdit.getText().toString()));
    }

    /** Opens the custom-field dialog on this field of the open entry; all empty adds a field. */
    public void applyEntry(String title, String value, int position) {
        Dialog dialog = fieldDialog(title, value);
        titleInput = dialog.findViewById(R.id.field_title);
        descriptionInput = dialog.findViewById(R.id.field_value);
        titleInput.setOnClickListener(new ClearErrorClickListenerWork(this));
        // The save listener gets the field's original title, value and position along with the
        // dialog to close.
        dialog.findViewById(R.id.field_save).setOnClickListener(new SaveWorkEntryClickListener(this, title, dialog, value, position));
        dialog.findViewById(R.id.field_cancel).setOnClickListener(new DismissDialogClickListenerWorkAlt(this, dialog));
        dialog.setOnDismissListener(new WorkDismissListener(this));
        dialog.show();
    }

    /** Opens the title suggestions for the custom-field dialog's title. */
    public void resetFields() {
        List<ResumeItem> titles = loadSuggestions(database, activity, "work_table");
        // A second WorkAdapter in suggestion mode; a null drag listener is enough, because bind
        // never touches the handle in that mode.
        workDialog = suggestionDialog(new WorkAdapter(this, titles, true, null), titles, new WorkTitleComparator(this));
        workDialog.findViewById(R.id.suggestion_use).setOnClickListener(new WorkAddClickListener(this,
                workDialog.findViewById(R.id.suggestion_use), workDialog.findViewById(R.id.suggestion_edit)));
        workDialog.findViewById(R.id.suggestion_close).setOnClickListener(new DismissDialogClickListenerWorkAlt(this, workDialog));
        workDialog.show();
    }

    /** Stores the open entry's custom fields as the list now holds them. */
    public void updateView() {
        // Reads work_id at call time, so the fields go to whichever entry is open when the drag
        // ends.
        saveFields(database, activity, "work_table", prefs.getInt(activity, "work_id"), workList);
    }

    /** The hint that custom fields can be reordered by dragging; its OK stops it showing again. */
    static void showDragHint() {
        Dialog dialog = dragTip(activity, CardAnimationListener::new, AnimationEndListener::new);
        dialog.findViewById(R.id.drag_ok).setOnClickListener(new DragDismissListenerCe(dialog));
        dialog.show();
    }

    /** Rebuilds the saved-entries list from work_table. */
    static void loadWorkList() {
        // organization and designation are the columns loadEntries is told to read for each saved
        // entry.
        loadEntries(database, activity, "work_table", "organization", "designation", works);
        workAdapter.notifyDataSetChanged();
    }

    /** Called once a saved entry is deleted: if it was open in the form, a new entry starts. */
    public static void onItemDeleted() {
        // Unlike ReferenceFragment.onItemDeleted, this does not reload the list itself.
        afterDelete(database, activity, "work_id", "work_table", "work_id", newButton);
    }

    /** Opens the saved entry with this extra_id in the form, to be edited. */
    public static void editEntry(int extraId) {
        Cursor cursor = entryRow(database, activity, "work_table", extraId);
        // Fetched by the list's extra_id, but the row's own work_id is what gets stored and used
        // to load its fields.
        int id = cursor.getInt(cursor.getColumnIndex("work_id"));
        prefs.putInt(activity, "work_id", id);
        Resume_Activity.editMode = 1;
        organizationEdit.setText(text(cursor, "organization"));
        designationEdit.setText(text(cursor, "designation"));
        // Only the exact text "previous" checks previousRadio; any other emptype, including an
        // empty one, checks currentRadio.
        previousRadio.setChecked("previous".equals(text(cursor, "emptype")));
        currentRadio.setChecked(!previousRadio.isChecked());
        // The check box first, as its listener rewrites the end date.
        stillWorkingCheck.setChecked(activity.getString(R.string.still_date).equals(text(cursor, "end_date")));
        joiningDateEdit.setText(text(cursor, "date_of_join"));
        relievedDateEdit.setText(text(cursor, "end_date"));
        descriptionEdit.setText(text(cursor, "role"));
        cursor.close();
        saveButton.setText(R.string.update);
        // Loads the fields with the local id, which equals the stored work_id.
        loadFields(database, activity, "work_table", id, workList);
        adapter.notifyDataSetChanged();
        // Scrolls back to the top, so the opened entry's first fields are in view.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /** The open entry's custom fields, or (suggestions) the stored titles to pick one from. */
    static class WorkAdapter extends FieldListAdapter<WorkAdapter.WorkItem> {
        final WorkFragment fragment;
        final OnStartDragListener dragStartListener;

        WorkAdapter(WorkFragment fragment, List<ResumeItem> items, boolean suggestions, OnStartDragListener dragStartListener) {
            super(fragment.getActivity(), items, suggestions);
            this.fragment = fragment;
            this.dragStartListener = dragStartListener;
        }

        static class WorkItem extends FieldHolder {
            WorkItem(View row) {
                super(row);
            }
        }

        @Override
        WorkItem holder(View row) {
            return new WorkItem(row);
        }

        @Override
        void bind(WorkItem holder, int position) {
            // Suggestion rows bind their position into both listeners. Field rows use listeners
            // that take only the adapter, plus the drag handle.
            if (suggestions) {
                holder.itemView.setOnClickListener(new WorkSuggestionClick(this, position));
                holder.delete.setOnClickListener(new WorkDeleteClick(this, position));
            } else {
                holder.itemView.setOnClickListener(new SelectTagClick(this));
                holder.delete.setOnClickListener(new DeleteClickListener(this));
                // The touch listener gets the holder so the drag can start from that row's handle.
                holder.drag.setOnTouchListener(new WorkTouchListener(this, holder));
            }
        }
    }
}
