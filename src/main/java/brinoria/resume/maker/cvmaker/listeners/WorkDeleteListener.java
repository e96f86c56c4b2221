/*
 * Deletes a confirmed work entry. It looks up the work_table row by the view's tag as extra_id to
 * get its work_id. It then deletes that row and the extra_table row with table_name 'work_table'
 * and table_id equal to work_id, scoped to the session's profile_id and app_language. Finally it
 * updates the list and fragment and shows a toast.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import brinoria.resume.maker.cvmaker.Fragment.WorkFragment;
import brinoria.resume.maker.cvmaker.R;

class WorkDeleteListener implements DialogInterface.OnClickListener {
    final WorkDeleteDialogListener owner;
    final View view;

    WorkDeleteListener(WorkDeleteDialogListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }


    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The tag must parse as an integer. Tag "12", for example, gives work_tb_id 12, sent as
        // "12" in the queries.
        int work_tb_id = Integer.parseInt(view.getTag().toString());
        Cursor cursor = owner.owner.database.rawQuery("Select * from work_table where extra_id=? and profile_id=? and lang=?", new String[]{String.valueOf(work_tb_id), owner.owner.session.getString(owner.owner.context, "profile_id"), owner.owner.session.getString(owner.owner.context, "app_language")});
        cursor.moveToFirst();
        // work_id is read from the first matching row before that row is deleted, since it keys
        // the extra_table delete two lines below.
        int work_id = cursor.getInt(cursor.getColumnIndex("work_id"));
        owner.owner.database.execSQL("delete from work_table where profile_id=? and extra_id=? and lang=?;", new Object[]{owner.owner.session.getString(owner.owner.context, "profile_id"), String.valueOf(work_tb_id), owner.owner.session.getString(owner.owner.context, "app_language")});
        owner.owner.database.execSQL("delete from extra_table where profile_id=? and table_name='work_table' and table_id=? and lang=?;", new Object[]{owner.owner.session.getString(owner.owner.context, "profile_id"), String.valueOf(work_id), owner.owner.session.getString(owner.owner.context, "app_language")});

        cursor.close();

        // The removal uses the position stored in the dialog listener. The adapter is then redrawn
        // through notifyDataSetChanged after the fragment is notified.
        owner.owner.items.remove(owner.position);
        WorkFragment.onItemDeleted();

        owner.owner.notifyDataSetChanged();

        Toast.makeText(owner.owner.context, owner.owner.context.getResources().getString(R.string.delete_work_toast), Toast.LENGTH_SHORT).show();

    }
}
