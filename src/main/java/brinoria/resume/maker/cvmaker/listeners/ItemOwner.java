/*
 * Reuses EntryListAdapter.EntryHolder and the row_entry layout without extending EntryListAdapter,
 * reading five parallel lists that must stay equal in length and order. The adapter is itself its
 * rows' click listener: onClick reads the extra_id tag and has ReferenceFragment show that
 * reference. Deletion goes through ReferenceDeleteDialogListener, which receives the adapter and
 * the row position and can call refresh.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinoria.resume.maker.cvmaker.Fragment.ReferenceFragment;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;

/**
 * The saved references of the profile, one row each (name, designation, organization, phone)
 * from parallel lists. A row's tag and its delete button's tag are the reference's extra_id; a
 * tap on the row opens that reference in the form.
 */
public class ItemOwner extends RecyclerView.Adapter<EntryListAdapter.EntryHolder> implements View.OnClickListener {
    final Context context;
    final SQLiteDatabase database;
    final PrefsHelper session = new PrefsHelper();
    /** The referrers' names; the other lists hold the same references in the same order. */
    final List<String> items;
    final List<String> designations, organizations, phones;
    /**
     * The extra_id of each reference, boxed as Integer so the tag can be cast straight back in
     * onClick.
     */
    final List<Integer> ids;

    public ItemOwner(Context context, SQLiteDatabase database, List<String> items, List<String> designations,
                     List<String> organizations, List<String> phones, List<Integer> ids) {
        this.context = context;
        this.database = database;
        this.items = items;
        this.designations = designations;
        this.organizations = organizations;
        this.phones = phones;
        this.ids = ids;
    }

    @Override
    public EntryListAdapter.EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntryListAdapter.EntryHolder(LayoutInflater.from(context).inflate(R.layout.row_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(EntryListAdapter.EntryHolder holder, int position) {
        // No drag listener is set in this adapter, so the handle is hidden.
        holder.drag.setVisibility(View.GONE);
        holder.name.setText(items.get(position));
        // Example: "Teacher", "City School" and "12345" show as "Teacher, City School, 12345".
        holder.detail.setText(designations.get(position) + ", " + organizations.get(position) + ", " + phones.get(position));
        holder.itemView.setTag(ids.get(position));
        // A single listener, this adapter, serves every row, and the tag tells the rows apart.
        holder.itemView.setOnClickListener(this);
        holder.delete.setTag(ids.get(position));
        holder.delete.setOnClickListener(new ReferenceDeleteDialogListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // The cast relies on the Integer tag set in onBindViewHolder.
        ReferenceFragment.showReference((Integer) view.getTag());
    }

    void refresh() {
        notifyDataSetChanged();
    }
}
