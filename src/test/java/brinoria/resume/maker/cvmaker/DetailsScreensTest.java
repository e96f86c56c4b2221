/*
 * Robolectric tests that drive the skills, activities and references tabs of Resume_Activity
 * through clicks and typed text. They check both what the lists and fields show and what the
 * SQLite tables hold. Each test starts from a fresh profile made in setUp, and open builds a new
 * editor every time, so reopening a tab checks what was stored rather than what a live view
 * remembers. The helpers return rows, table columns and field texts as comma-joined strings, so
 * one assertEquals compares order and content at once.
 */
package brinoria.resume.maker.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;

/** The skills/hobbies, achievements and references sections of the editor, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class DetailsScreensTest {
    /**
     * The profile's database, queried directly to check what was stored.
     */
    SQLiteDatabase db;
    /**
     * The editor most recently built by open; the helpers look views up in it.
     */
    Activity activity;

    /** Creates a profile on the main screen, as a returning English user does. */
    @Before
    public void setUp() {
        db = EditorFixture.newProfile();
    }

    /** Starts the editor and selects the tab with the given title. */
    void open(int title) {
        // visible() attaches and lays out the window, which drag needs for the rows' positions and
        // sizes.
        activity = Robolectric.buildActivity(Resume_Activity.class, EditorFixture.editor).setup().visible().get();
        EditorFixture.selectTab(activity, title);
        idle();
    }

    static void idle() {
        // Runs the tasks that fall due within 50 ms of virtual time; tasks due later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    View section(int id) {
        return activity.findViewById(id);
    }

    /** Types into a section's field (by id) and taps its add button. */
    static void add(View section, int field, String text) {
        ((EditText) section.findViewById(field)).setText(text);
        // The idle that follows lets the list lay out its new row before rows reads the list's
        // children.
        section.findViewById(R.id.section_add).performClick();
        idle();
    }

    /** The texts shown by a section's rows, or the column of a table, joined by commas. */
    static String rows(View section) {
        RecyclerView list = section.findViewById(R.id.section_list);
        StringBuilder texts = new StringBuilder();
        // Reads the attached children in screen order, so after a drag it reflects the new order.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(i > 0 ? "," : "").append(((TextView) list.getChildAt(i).findViewById(R.id.entry_name)).getText());
        }
        return texts.toString();
    }

    String column(String sql) {
        // Joins the first column of every result row; an empty result gives an empty string, which
        // the tests use to check that nothing was stored.
        Cursor cursor = db.rawQuery(sql, null);
        StringBuilder texts = new StringBuilder();
        while (cursor.moveToNext()) {
            // getPosition is 0 on the first row, so a comma goes before every later value: rows a,
            // b and c give "a,b,c".
            texts.append(cursor.getPosition() > 0 ? "," : "").append(cursor.getString(0));
        }
        cursor.close();
        return texts.toString();
    }

    /** Drags a row of a list by its handle onto the place of another row. */
    static void drag(RecyclerView list, int from, int to) {
        View row = list.getChildAt(from);
        // x is half the handle's width from the list's left edge.
        float x = row.findViewById(R.id.entry_drag).getWidth() / 2f;
        // y is the middle of the dragged row in the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        // The row's edge must pass the far edge of the row whose place it takes.
        float endY = y + (to - from) * row.getHeight() + Math.signum(to - from) * 2;
        long time = SystemClock.uptimeMillis();
        // All events share the down time, and each move's event time is 20 ms later than the one
        // before.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten equal steps, each followed by an idle, make a steady movement; at step 5 in the
            // example above, y is 50 + 102 * 5 / 10 = 101.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, y + (endY - y) * step / 10, 0));
            idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, endY, 0));
        // A full second of virtual time lets everything the drop posted run before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void skillsAddedShowInOrderAndADraggedOneStaysMovedAfterReopening() {
        open(R.string.tab_skills);
        // A drag tip may appear after an add. It is closed with its OK button whenever it shows,
        // so the drag later runs with no dialog open.
        for (String skill : new String[]{"Java", "SQL", "Kotlin"}) {
            add(section(R.id.skill_section), R.id.section_input, skill);
            Dialog tip = ShadowDialog.getLatestDialog();
            if (tip != null && tip.isShowing()) {
                tip.findViewById(R.id.drag_ok).performClick();
            }
        }
        assertEquals("Java,SQL,Kotlin", rows(section(R.id.skill_section)));

        drag(section(R.id.skill_section).findViewById(R.id.section_list), 0, 1);
        assertEquals("SQL,Java,Kotlin", rows(section(R.id.skill_section)));
        // Reopening builds a new editor, so the moved order now comes from storage; the table,
        // read without an order clause, holds the moved order too.
        open(R.string.tab_skills);
        assertEquals("SQL,Java,Kotlin", rows(section(R.id.skill_section)));
        assertEquals("SQL,Java,Kotlin", column("select skill from skill_table"));
    }

    @Test
    public void entryRulesEmptyAndDuplicateRefusedDeleteRemovesItsRowDragTipOnce() {
        open(R.string.tab_skills);
        View hobbies = section(R.id.hobbies_section);
        EditText input = hobbies.findViewById(R.id.section_input);
        // Text made only of spaces counts as empty, and the field gets an error.
        add(hobbies, R.id.section_input, "  ");
        assertNotNull(input.getError());
        add(hobbies, R.id.section_input, "Chess");
        // Duplicates are matched regardless of case, so this entry is refused and the table keeps
        // a single row.
        add(hobbies, R.id.section_input, "chess");
        assertEquals(activity.getString(R.string.already_exist), input.getError().toString());
        assertEquals("Chess", column("select hobbies from hobbies_table"));

        // The tip shows once two entries can be reordered; its OK keeps it from showing again.
        add(hobbies, R.id.section_input, "Music");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.drag_ok).performClick();
        add(hobbies, R.id.section_input, "Golf");
        // The latest dialog is still the first tip, so the fourth entry opened no new one.
        assertEquals(tip, ShadowDialog.getLatestDialog());

        RecyclerView list = hobbies.findViewById(R.id.section_list);
        // Row 1 is the second entry; confirming the delete removes it from both the list and the
        // table, leaving the first and the last.
        list.getChildAt(1).findViewById(R.id.entry_delete).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Chess,Golf", rows(hobbies));
        assertEquals("Chess,Golf", column("select hobbies from hobbies_table"));
    }

    @Test
    public void renamedSectionTitlesAreKeptAndAnEmptyTitleIsRefused() {
        open(R.string.tab_skills);
        // All four of these sections are on the skills tab. Each one's empty title is refused
        // first, and then a numbered title is saved.
        int[] sections = {R.id.skill_section, R.id.interest_section, R.id.strength_section, R.id.hobbies_section};
        for (int i = 0; i < sections.length; i++) {
            View section = section(sections[i]);
            section.findViewById(R.id.entry_title_rename).performClick();
            EditText title = section.findViewById(R.id.entry_title_edit);
            title.setText("");
            section.findViewById(R.id.entry_title_save).performClick();
            assertNotNull(title.getError());
            title.setText("Title " + i);
            section.findViewById(R.id.entry_title_save).performClick();
        }
        // The activities and references tabs are renamed too, so the final query checks that every
        // section keeps its own column in title_table.
        open(R.string.tab_activities);
        section(R.id.cocurricular_section).findViewById(R.id.entry_title_rename).performClick();
        ((EditText) section(R.id.cocurricular_section).findViewById(R.id.entry_title_edit)).setText("Clubs");
        section(R.id.cocurricular_section).findViewById(R.id.entry_title_save).performClick();
        open(R.string.tab_references);
        activity.findViewById(R.id.entry_title_rename).performClick();
        ((EditText) activity.findViewById(R.id.entry_title_edit)).setText("Referees");
        activity.findViewById(R.id.entry_title_save).performClick();

        // A fresh editor shows the stored titles, which proves they were saved and not only
        // displayed.
        open(R.string.tab_skills);
        for (int i = 0; i < sections.length; i++) {
            assertEquals("Title " + i, ((TextView) section(sections[i]).findViewById(R.id.entry_title)).getText().toString());
        }
        // The expected string holds one set of six titles, so title_table must have exactly one
        // row here.
        assertEquals("Title 0,Title 1,Title 2,Title 3,Clubs,Referees",
                column("select skill_title || ',' || interest_title || ',' || strength_title || ',' || hobbies_title || ',' || cocurricular_title || ',' || reference_title from title_table"));
        open(R.string.tab_activities);
        assertEquals("Clubs", ((TextView) section(R.id.cocurricular_section).findViewById(R.id.entry_title)).getText().toString());
    }

    /** The entry field i of an achievement section. */
    static EditText field(View section, int i) {
        // The fields are the direct children of section_rows, in order, and each one is cast to
        // EditText.
        return (EditText) ((ViewGroup) section.findViewById(R.id.section_rows)).getChildAt(i);
    }

    /** The texts of an achievement section's entry fields, in order, joined by commas. */
    String fields(int sectionId) {
        ViewGroup rows = section(sectionId).findViewById(R.id.section_rows);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every field's text is appended even when empty, so a trailing empty field shows as a
            // trailing comma, as in "Prize,Second,".
            texts.append(i > 0 ? "," : "").append(((EditText) rows.getChildAt(i)).getText());
        }
        return texts.toString();
    }

    @Test
    public void achievementsAndTheFourActivitySectionsKeepWhatIsTypedEditedAndDeleted() {
        open(R.string.tab_activities);
        int[] sections = {R.id.achieve_section, R.id.cocurricular_section, R.id.extracurricular_section, R.id.industrial_section, R.id.inplant_section};
        for (int sectionId : sections) {
            // The section id goes into the text so that each section's entries can be told apart.
            // The first add makes a second field appear, and after that field is filled the second
            // add leaves a third, empty one.
            add(section(sectionId), R.id.section_first, "First " + sectionId);
            field(section(sectionId), 1).setText("Second");
            section(sectionId).findViewById(R.id.section_add).performClick();
        }
        // Edited in place and deleted by emptying, then saved with the screen's button.
        field(section(R.id.achieve_section), 0).setText("Prize");
        // Emptying the second field of the in-plant section deletes that entry once the screen is
        // saved.
        field(section(R.id.inplant_section), 1).setText("");
        activity.findViewById(R.id.achievement_save).performClick();
        // The first save reports a save and the second an update, because by then the rows exist.
        assertEquals(activity.getString(R.string.achievesave), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.achievement_save).performClick();
        assertEquals(activity.getString(R.string.achieveupdate), ShadowToast.getTextOfLatestToast());
        // Another tab and back: each section shows its own entries, and saving again keeps them.
        EditorFixture.selectTab(activity, R.string.tab_skills);
        EditorFixture.selectTab(activity, R.string.tab_activities);
        idle();
        // Field 0 shows the edit, and the trailing empty field is back after the tab switch.
        assertEquals("Prize,Second,", fields(R.id.achieve_section));
        activity.findViewById(R.id.achievement_save).performClick();

        open(R.string.tab_activities);
        assertEquals("Prize,Second,", fields(R.id.achieve_section));
        // The untouched industrial section keeps both of its entries and its trailing empty field.
        assertEquals("First " + R.id.industrial_section + ",Second,", fields(R.id.industrial_section));
        // The emptied in-plant field is gone, leaving its first text and the empty field.
        assertEquals("First " + R.id.inplant_section + ",", fields(R.id.inplant_section));
        // Only non-empty entries are stored, in order; the blank trailing field never reaches the
        // table.
        assertEquals("Prize,Second", column("select achieve from achievement_table"));
        // The query is filtered by value because this table also holds the first entry, whose text
        // includes the section id.
        assertEquals("Second", column("select extracurricular from extracurricular_table where extracurricular='Second'"));
        // After the saves, the button's label is the update string.
        assertEquals(activity.getString(R.string.update), ((TextView) activity.findViewById(R.id.achievement_save)).getText().toString());
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills all five form fields, so that only the given name decides whether the reference is
     * accepted.
     */
    void saveReference(String name) {
        type(R.id.reference_name_edit, name);
        type(R.id.reference_designation_edit, "Manager");
        type(R.id.reference_organization_edit, "Acme");
        type(R.id.reference_email_edit, name + "@acme.com");
        type(R.id.reference_phone_edit, "5550");
        activity.findViewById(R.id.reference_save).performClick();
        idle();
    }

    /**
     * Adds an extra field to the reference in the form: a title typed in the titles dialog, then
     * its value. Returns the field dialog.
     */
    Dialog addField(String title, String value) {
        activity.findViewById(R.id.reference_add_field).performClick();
        idle();
        // The field dialog is kept in a variable because the titles dialog, opened from its title
        // view, becomes the latest dialog on top of it.
        Dialog field = ShadowDialog.getLatestDialog();
        field.findViewById(R.id.field_title).performClick();
        idle();
        Dialog titles = ShadowDialog.getLatestDialog();
        ((TextView) titles.findViewById(R.id.suggestion_edit)).setText(title);
        titles.findViewById(R.id.suggestion_use).performClick();
        ((EditText) field.findViewById(R.id.field_value)).setText(value);
        field.findViewById(R.id.field_save).performClick();
        idle();
        // Returned so callers can check the errors on its fields when the save was refused.
        return field;
    }

    @Test
    public void twoReferencesAddedOneEditedOneDeleted() {
        open(R.string.tab_references);
        saveReference("Bob");
        assertEquals(activity.getString(R.string.referrer_save), ShadowToast.getTextOfLatestToast());
        addField("Relation", "Former boss");
        // The new button clears the form, and the count of 0 shows that its list of extra fields
        // was emptied too.
        activity.findViewById(R.id.reference_new).performClick();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.reference_fields)).getAdapter().getItemCount());
        saveReference("Eve");

        open(R.string.tab_references);
        RecyclerView saved = activity.findViewById(R.id.reference_list);
        assertEquals(2, saved.getChildCount());
        // Tapping row 0 opens the first reference in the form, along with its extra field.
        saved.getChildAt(0).performClick();
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.reference_name_edit)).getText().toString());
        RecyclerView fields = activity.findViewById(R.id.reference_fields);
        // The idle lets the field list lay out before its first child is read.
        idle();
        assertEquals("Former boss", ((TextView) fields.getChildAt(0).findViewById(R.id.row_value)).getText().toString());
        type(R.id.reference_designation_edit, "Director");
        // Saving a reference that was opened from the list updates it in place, as the update
        // toast and the single remaining row show.
        activity.findViewById(R.id.reference_save).performClick();
        idle();
        assertEquals(activity.getString(R.string.referrer_update), ShadowToast.getTextOfLatestToast());

        // Deleting row 1 removes the second reference only; the first reference and its extra
        // field remain.
        saved.getChildAt(1).findViewById(R.id.row_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The update changed the designation in place, so one row joins the name with the new
        // designation.
        assertEquals("Bob Director", column("select name || ' ' || designation from reference_table"));
        assertEquals("Relation Former boss", column("select title || ' ' || value from extra_table where table_name='reference_table'"));
        assertEquals(1, saved.getChildCount());
    }

    @Test
    public void referenceRulesBlankFormAndFieldRefusedDuplicateFieldTitleRefusedFieldDeleted() {
        open(R.string.tab_references);
        // A name made only of spaces gets an error and stores no row, as the empty column result
        // shows.
        saveReference(" ");
        assertNotNull(((EditText) activity.findViewById(R.id.reference_name_edit)).getError());
        assertEquals("", column("select name from reference_table"));
        saveReference("Bob");

        // An empty value is refused with an error on the value field; the dialog stays open, so
        // the test dismisses it.
        Dialog field = addField("Since", "");
        assertNotNull(((EditText) field.findViewById(R.id.field_value)).getError());
        field.dismiss();
        addField("Since", "2019");
        // A title that differs only in case is refused with an error on the title field, so only
        // the first field is stored.
        field = addField("since", "2020");
        assertNotNull(((EditText) field.findViewById(R.id.field_title)).getError());
        field.dismiss();
        assertEquals("Since 2019", column("select title || ' ' || value from extra_table"));

        RecyclerView fields = activity.findViewById(R.id.reference_fields);
        idle();
        // The delete needs the confirm dialog's positive button; afterwards extra_table holds no
        // titles at all.
        fields.getChildAt(0).findViewById(R.id.row_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", column("select title from extra_table"));
    }
}
