/*
 * Shared row binding for the custom-field lists. onCreateViewHolder inflates row_entry and passes
 * it to the subclass's holder. onBindViewHolder fills the title and value from the ResumeItem at
 * the position, hides the value and drag handle in suggestion mode, and tags the row and its
 * delete icon with the title. Only then does it call the subclass's bind to attach listeners. The
 * list is kept by reference, so whoever changes it must notify the adapter.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.EntryListAdapter;

/**
 * Base of the two lists each entry screen shows of custom fields: the open entry's fields (title
 * and value, a tap edits one, with delete and drag icons) and the title suggestions (a tap picks
 * one, with a delete icon). Rows and their delete icons are tagged with the item's title; the
 * subclass wires the listeners of its screen.
 */
abstract class FieldListAdapter<H extends FieldListAdapter.FieldHolder> extends RecyclerView.Adapter<H> {
    final Context context;
    /**
     * Assigned from the caller rather than copied. getItemCount and every bind read its current
     * size and contents.
     */
    final List<ResumeItem> items;
    /** True for the title-suggestion list, false for the entry's custom fields. */
    final boolean suggestions;
    final PrefsHelper prefs = new PrefsHelper();

    FieldListAdapter(Context context, List<ResumeItem> items, boolean suggestions) {
        this.context = context;
        this.items = items;
        this.suggestions = suggestions;
    }

    /** A row_entry row: name shows the field's title, detail its value. */
    static class FieldHolder extends EntryListAdapter.EntryHolder {
        FieldHolder(View row) {
            super(row);
        }
    }

    /**
     * Wraps a freshly inflated row_entry view in the subclass's holder type; RecyclerView calls
     * this per created row, not per bind.
     */
    abstract H holder(View row);

    /** Sets the row's listeners: the pick or edit tap, the delete icon, and the drag handle. */
    abstract void bind(H holder, int position);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return holder(LayoutInflater.from(context).inflate(R.layout.row_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        ResumeItem item = items.get(position);
        holder.name.setText(item.getTitle());
        holder.detail.setText(item.getValue());
        // For example, in suggestion mode a row shows only its title; the value text is still set
        // but hidden.
        holder.detail.setVisibility(suggestions ? View.GONE : View.VISIBLE);
        holder.drag.setVisibility(suggestions ? View.GONE : View.VISIBLE);
        // Tags carry the title, not the position, so handlers that read a row's tag get the
        // field's title.
        holder.itemView.setTag(item.getTitle());
        holder.delete.setTag(item.getTitle());
        // bind runs last, so listeners are attached only after the row's text, visibility and tags
        // are in place.
        bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
