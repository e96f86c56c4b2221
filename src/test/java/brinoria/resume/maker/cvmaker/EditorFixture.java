package brinoria.resume.maker.cvmaker;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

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
}
