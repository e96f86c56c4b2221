/*
 * Binds each saved work row on top of EntryListAdapter, which gets the context, database and
 * items. Each bound row gets three listeners: a delete listener given this adapter and the row's
 * position, a touch listener on its handle given this adapter and the holder, and a row tap that
 * passes the entry's extra id to WorkFragment.editEntry.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.util.List;

import brinoria.resume.maker.cvmaker.Fragment.WorkFragment;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

/**
 * The saved work entries (organization and designation): a tap opens one in the form, the
 * delete icon asks before deleting it, the handle drags it to another place.
 */
public class WorkListAdapter extends EntryListAdapter<WorkListAdapter.WorkItem> {
    final OnStartDragListener listener;

    public WorkListAdapter(Context context, SQLiteDatabase database, List<ResumeItem> items, OnStartDragListener listener) {
        super(context, database, items);
        this.listener = listener;
    }

    static class WorkItem extends EntryHolder {
        WorkItem(View row) {
            super(row);
        }
    }

    @Override
    protected WorkItem holder(View row) {
        return new WorkItem(row);
    }

    @Override
    protected void bind(WorkItem holder, int position) {
        // The position is taken when the row is bound, so this listener names the row's place as
        // it was at its last bind.
        holder.delete.setOnClickListener(new WorkDeleteDialogListener(this, position));
        holder.drag.setOnTouchListener(new SelectTouchListener(this, holder));
        holder.itemView.setOnClickListener(v -> WorkFragment.editEntry(extraId(holder)));
    }
}
