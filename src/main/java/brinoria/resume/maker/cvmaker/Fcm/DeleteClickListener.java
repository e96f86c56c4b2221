/*
 * Runs the confirmed delete from the dialog, then resets the fragment to normal browsing. Mode 0
 * removes only the ticked rows of noti_cal through whereClause, and any other mode empties the
 * table. It then restores the menu, clears every selection field, reloads the list and closes the
 * dialog.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class DeleteClickListener implements View.OnClickListener {
    private final Noti_Fragment fragment;
    private final int mode;
    private final String whereClause;
    private final Dialog dialog;

    DeleteClickListener(Noti_Fragment fragment, String whereClause, int mode, Dialog dialog) {
        this.fragment = fragment;
        this.whereClause = whereClause;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The preference key is "imgURL" followed by the whole clause text.
        fragment.prefs.remove(fragment, "imgURL" + whereClause);

        // The leading 0 makes the base condition false, so the clause alone picks the rows. " or
        // id='4' or id='9'" deletes rows 4 and 9, and an empty clause deletes nothing.
        SQLiteDatabase database = fragment.database;
        // the clause is a run of " or id='N'", empty when nothing is ticked
        if (mode == 0)
            database.execSQL("delete from noti_cal where 0" + whereClause);
        else
            database.execSQL("delete from noti_cal ");

        MenuItem overflowRefresh = fragment.menu.findItem(R.id.action_delete);
        MenuItem refresh = fragment.menu.findItem(R.id.action_refresh);
        MenuItem no = fragment.menu.findItem(R.id.action_no);
        MenuItem all = fragment.menu.findItem(R.id.action_all);

        overflowRefresh.setVisible(false);
        no.setVisible(false);
        all.setVisible(false);
        refresh.setVisible(true);
        // Selection mode turned the up button on, so it is switched off here. The selection fields
        // go back to their idle values before loadNotifications rebuilds the list from the table.
        fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        fragment.getSupportActionBar().setHomeButtonEnabled(false);
        fragment.selectedIds = "";
        fragment.selectionMode = false;
        fragment.singleSelection = false;
        fragment.selectAll = false;
        fragment.selectedPosition = 0;
        fragment.loadNotifications();
        dialog.dismiss();
    }
}
