/*
 * Each test opens the editor on one section's tab through EditorFixture, types into the form by
 * view id, clicks buttons and then checks toasts, list rows and row counts in the SQLite database
 * that setUp keeps. After every click the main looper is idled, so dialogs, toasts and adapter
 * updates posted by the handlers have run before anything is asserted. Screen holds the ids and
 * column names that differ between sections, so one set of helpers covers all three. open must run
 * before any helper that reads activity, and every open replaces activity, so views found before
 * it belong to the old screen.
 */
package brinoria.resume.maker.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** The education, work and project sections of the editor, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
    /** A screen: its tab, table and key column, and its required form fields with their columns. */
    static class Screen {
        /**
         * tab is the string id that EditorFixture.open selects; saved and updated are the string
         * ids of the toasts expected after a first save and after an update.
         */
        final int tab, saved, updated;
        final String table, key;
        /**
         * fields and columns are parallel: fields[i] is a required form field whose text is stored
         * in column columns[i], which lets a test find a saved row by the text fill typed.
         */
        final int[] fields;
        final String[] columns;

        Screen(int tab, int saved, int updated, String table, String key, int[] fields, String... columns) {
            this.tab = tab;
            this.saved = saved;
            this.updated = updated;
            this.table = table;
            this.key = key;
            this.fields = fields;
            this.columns = columns;
        }
    }

    /**
     * count builds SQL from these column and table names, so each must match the schema exactly as
     * written.
     */
    static final Screen EDUCATION = new Screen(R.string.section_education, R.string.academic_save, R.string.academic_update,
            "academic_table", "academic_id", new int[]{R.id.academic_course, R.id.academic_institute, R.id.academic_cgpa, R.id.academic_year},
            "course", "institute", "percentage", "yop");
    static final Screen WORK = new Screen(R.string.section_work, R.string.work_save, R.string.work_update,
            "work_table", "work_id", new int[]{R.id.work_organization, R.id.work_designation, R.id.work_joining, R.id.work_relieving},
            "organization", "designation", "date_of_join", "end_date");
    static final Screen PROJECTS = new Screen(R.string.section_projects, R.string.project_save, R.string.project_update,
            "project_table", "project_id", new int[]{R.id.project_name, R.id.project_desc, R.id.project_duration, R.id.project_role},
            "title", "discription", "duration", "role");
    /**
     * Lets the validation and custom-field tests run every section inside one test method,
     * reopening the editor for each.
     */
    static final Screen[] ALL = {EDUCATION, WORK, PROJECTS};

    /**
     * db comes from setUp and is used only for counting; activity changes on every open.
     */
    SQLiteDatabase db;
    Activity activity;

    /** Creates a profile on the main screen, as a returning English user does. */
    @Before
    public void setUp() {
        db = EditorFixture.newProfile();
    }

    /** Starts the editor and selects the screen's tab. */
    void open(Screen screen) {
        activity = EditorFixture.open(screen.tab);
    }

    /**
     * Runs every task waiting on the main looper, so work a click posts is finished before the
     * next step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    void click(int id) {
        click(activity.findViewById(id));
    }

    /**
     * Confirms the latest AlertDialog through its positive button, as each delete asks for.
     */
    static void yes() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    EditText edit(int id) {
        return activity.findViewById(id);
    }

    /** Types the screen's required fields: the column's name and the tag, one field left out. */
    void fill(Screen screen, String tag, int leftOut) {
        for (int i = 0; i < screen.fields.length; i++) {
            edit(screen.fields[i]).setText(i == leftOut ? "" : screen.columns[i] + " " + tag);
            edit(screen.fields[i]).setError(null);
        }
    }

    /**
     * sql is the rest of the query after "from": a table, optionally with a where clause whose ?
     * marks are bound to args.
     */
    long count(String sql, String... args) {
        return DatabaseUtils.longForQuery(db, "select count(*) from " + sql, args);
    }

    /** Row i of a list, laid out. */
    static View row(RecyclerView list, int i) {
        // An exact 480 px width and an unspecified height make the list lay out every row;
        // findViewHolderForAdapterPosition returns null for a row not laid out, which would throw
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    RecyclerView saved() {
        return activity.findViewById(R.id.entry_list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Adds a custom field to the open entry: a typed title through the suggestion dialog, then its value. */
    void addField(String title, String value) {
        click(R.id.entry_add_field);
        // Kept in a local because once the title is tapped the suggestion dialog is on top, and
        // topDialog no longer returns this one.
        Dialog field = MainActivityTest.topDialog();
        click(field.findViewById(R.id.field_title));
        ((EditText) MainActivityTest.topDialog().findViewById(R.id.suggestion_edit)).setText(title);
        click(MainActivityTest.topDialog().findViewById(R.id.suggestion_use));
        ((EditText) field.findViewById(R.id.field_value)).setText(value);
        click(field.findViewById(R.id.field_save));
    }

    /** Two entries added, the first edited, the second deleted, the heading renamed; all kept. */
    void addEditDeleteRename(Screen screen) {
        open(screen);
        fill(screen, "A", -1);
        click(R.id.entry_save);
        assertEquals(activity.getString(screen.saved), ShadowToast.getTextOfLatestToast());
        click(R.id.entry_new);
        fill(screen, "B", -1);
        // Only B gets a custom field, so deleting B can later be checked to remove its extra_table
        // row as well.
        addField("Award", "Best B");
        click(R.id.entry_save);
        assertEquals(2, saved().getAdapter().getItemCount());
        // Row 1 holds B, so the list shows entries in the order they were added.
        assertEquals(screen.columns[0] + " B", text(row(saved(), 1), R.id.row_title));
        // Both rows are stored under profile 1 and the English language.
        assertEquals(2, count(screen.table + " where profile_id=1 and lang='English'"));

        // Tapping a row loads its entry into the form; the next save updates it.
        click(row(saved(), 0));
        assertEquals(screen.columns[1] + " A", edit(screen.fields[1]).getText().toString());
        edit(screen.fields[0]).setText("Changed");
        click(R.id.entry_save);
        assertEquals(activity.getString(screen.updated), ShadowToast.getTextOfLatestToast());
        // The changed row still carries A's second field, so the save rewrote A in place instead
        // of adding a row.
        assertEquals(1, count(screen.table + " where " + screen.columns[0] + "='Changed' and " + screen.columns[1] + "=?", screen.columns[1] + " A"));

        click(row(saved(), 1).findViewById(R.id.row_delete));
        yes();
        assertEquals(1, saved().getAdapter().getItemCount());
        assertEquals(0, count(screen.table + " where " + screen.columns[0] + "=?", screen.columns[0] + " B"));
        // Zero, because the only custom field belonged to B.
        assertEquals(0, count("extra_table"));

        // The heading is renamed, then the editor is opened again so both the heading and the
        // edited row are read back from storage.
        click(R.id.entry_title_rename);
        edit(R.id.entry_title_edit).setText("Mine");
        click(R.id.entry_title_save);
        open(screen);
        assertEquals("Mine", ((TextView) activity.findViewById(R.id.entry_title)).getText().toString());
        assertEquals("Changed", text(row(saved(), 0), R.id.row_title));
        assertEquals(1, count(screen.table));

        // The first back press is answered with no and leaves the editor open; the second is
        // answered with yes and finishes it.
        activity.onBackPressed();
        click(MainActivityTest.topDialog().findViewById(R.id.no));
        activity.onBackPressed();
        click(MainActivityTest.topDialog().findViewById(R.id.yes));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void educationEntriesAddedEditedDeletedWithYearPickerAndHeading() {
        addEditDeleteRename(EDUCATION);
        click(R.id.academic_year);
        // The year picker dialog is read from the top of the dialog stack.
        NumberPicker picker = MainActivityTest.topDialog().findViewById(R.id.year_picker);
        picker.setValue(2019);
        click(MainActivityTest.topDialog().findViewById(R.id.year_done));
        assertEquals("2019", edit(R.id.academic_year).getText().toString());
    }

    @Test
    public void workEntriesAddedEditedDeletedWithDatesAndHeading() {
        addEditDeleteRename(WORK);
        click(R.id.work_joining);
        DatePickerDialog picker = (DatePickerDialog) MainActivityTest.topDialog();
        // DatePickerDialog months count from zero, so 2 is March; the field shows day, month and
        // year as two-digit day and month, giving "05 - 03 - 2020".
        picker.updateDate(2020, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("05 - 03 - 2020", edit(R.id.work_joining).getText().toString());
        // Checking the box writes the still_date string into the end date; clearing it empties the
        // field again.
        click(R.id.work_still);
        assertEquals(activity.getString(R.string.still_date), edit(R.id.work_relieving).getText().toString());
        click(R.id.work_still);
        assertEquals("", edit(R.id.work_relieving).getText().toString());
        // A new entry starts with the check box clear and the end date open.
        click(R.id.work_still);
        // Starting a new entry while the box is checked must both clear it and enable the end date
        // picker again.
        click(R.id.entry_new);
        assertFalse(((CompoundButton) activity.findViewById(R.id.work_still)).isChecked());
        assertTrue(activity.findViewById(R.id.work_end_pick).isEnabled());
    }

    @Test
    public void projectsAddedEditedDeletedWithHeading() {
        addEditDeleteRename(PROJECTS);
    }

    @Test
    public void requiredFieldsAreRefusedAndAnAbandonedDraftIsDropped() {
        // In each section one required field at a time is left empty; the save must flag that
        // field and write no row.
        for (Screen screen : ALL) {
            open(screen);
            for (int i = 0; i < screen.fields.length; i++) {
                fill(screen, "A", i);
                click(R.id.entry_save);
                // The message joins table name and field index, so a failure names the section and
                // the field.
                assertNotNull(screen.table + i, edit(screen.fields[i]).getError());
                assertEquals(0, count(screen.table));
            }
            // The form stays incomplete, so nothing in the section table may be saved while the
            // custom field dialog is tried.
            edit(screen.fields[0]).setText("");
            click(R.id.entry_add_field);
            Dialog field = MainActivityTest.topDialog();
            // Saving a field with no title flags the title.
            click(field.findViewById(R.id.field_save));
            assertNotNull(((EditText) field.findViewById(R.id.field_title)).getError());
            click(field.findViewById(R.id.field_title));
            // Using an empty suggestion flags the suggestion text.
            click(MainActivityTest.topDialog().findViewById(R.id.suggestion_use));
            assertNotNull(((EditText) MainActivityTest.topDialog().findViewById(R.id.suggestion_edit)).getError());
            click(MainActivityTest.topDialog().findViewById(R.id.suggestion_close));
            ((EditText) field.findViewById(R.id.field_title)).setText("Award");
            click(field.findViewById(R.id.field_save));
            // A title without a value is refused too, and no extra_table row appears.
            assertNotNull(((EditText) field.findViewById(R.id.field_value)).getError());
            assertEquals(0, count("extra_table"));
            click(field.findViewById(R.id.field_cancel));
            // Cancelling the field dialog leaves the incomplete entry unsaved.
            assertEquals(0, count(screen.table));
        }
    }

    @Test
    public void customFieldsAndSuggestionsEditUpdateAndDeleteRemovesOnlyTheirRow() {
        for (Screen screen : ALL) {
            open(screen);
            fill(screen, "A", -1);
            addField("Award", "x");
            addField("Grade", "y");
            // The hint that fields can be dragged shows once two are there, until its OK is pressed.
            click(MainActivityTest.topDialog().findViewById(R.id.drag_ok));
            // Pressing OK stores "draged" under "drag"; removing it lets the hint appear again for
            // the next section in the loop.
            assertEquals("draged", new PrefsHelper().getString(activity, "drag"));
            new PrefsHelper().remove(activity, "drag");
            RecyclerView fields = activity.findViewById(R.id.entry_fields);
            // Row 0 is Award, the first field added; tapping it opens its dialog filled with its
            // value.
            click(row(fields, 0));
            Dialog field = MainActivityTest.topDialog();
            assertEquals("x", ((EditText) field.findViewById(R.id.field_value)).getText().toString());
            ((EditText) field.findViewById(R.id.field_value)).setText("z");
            click(field.findViewById(R.id.field_save));
            String where = "extra_table where table_name=? and title=? and value=?";
            assertEquals(1, count(where, screen.table, "Award", "z"));
            // Still two rows for the section, so the edit replaced Award's value instead of adding
            // a row.
            assertEquals(2, count("extra_table where table_name=?", screen.table));

            // Deleting row 0 must remove only Award; Grade keeps its row.
            click(row(fields, 0).findViewById(R.id.row_delete));
            yes();
            assertEquals(1, fields.getAdapter().getItemCount());
            assertEquals(1, count(where, screen.table, "Grade", "y"));
            assertEquals(1, count("extra_table where table_name=?", screen.table));

            click(R.id.entry_add_field);
            click(MainActivityTest.topDialog().findViewById(R.id.field_title));
            RecyclerView titles = MainActivityTest.topDialog().findViewById(R.id.suggestion_list);
            // Each title typed in this section was kept as a suggestion, so two appear.
            assertEquals(2, titles.getAdapter().getItemCount());
            click(row(titles, 0).findViewById(R.id.row_delete));
            yes();
            // Deleting a suggestion removes only its own search_table row for this section.
            assertEquals(0, count("search_table where table_name=? and title='Award'", screen.table));
            assertEquals(1, count("search_table where table_name=?", screen.table));
            click(row(titles, 0));
            // Grade is now the first suggestion and is already on the entry, so using it only
            // shows a toast.
            assertEquals("Grade" + activity.getString(R.string.already_added), ShadowToast.getTextOfLatestToast());
        }
    }
}
