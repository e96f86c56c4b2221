/*
 * Edits the education section: a form for one academic_table row, its drag-ordered custom fields,
 * an editable section heading, and a list of saved entries. State is kept in static fields set on
 * each onCreateView so the separate listener classes of the package can reach it. The prefs key
 * ac_id ties these together: readInputs saves the form under it and stores the returned id,
 * updateView saves the custom fields under it, editEntry switches it to a saved entry, and
 * onItemDeleted resets the form when the open entry is gone. The static methods need onCreateView
 * to have run first.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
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
import brinoria.resume.maker.cvmaker.listeners.ItemAdapter;
import brinoria.resume.maker.cvmaker.listeners.OnStartDragListener;

/**
 * Education screen: one academic_table entry in the form (course, institute, percentage or CGPA,
 * year of passing), its custom fields (extra_table, table_id = prefs ac_id), the section heading
 * (title_table.academic_title) and the saved entries. An ac_id of 0 means the form holds a new
 * entry.
 */
public class AcademicFragment extends EntryFragment {
    /** Static so the listener classes in this package reach the screen; set on every onCreateView. */
    static Activity activity;
    static SQLiteDatabase database;
    static final PrefsHelper prefs = new PrefsHelper();
    static EditText courseEdit, instituteEdit, cgpaEdit, yearEdit;
    static ViewGroup listLayout, extraContainer;
    static View newButton;
    static ScrollView scrollView;
    static TextView titleView, saveButton;
    /** The open entry's custom fields, shown by adapter. */
    static final List<ResumeItem> academicList = new ArrayList<>();
    static AcademicAdapter adapter;
    /** Cleared with the custom fields when a new entry starts. */
    static final List<String> extraTitleList = new ArrayList<>(), extraValueList = new ArrayList<>(),
            extraIdList = new ArrayList<>(), extraEditList = new ArrayList<>();
    /** The saved entries, shown by entryAdapter. */
    static final List<ResumeItem> academics = new ArrayList<>();
    static ItemAdapter entryAdapter;
    EditText titleEdit, titleInput, descriptionInput;
    View titleLayout;
    Dialog academicDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        // The same database the resume templates read, so saved entries appear in their pages.
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        View view = inflater.inflate(R.layout.fragment_academic, container, false);
        view.setOnClickListener(new ContactEmptyClickListener(this));
        titleView = view.findViewById(R.id.entry_title);
        titleLayout = view.findViewById(R.id.entry_title_layout);
        titleEdit = view.findViewById(R.id.entry_title_edit);
        scrollView = view.findViewById(R.id.academic_scroll);
        courseEdit = view.findViewById(R.id.academic_course);
        instituteEdit = view.findViewById(R.id.academic_institute);
        cgpaEdit = view.findViewById(R.id.academic_cgpa);
        yearEdit = view.findViewById(R.id.academic_year);
        saveButton = view.findViewById(R.id.entry_save);
        newButton = view.findViewById(R.id.entry_new);
        listLayout = view.findViewById(R.id.academic_list_layout);
        extraContainer = view.findViewById(R.id.entry_extra_container);

        // The default heading is set first and the view is then passed to loadTitle with the
        // academic_title column.
        titleView.setText(R.string.section_education);
        loadTitle(database, activity, "academic_title", titleView);
        titleView.setOnClickListener(new ToggleAcademicFormListener(this));
        view.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleAcademicFormListener(this));
        view.findViewById(R.id.entry_title_save).setOnClickListener(new SaveAcademicTitleListener(this));
        titleEdit.setOnKeyListener(new EnterKeyListenerAlt(this));
        cgpaEdit.setOnKeyListener(new EnterKeyListenerAlt(this));
        yearEdit.setOnClickListener(new AcademicCancelListener(this));

        RecyclerView fields = expandedList(view, R.id.entry_fields);
        // Dragging a custom field calls updateView, which stores the new field order for the open
        // entry.
        ItemTouchHelper fieldDrag = dragList(fields, academicList, this::updateView);
        // false selects entry mode, so rows get edit, confirm-delete and drag handlers.
        adapter = new AcademicAdapter(this, academicList, false, fieldDrag::startDrag);
        fields.setAdapter(adapter);
        RecyclerView saved = expandedList(view, R.id.entry_list);
        // Dragging a saved entry stores the new order of academic_table rows through saveOrder.
        ItemTouchHelper savedDrag = dragList(saved, academics, () -> saveOrder(database, activity, "academic_table", academics));
        entryAdapter = new ItemAdapter(activity, database, academics, savedDrag::startDrag);
        saved.setAdapter(entryAdapter);

        view.findViewById(R.id.entry_add_field).setOnClickListener(new SaveFieldsClickListener(this));
        saveButton.setOnClickListener(new SaveAcademicListener(this));
        newButton.setOnClickListener(new ResetFormClickAlt(this));
        // The screen opens on a new entry.
        newButton.performClick();
        // Runs after entryAdapter is assigned, because loadAcademicList notifies it.
        loadAcademicList();
        return view;
    }

    /** Back asks before leaving the editor. */
    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.yes).setOnClickListener(new FinishAndDismissClickListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissDialogClickListenerAcademic(this, dialog));
        dialog.show();
    }

    /** Writes the form into the entry's academic_table row (a new row for a new entry) and keeps its id as prefs ac_id. */
    void readInputs() {
        // The values are given in the same order as the column names. With ac_id 0 a new row is
        // written, and the id that saveRow returns is stored so the next save updates that row
        // instead of adding another.
        prefs.putInt(activity, "ac_id", saveRow(database, activity, "academic_table", "academic_id", prefs.getInt(activity, "ac_id"),
                new String[]{"course", "institute", "percentage", "yop"},
                courseEdit.getText().toString(), instituteEdit.getText().toString(), cgpaEdit.getText().toString(), yearEdit.getText().toString()));
    }

    /** Opens the year picker of the year of passing. */
    void showYearPicker() {
        Dialog dialog = dialog(activity, R.layout.dialog_entry_year);
        NumberPicker picker = dialog.findViewById(R.id.year_picker);
        // With a current year Y, the picker offers Y−70 through Y+10 and opens on Y.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        picker.setMinValue(year - 70);
        picker.setMaxValue(year + 10);
        picker.setValue(year);
        dialog.findViewById(R.id.year_done).setOnClickListener(new PickerDoneClickListener(this, picker, dialog));
        dialog.show();
    }

    /** Opens the custom-field dialog on this field of the open entry; all empty adds a field. */
    public void editItem(String title, String value, int position) {
        // The dialog starts filled with the given title and value; when both are empty it adds a
        // field instead of editing one.
        Dialog dialog = fieldDialog(title, value);
        titleInput = dialog.findViewById(R.id.field_title);
        descriptionInput = dialog.findViewById(R.id.field_value);
        titleInput.setOnClickListener(new ClearErrorClickListenerAcademic(this));
        // The listener gets the original title, value and position so it can replace that field in
        // place.
        dialog.findViewById(R.id.field_save).setOnClickListener(new SaveAcademicEntryClickListener(this, title, dialog, value, position));
        dialog.findViewById(R.id.field_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.setOnDismissListener(new AcademicDismissListener(this));
        dialog.show();
    }

    /** Opens the title suggestions for the custom-field dialog's title. */
    public void resetFields() {
        List<ResumeItem> titles = loadSuggestions(database, activity, "academic_table");
        // true selects suggestion mode, where no drag handle is bound, so the drag listener can be
        // null.
        academicDialog = suggestionDialog(new AcademicAdapter(this, titles, true, null), titles, new AcademicTitleComparator(this));
        academicDialog.findViewById(R.id.suggestion_use).setOnClickListener(new AcademicAddClickListener(this,
                academicDialog.findViewById(R.id.suggestion_use), academicDialog.findViewById(R.id.suggestion_edit)));
        academicDialog.findViewById(R.id.suggestion_close).setOnClickListener(new DismissDialogClickListenerAcademicAlt(this, academicDialog));
        academicDialog.show();
    }

    /** Stores the open entry's custom fields as the list now holds them. */
    public void updateView() {
        // The fields are stored in their current list order, which is why drag-reorders call this.
        saveFields(database, activity, "academic_table", prefs.getInt(activity, "ac_id"), academicList);
    }

    /** The hint that custom fields can be reordered by dragging; its OK stops it showing again. */
    static void showDragHint() {
        Dialog dialog = dragTip(activity, CardBlinkAnimListener::new, CardBlinkAnimListenerAlt::new);
        dialog.findViewById(R.id.drag_ok).setOnClickListener(new DragDismissListener(dialog));
        dialog.show();
    }

    /** Rebuilds the saved-entries list from academic_table. */
    static void loadAcademicList() {
        // Reads the static database, activity and entryAdapter, so it works only after
        // onCreateView has set them.
        loadEntries(database, activity, "academic_table", "course", "institute", academics);
        entryAdapter.notifyDataSetChanged();
    }

    /** Called once a saved entry is deleted: if it was open in the form, a new entry starts. */
    public static void onItemDeleted() {
        // newButton is passed so the form can be reset to a new entry.
        afterDelete(database, activity, "ac_id", "academic_table", "academic_id", newButton);
    }

    /** Opens the saved entry with this extra_id in the form, to be edited. */
    public static void editEntry(int extraId) {
        Cursor cursor = entryRow(database, activity, "academic_table", extraId);
        // The row's academic_id becomes ac_id, so later saves and custom-field changes go to this
        // entry, not to a new one.
        int id = cursor.getInt(cursor.getColumnIndex("academic_id"));
        prefs.putInt(activity, "ac_id", id);
        Resume_Activity.editMode = 1;
        courseEdit.setText(text(cursor, "course"));
        instituteEdit.setText(text(cursor, "institute"));
        cgpaEdit.setText(text(cursor, "percentage"));
        yearEdit.setText(text(cursor, "yop"));
        // Closed only after every column has been copied into the form.
        cursor.close();
        saveButton.setText(R.string.update);
        // Custom fields are loaded under the same id just stored in ac_id, keeping form and fields
        // on one entry.
        loadFields(database, activity, "academic_table", id, academicList);
        adapter.notifyDataSetChanged();
        // Scrolls back to the top so the filled form is in view.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /** The open entry's custom fields, or (suggestions) the stored titles to pick one from. */
    static class AcademicAdapter extends FieldListAdapter<AcademicAdapter.AcademicItem> {
        final AcademicFragment fragment;
        final OnStartDragListener dragStartListener;

        AcademicAdapter(AcademicFragment fragment, List<ResumeItem> items, boolean suggestions, OnStartDragListener dragStartListener) {
            super(fragment.getActivity(), items, suggestions);
            this.fragment = fragment;
            this.dragStartListener = dragStartListener;
        }

        static class AcademicItem extends FieldHolder {
            AcademicItem(View row) {
                super(row);
            }
        }

        @Override
        AcademicItem holder(View row) {
            return new AcademicItem(row);
        }

        @Override
        void bind(AcademicItem holder, int position) {
            // Suggestion rows pick or delete a stored title. Entry rows edit a field, ask before
            // deleting it, and start a drag from the handle, which is the only place
            // dragStartListener is used.
            if (suggestions) {
                holder.itemView.setOnClickListener(new AcademicSuggestionClick(this, position));
                holder.delete.setOnClickListener(new AcademicDeleteClick(this, position));
            } else {
                holder.itemView.setOnClickListener(new AcademicItemClickListener(this));
                holder.delete.setOnClickListener(new ConfirmDeleteClick(this));
                holder.drag.setOnTouchListener(new AcademicTouchListener(this, holder));
            }
        }
    }
}
