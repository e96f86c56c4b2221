package brinoria.resume.maker.cvmaker;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;

/** A profile made the way the main screen makes one, and the editor started for it. */
class EditorFixture {

    static SQLiteDatabase newProfile() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = app.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", 0, null);
        // The tables as MainActivity.onCreate makes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS profile_table (profile_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,name VARCHAR,photo VARCHAR,sign VARCHAR,lang VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS personal_info (personal_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,name VARCHAR,address VARCHAR,email VARCHAR,phone INT,dob VARCHAR,maritalstatus VARCHAR,language VARCHAR,nationality VARCHAR,lang VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS extra_table (extra_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,table_id INT,table_name VARCHAR,title VARCHAR,value VARCHAR,lang VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS search_table (search_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,table_name VARCHAR,title VARCHAR,lang VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS title_table (title_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,"
                + "personal_title VARCHAR,academic_title VARCHAR,work_title VARCHAR,project_title VARCHAR,skill_title VARCHAR,"
                + "interest_title VARCHAR,strength_title VARCHAR,hobbies_title VARCHAR,achieve_title VARCHAR,"
                + "cocurricular_title VARCHAR,extracurricular_title VARCHAR,industrial_title VARCHAR,inplant_title VARCHAR,"
                + "reference_title VARCHAR,lang VARCHAR);");
        db.execSQL("INSERT INTO profile_table (name, photo, sign, lang) VALUES ('Ann', '', '', 'English')");
        PrefsHelper prefs = new PrefsHelper();
        prefs.putString(app, "profile_id", "1");
        prefs.putString(app, "profile_name", "Ann");
        prefs.putString(app, "app_language", "English");
        return db;
    }

    static Resume_Activity startEditor() {
        return Robolectric.buildActivity(Resume_Activity.class).setup().get();
    }
}
