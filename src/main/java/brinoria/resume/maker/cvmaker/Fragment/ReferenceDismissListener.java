/*
 * When a reference dialog is dismissed, deletes blank-name reference rows for the current profile
 * and language, unless extra_table already lists the current reference id.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class ReferenceDismissListener implements android.content.DialogInterface.OnDismissListener {
    final ReferenceFragment fragment;

    ReferenceDismissListener(ReferenceFragment referencefragment) {
        fragment = referencefragment;
    }

    // Drops blank reference rows when the entry was never saved
    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        // Counts extra_table rows that match the preference values for profile_id, reference_id
        // and app_language, with table_name reference_table. Only a count of zero runs the delete,
        // which removes every empty-name row for that profile and language, not just the current
        // one.
        if (ReferenceFragment.database.rawQuery("Select table_id from extra_table where profile_id='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id") + "' and table_id='" + ReferenceFragment.prefs.getInt(ReferenceFragment.activity, "reference_id") + "' and table_name='reference_table' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "'", null).getCount() == 0)
            ReferenceFragment.database.execSQL("delete from reference_table where profile_id='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id") + "' and name = '' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "';");
    }
}
