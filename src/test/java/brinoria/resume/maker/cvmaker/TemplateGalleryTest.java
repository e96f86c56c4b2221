/*
 * Robolectric tests of the editor's template list. The fields main, editor and list are filled by
 * openGallery, which every test must call first, and they stay null until it runs. tapTemplate
 * forces a layout pass so the row at a position exists before its title is clicked, then returns
 * the options dialog that opens. open goes one step further and returns the intent that the
 * dialog's open button started. The checks cover the template count, options refused while the
 * profile lacks the data they need, option state mirrored in preferences, the screen each position
 * opens, and a PDF button that works only once the expected file exists.
 */
package brinoria.resume.maker.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;
import brinoria.resume.maker.cvmaker.Formates.Format_10;
import brinoria.resume.maker.cvmaker.Formates.Format_13;
import brinoria.resume.maker.cvmaker.Formates.Format_21;
import brinoria.resume.maker.cvmaker.Formates.Preview;

/** The editor's template gallery: every template listed, its options, opening it, its PDF. */
@RunWith(RobolectricTestRunner.class)
public class TemplateGalleryTest {
    MainActivity main;
    Activity editor;
    RecyclerView list;

    /** Creates the profile "Ana" on the main screen and opens the editor's Templates tab. */
    void openGallery() {
        main = MainActivityTest.startReturning();
        // Creates the profile named Ana on the main screen and returns the intent that opens the
        // editor for it.
        Intent intent = MainActivityTest.create(main, "Ana");
        editor = Robolectric.buildActivity(Resume_Activity.class, intent).setup().get();
        EditorFixture.selectTab(editor, R.string.section_templates);
        // Runs the tab switch's posted work before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list = editor.findViewById(R.id.template_list);
    }

    /** Taps the title of the template at position, then returns its dialog. */
    Dialog tapTemplate(int position) {
        // Without a measure and layout pass, the holder for the scrolled-to position is not
        // attached and the lookup below gives null. A 480 by 2000 frame lays the rows out.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.template_name).performClick();
        return ShadowDialog.getLatestDialog();
    }

    Intent open(int position) {
        tapTemplate(position).findViewById(R.id.format_open).performClick();
        // Each call takes the next intent from the shadow's queue, so calls must match the order
        // of the starts.
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void galleryListsEveryTemplateOpensItAndRefusesMissingOptions() {
        openGallery();
        assertEquals(21, list.getAdapter().getItemCount());
        Dialog dialog = tapTemplate(0);
        // Position 0 is the template titled formal, compared here without regard to case.
        assertEquals("formal", ((TextView) dialog.findViewById(R.id.format_title)).getText().toString().toLowerCase());

        // The new profile has no photo, signature, name or cover letter: each option is refused.
        int[][] options = {{R.id.photo_lay, R.id.photo_check, R.string.no_photo}, {R.id.sign_lay, R.id.sign_check, R.string.no_sign},
                {R.id.sign_name_lay, R.id.sign_name_check, R.string.no_name}, {R.id.cover_lay, R.id.cover_check, R.string.no_letter}};
        // Each triple is an option's row, its checkbox, and the message shown when the profile
        // lacks that data; the box must stay unchecked.
        for (int[] option : options) {
            dialog.findViewById(option[0]).performClick();
            assertFalse(((CheckBox) dialog.findViewById(option[1])).isChecked());
            assertEquals(main.getString(option[2]), ShadowToast.getTextOfLatestToast());
        }
        // With a photo the photo option is taken, and a second tap takes it back.
        main.database.execSQL("update profile_table set photo='/photo.png'");
        dialog = tapTemplate(4);
        CheckBox photo = dialog.findViewById(R.id.photo_check);
        dialog.findViewById(R.id.photo_lay).performClick();
        assertTrue(photo.isChecked());
        // The checkbox state is kept in the photo_check preference; the second tap clears both.
        assertTrue(new PrefsHelper().getBoolean(main, "photo_check"));
        dialog.findViewById(R.id.photo_lay).performClick();
        assertFalse(new PrefsHelper().getBoolean(main, "photo_check"));

        // Positions are zero-based: position 8 opens Preview, while 9, 12 and 20 open Format_10,
        // Format_13 and Format_21.
        assertEquals(Preview.class.getName(), open(8).getComponent().getClassName());
        assertEquals(Format_10.class.getName(), open(9).getComponent().getClassName());
        assertEquals(Format_13.class.getName(), open(12).getComponent().getClassName());
        assertEquals(Format_21.class.getName(), open(20).getComponent().getClassName());
        // key holds the position of the last template opened, 20 after the calls above.
        assertEquals(20, new PrefsHelper().getInt(main, "key"));
    }

    @Test
    public void templatePdfOpensOnlyOnceSaved() throws Exception {
        openGallery();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.template_pdf).performClick();
        assertEquals(main.getString(R.string.no_resume_found), ShadowToast.getTextOfLatestToast());
        // The file the button looks for is Ana_formal.pdf in Vendor/ResumeBrazil on external
        // storage, made from the profile name and the first template's title. An empty file is
        // enough.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Vendor/ResumeBrazil/Ana_formal.pdf");
        pdf.getParentFile().mkdirs();
        pdf.createNewFile();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.template_pdf).performClick();
        // Once the file exists, the button starts a viewer whose data is that file's URI.
        assertEquals(Uri.fromFile(pdf), shadowOf(editor).getNextStartedActivity().getData());
    }
}
