/*
 * Shared setup for the editor tests. newProfile creates a profile through MainActivityTest and
 * keeps the main activity and the returned intent in static fields, which startEditor and open
 * then use to build Resume_Activity. newProfile must run first in each test; every call overwrites
 * both fields.
 */
package brinoria.resume.maker.cvmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;

/** A profile created on the main screen, and the editor it opens. */
class EditorFixture {
    static MainActivity main;
    static Intent editor;

    static SQLiteDatabase newProfile() {
        main = MainActivityTest.startReturning();
        editor = MainActivityTest.create(main, "Ann");
        return main.database;
    }

    static Resume_Activity startEditor() {
        return Robolectric.buildActivity(Resume_Activity.class, editor).setup().get();
    }

    /** The editor started and its tab with the given title chosen. */
    static Resume_Activity open(int title) {
        Resume_Activity editor = startEditor();
        selectTab(editor, title);
        // Runs everything posted, so the chosen tab's content is ready when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Chooses the editor's tab with the given title, as a tap on it does. */
    static void selectTab(Activity editor, int title) {
        TabLayout tabs = editor.findViewById(R.id.section_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by their shown text against the string resource; when none matches,
            // nothing is selected.
            if (tabs.getTabAt(i).getText().toString().equals(editor.getString(title))) {
                tabs.getTabAt(i).select();
            }
        }
    }
}
