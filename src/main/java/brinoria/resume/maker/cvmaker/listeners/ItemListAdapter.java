/*
 * Each bound row gets three listeners built from this adapter: a name tap, a delete tap and a
 * drag-handle touch. The listener classes read table, key, database, session and textView from
 * here to act on the section, and call back into onItemClicked or refresh. The row id travels as a
 * View tag on both the name and the delete icon, so a listener learns which entry was hit from the
 * view it receives.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;

/**
 * The entries of one one-column section (skills, interests, strengths or hobbies), a row each with
 * a delete button and a drag handle. A row's id is its text, which is also the value of its row
 * in the section table.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ListItem> {
    /**
     * Rows are drawn from this list, and after it changes, refresh redraws them.
     */
    final List<ResumeItem> items;
    final Context context;
    /** The section title, named in the delete prompt. */
    final TextView textView;
    final SQLiteDatabase database;
    /** The section table and its entry column. */
    final String table, key;
    final PrefsHelper session = new PrefsHelper();
    final OnStartDragListener listener;

    public ItemListAdapter(Context context, List<ResumeItem> items, TextView textView, SQLiteDatabase database,
                           String table, String key, OnStartDragListener listener) {
        this.context = context;
        this.items = items;
        this.textView = textView;
        this.database = database;
        this.table = table;
        this.key = key;
        this.listener = listener;
    }

    static class ListItem extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView delete, drag;

        ListItem(View view) {
            super(view);
            name = view.findViewById(R.id.entry_name);
            delete = view.findViewById(R.id.entry_delete);
            drag = view.findViewById(R.id.entry_drag);
        }
    }

    @Override
    public ListItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItem(LayoutInflater.from(context).inflate(R.layout.row_section_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(ListItem holder, int position) {
        holder.name.setText(items.get(position).getTitle());
        // Putting the same id on the name and the delete icon lets either listener find the entry
        // from the view that was tapped.
        holder.name.setTag(items.get(position).getId());
        holder.delete.setTag(items.get(position).getId());
        holder.name.setOnClickListener(new ItemClickListener(this));
        holder.delete.setOnClickListener(new ItemDeleteDialogListener(this));
        holder.drag.setOnTouchListener(new ItemTouchListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows the tapped entry whole, for a text too long for its row. */
    void onItemClicked(String id, int position) {
        Dialog dialog = new Dialog(context);
        // The text comes from items at position, not from id, so position must be a valid index
        // into items.
        dialog.setContentView(R.layout.dialog_entry);
        ((TextView) dialog.findViewById(R.id.entry_text)).setText(items.get(position).getTitle());
        dialog.findViewById(R.id.entry_close).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    void refresh() {
        // notifyDataSetChanged rebinds every row, which also renews each row's tags and listeners.
        notifyDataSetChanged();
    }
}
