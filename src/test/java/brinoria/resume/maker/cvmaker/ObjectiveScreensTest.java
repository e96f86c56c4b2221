/*
 * Drives three editor sections opened through EditorFixture: the objective form, the cover letter
 * form and the saved resumes list. setUp makes a fresh profile and keeps its database in db, which
 * count() queries to see what a save wrote. open() starts the editor on a section chosen by its
 * title string and replaces activity, so the view helpers always read the section opened last;
 * reopening is how tests check that values reload. Preset pickers are dialogs holding a list
 * obj_list, tapped through pick(). Saved resume files are created directly in external storage by
 * pdf() with set modification times, so the list's ordering can be checked.
 */
package brinoria.resume.maker.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;


/** The objective, cover letter and saved resumes sections of the editor, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class ObjectiveScreensTest {
    /**
     * Kept from setUp for the whole test; reopening a section writes to the same database.
     */
    SQLiteDatabase db;
    Activity activity;

    /** A profile created on the main screen, as a returning English user does. */
    @Before
    public void setUp() {
        db = EditorFixture.newProfile();
    }

    void open(int title) {
        activity = EditorFixture.open(title);
    }

    static void idle() {
        // Runs only tasks due now without moving the clock, unlike the timed idling in
        // MainActivityTest.
        shadowOf(Looper.getMainLooper()).idle();
    }

    EditText edit(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps row i of the preset list in the latest dialog. */
    static void pick(int i) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.obj_list);
        // Passes a null view with position and id both i, so the list's listener sees the tapped
        // row by position.
        list.performItemClick(null, i, i);
        idle();
    }

    int count(String sql) {
        Cursor c = db.rawQuery(sql, null);
        // Counts the rows a query returns, so callers pass select * rather than count(*).
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void objectiveChosenFromPresetsAndDeclarationTypedAreSavedAndShownAgain() {
        open(R.string.objective_title);
        activity.findViewById(R.id.ex_obj).performClick();
        String[] fresh = activity.getResources().getStringArray(R.array.fresh);
        // Index 1 of the fresh array fills the objective field.
        pick(1);
        assertEquals(fresh[1], text(R.id.objective));
        edit(R.id.declaration).setText("All true.");
        edit(R.id.objective_place).setText("Lisbon");
        activity.findViewById(R.id.objective_save).performClick();
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // After the first save the button label changes to the update text.
        assertEquals(activity.getString(R.string.update), text(R.id.objective_save));

        open(R.string.objective_title);
        assertEquals(fresh[1], text(R.id.objective));
        assertEquals("All true.", text(R.id.declaration));
        assertEquals("Lisbon", text(R.id.objective_place));
        assertEquals(activity.getString(R.string.update), text(R.id.objective_save));
    }

    @Test
    public void objectiveRulesEmptyRefusedTabsAndDeclarationPresetsSecondSaveUpdates() {
        open(R.string.objective_title);
        activity.findViewById(R.id.objective_save).performClick();
        // An empty objective is flagged and no row is written.
        assertNotNull(edit(R.id.objective).getError());
        assertEquals(0, count("select * from objective_table"));

        // The EXPERIENCED tab lists exp, and the pick comes from that same list.
        activity.findViewById(R.id.ex_obj).performClick();
        // Selecting the tab at index 1 swaps the dialog list to the exp array, checked at item 2
        // before it is picked.
        TabLayout tabs = ShadowDialog.getLatestDialog().findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        String[] exp = activity.getResources().getStringArray(R.array.exp);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.obj_list);
        assertEquals(exp[2], list.getAdapter().getItem(2));
        pick(2);
        assertEquals(exp[2], text(R.id.objective));
        activity.findViewById(R.id.ex_declar).performClick();
        pick(0);
        assertEquals(activity.getResources().getStringArray(R.array.declar)[0], text(R.id.declaration));

        // The first save inserts and the second updates that same row, so one row holds Second for
        // profile 1 in English.
        activity.findViewById(R.id.objective_save).performClick();
        edit(R.id.objective).setText("Second");
        activity.findViewById(R.id.objective_save).performClick();
        assertEquals(activity.getString(R.string.updated), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("select * from objective_table where objective='Second' and profile_id=1 and lang='English'"));
        assertEquals(1, count("select * from objective_table"));
    }

    @Test
    public void coverLetterWithDateAddressAndPresetBodyIsSavedAndShownAgain() {
        open(R.string.section_cover_letter);
        activity.findViewById(R.id.cover_sel_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March; only the year is checked because the
        // shown date's format is not fixed here.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String date = text(R.id.cover_date);
        assertTrue(date, date.contains("2024"));
        edit(R.id.cover_address).setText("HR Department\nAcme Ltd");
        activity.findViewById(R.id.cover_choose).performClick();
        // Preset item 1 is read from the dialog's adapter before picking; right after the pick the
        // body is compared trimmed, after reload exactly.
        String letter = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.obj_list)).getAdapter().getItem(1).toString();
        assertTrue(letter.startsWith("Dear Hiring Manager,\n\n"));
        pick(1);
        assertEquals(letter, text(R.id.cover_body).trim());
        activity.findViewById(R.id.cover_save).performClick();
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());

        open(R.string.section_cover_letter);
        assertEquals(date, text(R.id.cover_date));
        assertEquals("HR Department\nAcme Ltd", text(R.id.cover_address));
        assertEquals(letter, text(R.id.cover_body));
        assertEquals(activity.getString(R.string.update), text(R.id.cover_save));
    }

    @Test
    public void coverLetterRulesEachEmptyFieldRefusedInOrderSecondSaveUpdatesLettersSeededOnce() {
        open(R.string.section_cover_letter);
        // Each pass presses save while fields i onward are empty; only the first empty field, in
        // date, address, body order, gets an error.
        int[] fields = {R.id.cover_date, R.id.cover_address, R.id.cover_body};
        for (int i = 0; i < fields.length; i++) {
            activity.findViewById(R.id.cover_save).performClick();
            for (int j = 0; j < fields.length; j++) {
                assertEquals(i + "/" + j, j == i, edit(fields[j]).getError() != null);
            }
            // Nothing is saved until all three fields are filled.
            assertEquals(0, count("select * from cover_table"));
            // Filling the field and clearing its error leaves the next pass seeing only the newly
            // flagged field; the date is typed directly, bypassing the picker.
            edit(fields[i]).setText("x" + i);
            edit(fields[i]).setError(null);
        }
        // The first full save inserts and the second, after changing the body, updates the same
        // row.
        activity.findViewById(R.id.cover_save).performClick();
        edit(R.id.cover_body).setText("Changed");
        activity.findViewById(R.id.cover_save).performClick();
        assertEquals(activity.getString(R.string.updated), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("select * from cover_table where body like '%Changed%'"));
        assertEquals(1, count("select * from cover_table"));

        open(R.string.section_cover_letter);
        // Opening the section again does not seed the preset letters a second time: exactly three
        // English bodies.
        assertEquals(3, count("select * from cover_body_table where lang='English'"));
    }

    File folder;

    File pdf(String name, long time) throws Exception {
        // mkdirs makes the folder so createNewFile can succeed; the modification time is what
        // orders the list.
        folder = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/");
        folder.mkdirs();
        File f = new File(folder, name);
        f.createNewFile();
        f.setLastModified(time);
        return f;
    }

    RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out at 480 by 800 binds holders for the three rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Taps the view with the given id in row i of the saved resumes list. */
    void tapRow(int i, int id) {
        list().findViewHolderForAdapterPosition(i).itemView.findViewById(id).performClick();
        idle();
    }

    String rowName(int i) {
        return ((TextView) list().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.file_name)).getText().toString();
    }

    @Test
    public void savedResumesAreListedOpenedSharedRenamedAndDeleted() throws Exception {
        // Times make b newest, then c, then a, so the rows read b, c, a.
        File a = pdf("Ana #1_formal.pdf", 1000000L), b = pdf("Ana_modern.pdf", 3000000L), c = pdf("Ana_smart.pdf", 2000000L);
        open(R.string.section_saved_resumes);
        assertEquals(3, list().getAdapter().getItemCount());

        // Tapping the name in row 0 views b through a file URI.
        tapRow(0, R.id.file_name);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(b), view.getData());
        // Row 2 is a; the share chooser wraps a send intent whose stream is a.
        tapRow(2, R.id.file_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(a), share.getParcelableExtra(Intent.EXTRA_STREAM));

        tapRow(1, R.id.file_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText input = rename.findViewById(R.id.rename_input);
        // A name of only spaces is refused with an error and the file is left in place.
        input.setText("  ");
        rename.findViewById(R.id.rename_ok).performClick();
        assertEquals(activity.getString(R.string.enter_file_name), input.getError().toString());
        assertTrue(c.exists());
        input.setText("MyCV");
        // The path preview shows the folder plus the typed name with .pdf added.
        assertTrue(((TextView) rename.findViewById(R.id.rename_path)).getText().toString().endsWith("Vendor/ResumeBrazil/MyCV.pdf"));
        rename.findViewById(R.id.rename_ok).performClick();
        assertFalse(rename.isShowing());
        // After the rename, row 1 shows the new name and only the new file exists.
        assertEquals("MyCV.pdf", rowName(1));
        assertFalse(c.exists());
        assertTrue(new File(folder, "MyCV.pdf").exists());

        // Row 0 is b; confirming the delete removes the file and the row.
        tapRow(0, R.id.file_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, list().getAdapter().getItemCount());
        assertFalse(b.exists());
    }

    @Test
    public void savedResumesRulesNewestFirstTakenNameRefusedDeleteOnlyItsFile() throws Exception {
        File a = pdf("old.pdf", 1000000L), b = pdf("new.pdf", 5000000L), c = pdf("mid.pdf", 3000000L);
        // notes.txt is the newest file, yet only the three PDFs are listed, newest first.
        pdf("notes.txt", 9000000L);
        open(R.string.section_saved_resumes);
        assertEquals("new.pdf", rowName(0));
        assertEquals("mid.pdf", rowName(1));
        assertEquals("old.pdf", rowName(2));

        tapRow(2, R.id.file_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText input = rename.findViewById(R.id.rename_input);
        // Typing new matches new.pdf once .pdf is added, so it is refused and both files stay.
        input.setText("new");
        rename.findViewById(R.id.rename_ok).performClick();
        assertEquals(activity.getString(R.string.file_name_already), input.getError().toString());
        assertTrue(a.exists() && b.exists());

        tapRow(1, R.id.file_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(c.exists());
        tapRow(1, R.id.file_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(c.exists());
        // Only mid.pdf is removed, and old.pdf moves up to row 1.
        assertTrue(a.exists() && b.exists() && new File(folder, "notes.txt").exists());
        assertEquals("old.pdf", rowName(1));
    }
}
