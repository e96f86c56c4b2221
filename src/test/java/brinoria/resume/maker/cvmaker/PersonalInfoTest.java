/*
 * Fills the editor's personal details form through its views and checks what reaches the database
 * and what a reopened editor shows. FIELDS and VALUES are parallel: the value at index i is typed
 * into the field at index i and expected back in that same field. EditorFixture makes a fresh
 * profile and starts the editor, and finishing one editor and starting another is how persistence
 * is checked. addField walks the add-details dialog and its title suggestion dialog in the order a
 * user does.
 */
package brinoria.resume.maker.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    /**
     * Both arrays hold eight entries and must stay in the same order.
     */
    static final int[] FIELDS = {R.id.personal_name, R.id.personal_address, R.id.personal_email, R.id.personal_phone,
            R.id.personal_dob, R.id.personal_marital, R.id.personal_language, R.id.personal_nationality};
    static final String[] VALUES = {"Ann Lee", "1 Main St", "ann@example.com", "9876543210", "01/02/1990", "Single", "English, Tamil", "Indian"};

    static void type(Resume_Activity editor, int id, String text) {
        ((EditText) editor.findViewById(id)).setText(text);
    }

    @Test
    public void detailsTypedSavedAndReopenedAreStillThere() {
        EditorFixture.newProfile();
        Resume_Activity editor = EditorFixture.startEditor();
        for (int i = 0; i < FIELDS.length; i++) {
            type(editor, FIELDS[i], VALUES[i]);
        }
        editor.findViewById(R.id.personal_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Toast and error texts are compared as literal English strings.
        assertEquals("Personal details saved", ShadowToast.getTextOfLatestToast());
        editor.finish();

        Resume_Activity reopened = EditorFixture.startEditor();
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(VALUES[i], ((EditText) reopened.findViewById(FIELDS[i])).getText().toString());
        }
        // With a saved row the button label becomes Update.
        assertEquals("Update", ((android.widget.Button) reopened.findViewById(R.id.personal_save)).getText().toString());
    }

    @Test
    public void requiredFieldsAreCheckedInOrderAndASecondSaveUpdates() {
        SQLiteDatabase db = EditorFixture.newProfile();
        Resume_Activity editor = EditorFixture.startEditor();
        EditText name = editor.findViewById(R.id.personal_name), email = editor.findViewById(R.id.personal_email);
        editor.findViewById(R.id.personal_save).performClick();
        // Checking stops at the first empty required field: name, then e-mail, then, with phone
        // typed, address.
        assertEquals("Enter your name", name.getError().toString());
        type(editor, R.id.personal_name, "Ann");
        editor.findViewById(R.id.personal_save).performClick();
        assertEquals("Enter your e-mail", email.getError().toString());
        type(editor, R.id.personal_email, "a@b.c");
        type(editor, R.id.personal_phone, "123");
        editor.findViewById(R.id.personal_save).performClick();
        assertNotNull(((EditText) editor.findViewById(R.id.personal_address)).getError());
        // No row is written while any of them is flagged.
        assertEquals(0, count(db, "personal_info"));

        type(editor, R.id.personal_address, "Here");
        // The first complete save inserts; changing the name and saving again updates that single
        // row.
        editor.findViewById(R.id.personal_save).performClick();
        type(editor, R.id.personal_name, "Ann Lee");
        editor.findViewById(R.id.personal_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Personal details updated", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(db, "personal_info"));
        Cursor c = db.rawQuery("select name from personal_info", null);
        c.moveToFirst();
        assertEquals("Ann Lee", c.getString(0));
        c.close();
    }

    @Test
    public void customFieldsAndTitleAreSavedShownAndDeleted() {
        SQLiteDatabase db = EditorFixture.newProfile();
        Resume_Activity editor = EditorFixture.startEditor();
        addField(editor, "Hobby", "Chess");
        addField(editor, "Blood group", "O+");
        // A title already used by this row is refused, whatever its case.
        addField(editor, "HOBBY", "Go");
        assertEquals("HOBBY is already added", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(db, "extra_table"));
        // The renamed section title is saved and shown again after reopening.
        editor.findViewById(R.id.entry_title_rename).performClick();
        type(editor, R.id.entry_title_edit, "About me");
        editor.findViewById(R.id.entry_title_save).performClick();
        editor.finish();

        Resume_Activity reopened = EditorFixture.startEditor();
        assertEquals("About me", ((TextView) reopened.findViewById(R.id.entry_title)).getText().toString());
        RecyclerView list = reopened.findViewById(R.id.personal_extra_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first added field, Chess, is the list's first child.
        assertEquals("Chess", ((TextView) list.getChildAt(0).findViewById(R.id.row_value)).getText().toString());
        // Confirming the delete removes only that field's row, leaving Blood group.
        list.getChildAt(0).findViewById(R.id.row_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Cursor c = db.rawQuery("select title from extra_table", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Blood group", c.getString(0));
        c.close();

        // Titles typed before are offered, sorted; one the row already has is refused.
        reopened.findViewById(R.id.personal_add).performClick();
        Dialog field = ShadowDialog.getLatestDialog();
        field.findViewById(R.id.field_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offered = ShadowDialog.getLatestDialog().findViewById(R.id.suggestion_list);
        // Both earlier titles are offered, even the deleted Hobby, with Blood group first; picking
        // it is refused, while Hobby fills the title.
        offered.getChildAt(0).performClick();
        assertEquals("Blood group is already added", ShadowToast.getTextOfLatestToast());
        offered.getChildAt(1).performClick();
        assertEquals("Hobby", ((EditText) field.findViewById(R.id.field_title)).getText().toString());
    }

    /** Add more details, tap the title, type a new one and use it, type the value, save. */
    static void addField(Resume_Activity editor, String title, String value) {
        editor.findViewById(R.id.personal_add).performClick();
        Dialog field = ShadowDialog.getLatestDialog();
        // Tapping the title opens the suggestion dialog, which becomes the latest dialog; using
        // the typed title closes it back to the field dialog.
        field.findViewById(R.id.field_title).performClick();
        Dialog suggestions = ShadowDialog.getLatestDialog();
        ((EditText) suggestions.findViewById(R.id.suggestion_edit)).setText(title);
        suggestions.findViewById(R.id.suggestion_use).performClick();
        ((EditText) field.findViewById(R.id.field_value)).setText(value);
        field.findViewById(R.id.field_save).performClick();
        // Runs the posted work after saving so the toast and list update are in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(SQLiteDatabase db, String table) {
        // Counts rows returned, so any table name can be passed.
        Cursor c = db.rawQuery("select * from " + table, null);
        int n = c.getCount();
        c.close();
        return n;
    }
}
