/*
 * Specialises EntryListAdapter for education entries. bind gives each row a delete listener
 * holding its bound position, a drag-handle touch listener that reaches dragStartListener, and an
 * edit tap that calls the fragment's static editEntry with the entry's extra_id.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.util.List;

import brinoria.resume.maker.cvmaker.Fragment.AcademicFragment;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

/**
 * The saved education entries (course and institute): a tap opens one in the form, the delete
 * icon asks before deleting it, the handle drags it to another place.
 */
public class ItemAdapter extends EntryListAdapter<ItemAdapter.ItemHolder> {
    /**
     * Reached through TouchDownListener, which receives this adapter along with the row's holder.
     */
    final OnStartDragListener dragStartListener;

    public ItemAdapter(Context context, SQLiteDatabase database, List<ResumeItem> items, OnStartDragListener dragStartListener) {
        super(context, database, items);
        this.dragStartListener = dragStartListener;
    }

    static class ItemHolder extends EntryHolder {
        ItemHolder(View row) {
            super(row);
        }
    }

    @Override
    protected ItemHolder holder(View row) {
        return new ItemHolder(row);
    }

    @Override
    protected void bind(ItemHolder holder, int position) {
        holder.delete.setOnClickListener(new DeleteClickListener(this, position));
        holder.drag.setOnTouchListener(new TouchDownListener(this, holder));
        // extraId is read from the holder at tap time, so the right entry opens even after a drag
        // has moved the row. The delete listener, by contrast, keeps the position from bind time.
        holder.itemView.setOnClickListener(v -> AcademicFragment.editEntry(extraId(holder)));
    }
}
