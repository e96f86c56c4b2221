/*
 * Reads the rows of one profile in one language from the shared database and returns them as
 * ContentValues lists. first and extras are built on rows. The static text helper turns a missing
 * or null column into "", so callers can join values into HTML without null checks.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one profile in one language, as Format_13, Format_19 and Format_21 read them to build their
 * pages: each row holds its columns as text, in the order the editor stored the rows.
 */
class ResumeRows {
    private final SQLiteDatabase database;
    private final String profileId, lang;

    ResumeRows(SQLiteDatabase database, String profileId, String lang) {
        this.database = database;
        this.profileId = profileId;
        this.lang = lang;
    }

    /** The profile's rows of a table. */
    List<ContentValues> rows(String table) {
        // Rows are matched on both profile_id and lang; rows of the same profile saved in another
        // language are not returned.
        Cursor cursor = database.rawQuery("select * from " + table + " where profile_id=? and lang=?",
                new String[]{profileId, lang});
        List<ContentValues> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            // Each column is copied into its own ContentValues, so the list stays usable after the
            // cursor is closed below.
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            rows.add(row);
        }
        cursor.close();
        return rows;
    }

    /** The table's first row; an empty one when there is none. */
    ContentValues first(String table) {
        List<ContentValues> rows = rows(table);
        // Returning an empty row rather than null lets callers pass the result straight to text()
        // and check size() for presence.
        return rows.isEmpty() ? new ContentValues() : rows.get(0);
    }

    /** A column of a row; "" when it holds no value. */
    static String text(ContentValues row, String column) {
        String value = row.getAsString(column);
        // Both an absent column and an SQL NULL become "".
        return value == null ? "" : value;
    }

    /**
     * The extra fields the editor added to the entry {@code id} of a table; with a null id, those of
     * every entry (the personal section has one entry per profile).
     */
    List<ContentValues> extras(String table, String id) {
        List<ContentValues> extras = new ArrayList<>();
        // All extra_table rows of the profile and language are loaded, then filtered here by
        // table_name and, unless id is null, by table_id, compared as text.
        for (ContentValues row : rows("extra_table")) {
            if (table.equals(text(row, "table_name")) && (id == null || id.equals(text(row, "table_id")))) {
                extras.add(row);
            }
        }
        return extras;
    }
}
