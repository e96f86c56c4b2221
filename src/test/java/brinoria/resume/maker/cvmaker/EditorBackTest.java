/*
 * Checks the confirmation that back opens on two editor screens: the section editor from
 * EditorFixture and the screen that PhotoSignTest.openPhotoSign returns, both after a fresh
 * profile is made. The shared helper presses back twice, refusing the first time and accepting the
 * second.
 */
package brinoria.resume.maker.cvmaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;

@RunWith(RobolectricTestRunner.class)
public class EditorBackTest {

    /** Back on a section asks first: no stays in the editor, yes leaves it. */
    static void backAsksBeforeLeaving(Resume_Activity editor) {
        editor.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(editor.isFinishing());
        ask.findViewById(R.id.no).performClick();
        // No closes the dialog but leaves the activity running, so the second back must open a new
        // dialog, which is fetched again as the latest.
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheEditor() {
        EditorFixture.newProfile();
        backAsksBeforeLeaving(EditorFixture.startEditor());
        backAsksBeforeLeaving(PhotoSignTest.openPhotoSign());
    }
}
