/*
 * Holds the row binding and the delete logic shared by the entry lists, which are backed by
 * SQLite. Subclasses supply only the holder type and the per-row listeners, through holder and
 * bind, which onCreateViewHolder and onBindViewHolder call. items is the list the caller passed
 * in: deleteEntry changes it in place, and notifying the adapter is left to the caller. Every
 * query is limited to the current profile and language, read from PrefsHelper.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;

/**
 * Base of the saved-entry lists of the work, education and project screens: a row per entry
 * shows its name and detail, and its delete icon is tagged with the entry's extra_id. The
 * subclass wires the edit tap, the delete icon and the drag handle.
 */
public abstract class EntryListAdapter<H extends EntryListAdapter.EntryHolder> extends RecyclerView.Adapter<H> {
    public final Context context;
    protected final SQLiteDatabase database;
    protected final List<ResumeItem> items;
    protected final PrefsHelper session = new PrefsHelper();

    protected EntryListAdapter(Context context, SQLiteDatabase database, List<ResumeItem> items) {
        this.context = context;
        this.database = database;
        this.items = items;
    }

    public static class EntryHolder extends RecyclerView.ViewHolder {
        public final TextView name, detail;
        public final View delete, drag;

        public EntryHolder(View row) {
            super(row);
            name = row.findViewById(R.id.row_title);
            detail = row.findViewById(R.id.row_value);
            delete = row.findViewById(R.id.row_delete);
            drag = row.findViewById(R.id.row_drag);
        }
    }

    protected abstract H holder(View row);

    protected abstract void bind(H holder, int position);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // All subclasses share the row_entry layout, and holder wraps it in the subclass's own
        // holder type.
        return holder(LayoutInflater.from(context).inflate(R.layout.row_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.name.setText(items.get(position).getName());
        holder.detail.setText(items.get(position).getValue());
        holder.delete.setTag(items.get(position).getId());
        // The shared fields are set first, so bind only has to add listeners.
        bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The extra_id of the entry a row shows now. */
    protected int extraId(RecyclerView.ViewHolder holder) {
        // Uses the holder's live adapter position rather than a position captured at bind, so it
        // stays correct after a drag moves the row. The id must be an integer string, or parseInt
        // throws NumberFormatException.
        return Integer.parseInt(items.get(holder.getAdapterPosition()).getId());
    }

    /** Deletes the entry with this extra_id and its custom fields, and drops row position from the list. */
    protected void deleteEntry(String table, String key, String extraId, int position) {
        String profile = session.getString(context, "profile_id");
        String lang = session.getString(context, "app_language");
        // First looks up the entry's own key value, because the custom fields in extra_table point
        // to it by table_id, not by extra_id.
        Cursor cursor = database.rawQuery("select " + key + " from " + table + " where extra_id=? and profile_id=? and lang=?", new String[]{extraId, profile, lang});
        // When no row matches, no custom fields are deleted, but the entry delete below still
        // runs.
        if (cursor.moveToFirst()) {
            database.execSQL("delete from extra_table where profile_id=? and table_name=? and table_id=? and lang=?", new Object[]{profile, table, cursor.getInt(0), lang});
        }
        cursor.close();
        database.execSQL("delete from " + table + " where extra_id=? and profile_id=? and lang=?", new Object[]{extraId, profile, lang});
        // Removes by index, so position must be the row whose extra_id was given. The adapter is
        // not notified here.
        items.remove(position);
    }
}
