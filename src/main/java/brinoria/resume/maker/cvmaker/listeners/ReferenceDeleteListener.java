/*
 * Deletes a confirmed reference entry in two linked tables, then updates the list and notifies the
 * fragment. It first looks up the reference_table row by the view's tag as extra_id to learn its
 * reference_id. It then deletes that reference_table row and the extra_table row whose table_id
 * equals the reference_id. Every query is scoped to the session's profile_id and app_language.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import brinoria.resume.maker.cvmaker.Fragment.ReferenceFragment;
import brinoria.resume.maker.cvmaker.R;

class ReferenceDeleteListener implements DialogInterface.OnClickListener {
    final ReferenceDeleteDialogListener holder;
    final View view;

    ReferenceDeleteListener(ReferenceDeleteDialogListener holder, View view) {
        this.holder = holder;
        this.view = view;
    }


    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The tag must be a decimal integer string. For example, tag "7" becomes 7, and the
        // queries below then use "7" as extra_id.
        int refer_tb_id = Integer.parseInt(view.getTag().toString());
        Cursor cursor = holder.parent.database.rawQuery("Select * from reference_table where extra_id=? and profile_id=? and lang=?", new String[]{String.valueOf(refer_tb_id), holder.parent.session.getString(holder.parent.context, "profile_id"), holder.parent.session.getString(holder.parent.context, "app_language")});
        cursor.moveToFirst();
        // reference_id has to be read before the delete on the next line, because once the row is
        // deleted it can no longer be looked up. The first matching row supplies the value, so a
        // matching row must exist.
        int reference_id = cursor.getInt(cursor.getColumnIndex("reference_id"));
        holder.parent.database.execSQL("delete from reference_table where profile_id=? and extra_id=? and lang=?;", new Object[]{holder.parent.session.getString(holder.parent.context, "profile_id"), String.valueOf(refer_tb_id), holder.parent.session.getString(holder.parent.context, "app_language")});
        holder.parent.database.execSQL("delete from extra_table where profile_id=? and table_name='reference_table' and table_id=? and lang=?;", new Object[]{holder.parent.session.getString(holder.parent.context, "profile_id"), String.valueOf(reference_id), holder.parent.session.getString(holder.parent.context, "app_language")});

        cursor.close();

        // The in-memory removal uses the position captured when the dialog was built, not the tag.
        // The fragment is told before the adapter redraws.
        holder.parent.items.remove(holder.position);
        ReferenceFragment.onItemDeleted();

        holder.parent.refresh();

        Toast.makeText(holder.parent.context, holder.parent.context.getResources().getString(R.string.delete_reference_toast), Toast.LENGTH_SHORT).show();

    }
}
