/*
 * Runs the references section of the resume editor. onCreateView fills the static views and the
 * database handle, loads the section title, the saved references and the extra fields of the
 * reference in the form, and then resets the form to a new reference. The prefs value reference_id
 * links the form to its row. showReference sets it from a saved row, saveReference sets it from
 * saveRow's result, and reloadList and storeReferences read it. Listener classes of the package
 * call the static methods such as showReference, onItemDeleted and loadReferences, so onCreateView
 * must have run before them.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.ItemOwner;

/**
 * Screen for the references: the saved ones of the profile and language (reference_table, a tap
 * opens one in the form, its button deletes it) above the form for one reference: referrer name,
 * designation, organization, e-mail, phone and extra fields (title and value, in extra_table with
 * table_name 'reference_table' and table_id its reference_id, ordered by dragging; titles are
 * picked from those used before, in search_table). The section title is kept in title_table.
 * The reference in the form is the one whose reference_id is stored in the prefs, 0 for a new one.
 * The state is static so the listener classes of this package reach it.
 */
public class ReferenceFragment extends EntryFragment {
    /**
     * Set again on every onCreateView; every static method reads the prefs through it and passes
     * it to the row helpers.
     */
    static Activity activity;
    /**
     * Opened in onCreateView, so the static loaders can only run after the fragment has built its
     * view.
     */
    static SQLiteDatabase database;
    /**
     * Holds reference_id, which saveReference, storeReferences, reloadList and showReference all
     * read at call time rather than caching.
     */
    static PrefsHelper prefs = new PrefsHelper();
    static TextView titleText;
    EditText titleEdit;
    View titleEditLayout;
    static EditText nameEdit, designationEdit, organizationEdit, emailEdit, phoneEdit;
    static Button saveButton;
    /** The form's fields, not clickable while the reference shown is the one just saved. */
    static View formView;
    static ScrollView formScrollView;
    /** The saved references: their list's panel and list, and their columns in parallel lists. */
    static View listLayout;
    static RecyclerView referenceLayout;
    /**
     * Index i of every list describes the same saved row. loadReferences clears and refills all
     * five together, so their lengths always match.
     */
    static final List<String> nameList = new ArrayList<>(), designationList = new ArrayList<>(),
            organizationList = new ArrayList<>(), phoneList = new ArrayList<>();
    /**
     * Holds extra_id values, not reference_id; showReference looks a row up by this extra_id.
     */
    static final List<Integer> idList = new ArrayList<>();
    /**
     * The adapter of referenceLayout, built in onCreateView on the same final list objects that
     * loadReferences refills in place.
     */
    ItemOwner addButton;
    /** The extra fields of the reference in the form, and their list. */
    static final List<ResumeItem> references = new ArrayList<>();
    static ReferenceAdapter referenceAdapter;
    static RecyclerView containerLayout;
    /** The extra-field dialog's title and value, and the dialog of titles to pick from. */
    EditText titleInput, descriptionInput;
    Dialog referenceDialog;
    /** Starts a new reference in the form. */
    static View newButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_reference, container, false);
        // Same database name as WorkFragment, so both screens read and write the same tables.
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        view.setOnClickListener(new NoOpClickListenerReference(this));

        titleText = view.findViewById(R.id.entry_title);
        titleEdit = view.findViewById(R.id.entry_title_edit);
        titleEditLayout = view.findViewById(R.id.entry_title_layout);
        // The resource text goes in before loadTitle gets the view, so it stays as the heading
        // when no stored reference_title replaces it.
        titleText.setText(R.string.tab_references);
        loadTitle(database, activity, "reference_title", titleText);
        view.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleInputPanelClickListenerReference(this));
        view.findViewById(R.id.entry_title_save).setOnClickListener(new TitleSaveClickListener(this));
        titleEdit.setOnKeyListener(new EnterKeyListenerReference(this));

        formScrollView = view.findViewById(R.id.reference_scroll);
        formView = view.findViewById(R.id.reference_form);
        nameEdit = view.findViewById(R.id.reference_name_edit);
        designationEdit = view.findViewById(R.id.reference_designation_edit);
        organizationEdit = view.findViewById(R.id.reference_organization_edit);
        emailEdit = view.findViewById(R.id.reference_email_edit);
        phoneEdit = view.findViewById(R.id.reference_phone_edit);
        phoneEdit.setOnKeyListener(new DragFormKeyListener(this));
        saveButton = view.findViewById(R.id.reference_save);
        saveButton.setOnClickListener(new ReferrerSaveClickListener(this));
        view.findViewById(R.id.reference_add_field).setOnClickListener(new ClearReferenceFormClickListener(this));
        newButton = view.findViewById(R.id.reference_new);
        newButton.setOnClickListener(new ResetFormClickListener(this));

        containerLayout = expandedList(view, R.id.reference_fields);
        // dragList attaches drag sorting to the field list with storeReferences as its callback;
        // the adapter keeps the returned helper for its rows' handles.
        referenceAdapter = new ReferenceAdapter(this, dragList(containerLayout, references, this::storeReferences));
        containerLayout.setAdapter(referenceAdapter);

        listLayout = view.findViewById(R.id.reference_list_layout);
        referenceLayout = expandedList(view, R.id.reference_list);
        referenceLayout.setLayoutManager(new LinearLayoutManager(activity));
        // The ItemOwner receives the database together with the parallel lists and idList, so it
        // works on the same objects that loadReferences refreshes.
        addButton = new ItemOwner(activity, database, nameList, designationList, organizationList, phoneList, idList);
        referenceLayout.setAdapter(addButton);
        // Must come after listLayout is looked up, because loadReferences sets that panel's
        // visibility at its end.
        loadReferences();

        // The form starts empty, for a new reference.
        prefs.putInt(activity, "reference_id", 0);
        // Label Save, matching the reference_id of 0 just stored; showReference switches it to
        // Update.
        saveButton.setText(R.string.save);
        // Reads the fields for reference_id 0. It needs referenceAdapter, which was created above,
        // so it cannot move before that line.
        reloadList();
        return view;
    }

    /** Reloads the saved references (those with a name) and shows their list when there is one. */
    static void loadReferences() {
        nameList.clear();
        designationList.clear();
        organizationList.clear();
        phoneList.clear();
        idList.clear();
        // profileLang gives the two arguments for profile_id and lang. The name<>'' test keeps
        // rows out that storeReferences saved before a name was typed; for example, rows named
        // "Ann" and "" list only Ann.
        Cursor cursor = database.rawQuery("Select * from reference_table where profile_id=? and lang=? and name<>'' order by extra_id", profileLang(activity));
        while (cursor.moveToNext()) {
            nameList.add(text(cursor, "name"));
            designationList.add(text(cursor, "designation"));
            organizationList.add(text(cursor, "organization"));
            phoneList.add(text(cursor, "phone"));
            idList.add(cursor.getInt(cursor.getColumnIndex("extra_id")));
        }
        cursor.close();
        // With no saved references the whole panel is hidden, not just the empty list.
        listLayout.setVisibility(idList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** After a saved reference was deleted: if it was open in the form, a new one starts; the list is read again. */
    public static void onItemDeleted() {
        afterDelete(database, activity, "reference_id", "reference_table", "reference_id", newButton);
        // Runs after afterDelete so the list drops the deleted row and the panel hides when the
        // last one is gone.
        loadReferences();
    }

    /** Opens the saved reference with this extra_id in the form, to be updated. */
    public static void showReference(int extraId) {
        Cursor cursor = entryRow(database, activity, "reference_table", extraId);
        // Stores the row's reference_id, not the extraId it was found by, so later saves update
        // this row and reloadList loads its fields.
        prefs.putInt(activity, "reference_id", cursor.getInt(cursor.getColumnIndex("reference_id")));
        nameEdit.setText(text(cursor, "name"));
        designationEdit.setText(text(cursor, "designation"));
        organizationEdit.setText(text(cursor, "organization"));
        emailEdit.setText(text(cursor, "email"));
        phoneEdit.setText(text(cursor, "phone"));
        cursor.close();
        saveButton.setText(R.string.update);
        formView.setClickable(true);
        // Must follow the prefs write above, because reloadList loads the fields of whatever
        // reference_id is stored when it runs.
        reloadList();
        // Scrolls to the bottom of the form.
        formScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /** Reloads the extra fields of the reference in the form, in their stored order. */
    static void reloadList() {
        loadFields(database, activity, "reference_table", prefs.getInt(activity, "reference_id"), references);
        referenceAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the form as the reference in the form: its row is updated, or inserted when it has
     * none yet, which makes it the reference in the form.
     */
    void saveReference() {
        // The values follow the order of the column array: name, designation, organization, email,
        // phone. Whatever id saveRow returns is stored back. A form opened with 0 therefore holds
        // the new row's id afterwards, and a second save passes that id instead of 0.
        prefs.putInt(activity, "reference_id", saveRow(database, activity, "reference_table", "reference_id", prefs.getInt(activity, "reference_id"),
                new String[]{"name", "designation", "organization", "email", "phone"}, nameEdit.getText().toString(), designationEdit.getText().toString(),
                organizationEdit.getText().toString(), emailEdit.getText().toString(), phoneEdit.getText().toString()));
    }

    /**
     * Stores the extra fields in their list order. A reference not saved yet is first stored as
     * typed so far (maybe without a name), for the fields to belong to.
     */
    void storeReferences() {
        // Must run first, because saveFields uses reference_id as the table_id. In the reverse
        // order, the fields of an unsaved reference would be stored under 0.
        saveReference();
        saveFields(database, activity, "reference_table", prefs.getInt(activity, "reference_id"), references);
    }

    /** Opens the extra-field dialog on a field (title, value, list position), or on a new one with an empty title. */
    void showForm(String title, String value, int position) {
        Dialog dialog = fieldDialog(title, value);
        titleInput = dialog.findViewById(R.id.field_title);
        descriptionInput = dialog.findViewById(R.id.field_value);
        titleInput.setOnClickListener(new ErrorResetClickListener(this));
        descriptionInput.setOnKeyListener(new DragFormKeyListener(this));
        // The save listener receives the field's original title, value and list position together
        // with the dialog it has to close.
        dialog.findViewById(R.id.field_save).setOnClickListener(new ReferenceSaveClickListener(this, title, dialog, value, position));
        dialog.findViewById(R.id.field_cancel).setOnClickListener(new DismissClickListenerReference(this, dialog));
        // The dismiss listener runs whether the dialog closes through save, cancel or back.
        dialog.setOnDismissListener(new ReferenceDismissListener(this));
        dialog.show();
    }

    /** Opens the dialog of field titles: those used before, in order, or a new one typed. */
    void resetReferenceForm() {
        // The titles come from the rows loadSuggestions reads for reference_table.
        List<ResumeItem> titles = loadSuggestions(database, activity, "reference_table");
        // ReferenceViewHolder here is the suggestion adapter, and ReferenceItemComparator is
        // handed to suggestionDialog along with the titles.
        referenceDialog = suggestionDialog(new ReferenceViewHolder(this, titles), titles, new ReferenceItemComparator(this));
        // The use button's listener gets that button and the dialog's suggestion_edit field, to
        // read a typed title.
        referenceDialog.findViewById(R.id.suggestion_use).setOnClickListener(new ReferenceAddClickListener(this,
                referenceDialog.findViewById(R.id.suggestion_use), referenceDialog.findViewById(R.id.suggestion_edit)));
        referenceDialog.findViewById(R.id.suggestion_close).setOnClickListener(new DismissClickListener(this, referenceDialog));
        referenceDialog.show();
    }

    /** The drag tip; its OK stores that it was seen. */
    static void removeDuplicates() {
        // dragTip receives constructor references for the animation listener and target classes
        // and builds the dialog from them.
        Dialog dialog = dragTip(activity, ReferenceCardAnimationListener::new, CardAnimationTarget::new);
        dialog.findViewById(R.id.drag_ok).setOnClickListener(new DragDialogListener(dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        // Yes goes to a listener that finishes the activity; No only dismisses the dialog.
        dialog.findViewById(R.id.yes).setOnClickListener(new FinishActivityDialogClickListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * The extra fields of the reference in the form. A row and its delete button carry the
     * field's title as tag; a tap on the row opens the field, the handle drags it.
     */
    static class ReferenceAdapter extends FieldListAdapter<ReferenceAdapter.ReferenceViewHolder> {
        final ReferenceFragment fragment;
        final ItemTouchHelper dragHelper;

        ReferenceAdapter(ReferenceFragment fragment, ItemTouchHelper dragHelper) {
            // Works on the static references list; false selects the field-list mode, not the
            // suggestion mode.
            super(fragment.getActivity(), references, false);
            this.fragment = fragment;
            this.dragHelper = dragHelper;
        }

        static class ReferenceViewHolder extends FieldHolder {
            ReferenceViewHolder(View row) {
                super(row);
            }
        }

        @Override
        ReferenceViewHolder holder(View row) {
            return new ReferenceViewHolder(row);
        }

        @Override
        void bind(ReferenceViewHolder holder, int position) {
            // The row and delete listeners receive only the adapter and no position, so the row
            // they act on is not fixed at bind time.
            holder.itemView.setOnClickListener(new ReferenceEditClickListener(this));
            holder.delete.setOnClickListener(new ReferenceDeleteDialogListener(this));
            // The handle's touch listener gets the holder, so a drag starts from that row through
            // dragHelper.
            holder.drag.setOnTouchListener(new ItemTouchListener(this, holder));
        }

        /**
         * Redraws every row, since the listeners may change the list in ways that no single notify
         * call covers.
         */
        void refresh() {
            notifyDataSetChanged();
        }
    }

    /**
     * Despite its name, the list of field titles used before (search_table): a tap picks one,
     * its delete button forgets it.
     */
    static class ReferenceViewHolder extends FieldListAdapter<FieldListAdapter.FieldHolder> {
        final ReferenceFragment fragment;

        ReferenceViewHolder(ReferenceFragment fragment, List<ResumeItem> items) {
            // true selects the suggestion mode, which has no drag helper.
            super(fragment.getActivity(), items, true);
            this.fragment = fragment;
        }

        @Override
        FieldHolder holder(View row) {
            return new FieldHolder(row);
        }

        @Override
        void bind(FieldHolder holder, int position) {
            // Both listeners keep the position bound here, so a change to the list needs a rebind
            // before their positions are valid again.
            holder.itemView.setOnClickListener(new ReferenceSuggestionClickListener(this, position));
            holder.delete.setOnClickListener(new DeleteConfirmListener(this, position));
        }
    }
}
