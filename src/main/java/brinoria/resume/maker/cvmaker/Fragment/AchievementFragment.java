/*
 * Builds the five entry sections from one repeated layout pattern and wires each section to its
 * own listener classes. For each section it keeps three parallel lists: the EditText fields shown,
 * the texts they were filled from, and the row ids of those texts. fillLayout reads a section's
 * table into the texts and ids and rebuilds the fields. saveToTable writes the fields back by
 * deleting the rows by id and inserting the non-empty texts. The two depend on each other: saving
 * uses the ids that fillLayout recorded, and fillLayout uses the title view that showSection put
 * in the layout's tag.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;

/**
 * Screen for achievements, co-curricular and extra-curricular activities, industrial exposure and
 * in-plant training: five sections, each a column of entry fields stored in its own table
 * (achievement_table.achieve, cocurricular_table, extracurricular_table, industrial_table,
 * inplant_table) per profile and language, with its title in title_table. Under a section's
 * entries there is always one empty field for a new one; an entry is edited in its field and
 * deleted by emptying it, and the section's add button or the screen's save button stores it.
 */
public class AchievementFragment extends EntryFragment {
    /** Static so the listener classes in this package can reach the host activity. */
    static Activity activity;
    /**
     * Opened once per view creation and reached by the listeners through this fragment. Every
     * query is filtered by profileLang, whose first element is bound as the profile and whose
     * second is bound as the language.
     */
    SQLiteDatabase database;
    PrefsHelper prefs = new PrefsHelper();
    Button saveButton;
    /** Title texts, title editors and editor panels: achievements (first), co-curricular (second), in-plant (third). */
    TextView firstValue, secondValue, thirdValue;
    EditText firstInput, secondInput, thirdInput;
    View firstPanel, secondPanel, thirdPanel;
    /** The same for industrial exposure and for extra-curricular activities. */
    TextView titleText, extracurricularTitleText;
    EditText titleEdit, extracurricularTitleEdit;
    View titleEditLayout, extracurricularTitleEditLayout;
    /** The first entry field of each section, whose hint is the section title and " 1". */
    EditText achievementEdit, firstItemInput, extracurricularEdit, industrialEdit, firstEntryInput;
    /** Per section: the layout of its entry fields, the fields, and the stored texts and row ids they were filled from. */
    LinearLayout achieveLayout, cocurricularLayout, extracurricularLayout, industrialLayout, inplantLayout;
    /**
     * Index 0 of each items list is always the section's own first field, and the rest are
     * inflated rows, so the list's order is the order the fields appear in.
     */
    final List<EditText> achieveItems = new ArrayList<>(), cocurricularItems = new ArrayList<>(),
            extracurricularItems = new ArrayList<>(), industrialItems = new ArrayList<>(), inplantItems = new ArrayList<>();
    /**
     * After fillLayout or saveToTable, data and ids run in parallel: ids.get(i) is the row that
     * holds data.get(i).
     */
    final List<String> achieveData = new ArrayList<>(), cocurricularData = new ArrayList<>(),
            extracurricularData = new ArrayList<>(), industrialData = new ArrayList<>(), inplantData = new ArrayList<>();
    final List<Integer> achieveIds = new ArrayList<>(), cocurricularIds = new ArrayList<>(),
            extracurricularIds = new ArrayList<>(), industrialIds = new ArrayList<>(), inplantIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Set first because showSection, fillLayout and saveToTable all read this static field.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_achievement, container, false);
        // This is the same database name the other editor screens open, and openOrCreateDatabase
        // creates the file on first use.
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        // showSection must come before fillLayout, because it stores the title view in the rows
        // layout's tag and fillLayout reads it for the hints.
        View section = showSection(view, R.id.achieve_section, "achieve_title", R.string.section_achievements);
        // All five sections share ids such as R.id.entry_title, so every lookup starts from its
        // own section view, never from the whole screen.
        firstValue = section.findViewById(R.id.entry_title);
        firstInput = section.findViewById(R.id.entry_title_edit);
        firstPanel = section.findViewById(R.id.entry_title_layout);
        achievementEdit = section.findViewById(R.id.section_first);
        achieveLayout = section.findViewById(R.id.section_rows);
        section.setOnClickListener(new NoOpAchievementClickListener(this));
        section.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleEditPanelClick(this));
        section.findViewById(R.id.entry_title_save).setOnClickListener(new SaveAchievementListener(this));
        section.findViewById(R.id.section_add).setOnClickListener(new AchievementAddListener(this));
        firstInput.setOnKeyListener(new DoneKeyListener(this));
        // Filled after the title is loaded, so the hints use the saved title, e.g. "Awards 1",
        // "Awards 2".
        fillLayout(achieveItems, achieveLayout, "achievement_table", "achieve", achieveData, achieveIds);

        section = showSection(view, R.id.cocurricular_section, "cocurricular_title", R.string.curricular);
        secondValue = section.findViewById(R.id.entry_title);
        secondInput = section.findViewById(R.id.entry_title_edit);
        secondPanel = section.findViewById(R.id.entry_title_layout);
        firstItemInput = section.findViewById(R.id.section_first);
        cocurricularLayout = section.findViewById(R.id.section_rows);
        section.setOnClickListener(new NoOpCocurricularClickListener(this));
        section.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleSecondPanelClick(this));
        section.findViewById(R.id.entry_title_save).setOnClickListener(new CocurricularTitleSaveListener(this));
        section.findViewById(R.id.section_add).setOnClickListener(new CocurricularAddListener(this));
        secondInput.setOnKeyListener(new EnterKeyListenerCocurricular(this));
        fillLayout(cocurricularItems, cocurricularLayout, "cocurricular_table", "cocurricular", cocurricularData, cocurricularIds);

        section = showSection(view, R.id.extracurricular_section, "extracurricular_title", R.string.section_extracurricular);
        extracurricularTitleText = section.findViewById(R.id.entry_title);
        extracurricularTitleEdit = section.findViewById(R.id.entry_title_edit);
        extracurricularTitleEditLayout = section.findViewById(R.id.entry_title_layout);
        extracurricularEdit = section.findViewById(R.id.section_first);
        extracurricularLayout = section.findViewById(R.id.section_rows);
        section.setOnClickListener(new NoOpExtracurricularClickListener(this));
        section.findViewById(R.id.entry_title_rename).setOnClickListener(new PanelToggleClickListener(this));
        section.findViewById(R.id.entry_title_save).setOnClickListener(new ExtracurricularTitleSaveListener(this));
        section.findViewById(R.id.section_add).setOnClickListener(new ExtracurricularAddClickListener(this));
        extracurricularTitleEdit.setOnKeyListener(new EnterKeyListenerExtracurricular(this));
        fillLayout(extracurricularItems, extracurricularLayout, "extracurricular_table", "extracurricular", extracurricularData, extracurricularIds);

        section = showSection(view, R.id.industrial_section, "industrial_title", R.string.industrial_ex);
        titleText = section.findViewById(R.id.entry_title);
        titleEdit = section.findViewById(R.id.entry_title_edit);
        titleEditLayout = section.findViewById(R.id.entry_title_layout);
        industrialEdit = section.findViewById(R.id.section_first);
        industrialLayout = section.findViewById(R.id.section_rows);
        section.setOnClickListener(new NoOpIndustrialClickListener(this));
        section.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleIndustrialPanelClick(this));
        section.findViewById(R.id.entry_title_save).setOnClickListener(new IndustrialTitleSaveListener(this));
        section.findViewById(R.id.section_add).setOnClickListener(new IndustrialAddListener(this));
        titleEdit.setOnKeyListener(new EnterKeyListenerIndustrial(this));
        fillLayout(industrialItems, industrialLayout, "industrial_table", "industrial", industrialData, industrialIds);

        section = showSection(view, R.id.inplant_section, "inplant_title", R.string.section_inplant);
        thirdValue = section.findViewById(R.id.entry_title);
        thirdInput = section.findViewById(R.id.entry_title_edit);
        thirdPanel = section.findViewById(R.id.entry_title_layout);
        firstEntryInput = section.findViewById(R.id.section_first);
        inplantLayout = section.findViewById(R.id.section_rows);
        section.setOnClickListener(new NoOpInplantClickListener(this));
        section.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleThirdPanelClick(this));
        section.findViewById(R.id.entry_title_save).setOnClickListener(new InplantTitleSaveListener(this));
        section.findViewById(R.id.section_add).setOnClickListener(new InplantAddListener(this));
        thirdInput.setOnKeyListener(new DoneKeyListener(this));
        // The in-plant title editor uses a DoneKeyListener, as the achievements title editor does.
        fillLayout(inplantItems, inplantLayout, "inplant_table", "inplant", inplantData, inplantIds);

        // "first" until something is stored; the save button's listener then tells saved from updated.
        boolean stored = !(achieveIds.isEmpty() && cocurricularIds.isEmpty() && extracurricularIds.isEmpty()
                && industrialIds.isEmpty() && inplantIds.isEmpty());
        // Written on every view creation, so the flag matches the tables as they were just loaded.
        prefs.putString(activity, "save", stored ? "two" : "first");
        saveButton = view.findViewById(R.id.achievement_save);
        // Example: a single stored in-plant entry makes stored true, so the button reads update
        // and the flag is "two".
        saveButton.setText(stored ? R.string.update : R.string.save);
        saveButton.setOnClickListener(new AchievementSaveClickListener(this));
        return view;
    }

    /**
     * Shows a section's saved title, or its default name, and returns the section's view. The
     * entry layout keeps the title view as its tag for the hints of its fields.
     */
    View showSection(View view, int sectionId, String titleColumn, int defaultTitle) {
        View section = view.findViewById(sectionId);
        TextView title = section.findViewById(R.id.entry_title);
        // The default name is set first; loadTitle receives the same view and may then replace the
        // default with the stored title.
        title.setText(defaultTitle);
        loadTitle(database, activity, titleColumn, title);
        // The tag is the TextView itself, not its text, so each later fillLayout takes the title
        // as it is shown at that moment.
        section.findViewById(R.id.section_rows).setTag(title);
        return section;
    }

    /**
     * Stores a section's fields in their order: the rows the fields were filled from are replaced
     * by one row for each field that is not empty. The texts and ids then describe the new rows.
     */
    void saveToTable(String table, String column, List<String> data, List<Integer> ids, List<EditText> items) {
        // Only rows recorded in ids are removed, matched on the column name plus "_id", e.g.
        // achieve_id for the achieve column.
        for (int id : ids) {
            database.execSQL("delete from " + table + " where " + column + "_id=?", new Object[]{id});
        }
        // Cleared before the inserts so that, on return, the lists hold only the rows written by
        // this call.
        ids.clear();
        data.clear();
        String[] args = profileLang(activity);
        // Example: fields "A", "" and "B" give two inserts, data [A, B] and the two new ids in
        // that order; the empty field leaves no row.
        for (EditText item : items) {
            String entry = item.getText().toString();
            // Blank or whitespace-only fields are dropped, which is how emptying a field deletes
            // its entry; kept text is stored untrimmed.
            if (!entry.trim().isEmpty()) {
                ContentValues values = new ContentValues();
                values.put("profile_id", args[0]);
                values.put(column, entry);
                values.put("lang", args[1]);
                // insert returns the new row id as a long, and the cast fits it into the int list.
                ids.add((int) database.insert(table, null, values));
                data.add(entry);
            }
        }
    }

    /**
     * Reloads a section from its table and shows one field for each stored entry, in order, then
     * one empty field for a new entry. The first field is the section's own and is kept.
     */
    void fillLayout(List<EditText> items, LinearLayout layout, String table, String column, List<String> data, List<Integer> ids) {
        data.clear();
        ids.clear();
        // Rows are read in the order the cursor returns them, and that order becomes the order of
        // the fields.
        Cursor cursor = database.rawQuery("Select * from " + table + " where profile_id=? and lang=?", profileLang(activity));
        while (cursor.moveToNext()) {
            // Relies on the table having both the column and its column_id key, e.g. inplant and
            // inplant_id.
            ids.add(cursor.getInt(cursor.getColumnIndex(column + "_id")));
            data.add(cursor.getString(cursor.getColumnIndex(column)));
        }
        cursor.close();
        String title = ((TextView) layout.getTag()).getText().toString();
        // Child 0 is the section's built-in first field and is reused; every later child is
        // removed and rebuilt, so repeated calls never pile up rows.
        EditText first = (EditText) layout.getChildAt(0);
        layout.removeViews(1, layout.getChildCount() - 1);
        items.clear();
        items.add(first);
        first.setText(data.isEmpty() ? "" : data.get(0));
        first.setHint(title + " 1");
        // The loop runs to data.size() inclusive. With two stored texts it adds a field for the
        // second text and one empty field, with hints "T 2" and "T 3". With none it adds nothing,
        // and the first field is the empty one.
        for (int i = 1; i <= data.size(); i++) {
            // Inflated with the layout as parent for its layout params but not attached, because
            // of false; addView attaches it.
            EditText field = (EditText) getLayoutInflater().inflate(R.layout.row_achievement, layout, false);
            field.setText(i < data.size() ? data.get(i) : "");
            field.setHint(title + " " + (i + 1));
            items.add(field);
            layout.addView(field);
        }
    }

    @Override
    public void onBackPressed() {
        // The yes and no buttons are looked up in the dialog that exitDialog returns, so its
        // content must contain R.id.yes and R.id.no.
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.yes).setOnClickListener(new ExitDialogListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new CancelDialogListener(this, dialog));
        dialog.show();
    }
}
