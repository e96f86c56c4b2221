/*
 * Maps a clicked row back to its list entry by comparing the view's tag with each item id, then
 * reports that id and its index to the adapter.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ItemListAdapter owner;

    ItemClickListener(ItemListAdapter owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        int i;
        // This is a linear scan that stops at the first matching id, so duplicate ids resolve to
        // the lowest index. If no id matches, nothing is reported.
        for (i = 0; i < owner.items.size(); i++) {
            if (owner.items.get(i).getId().equals(view.getTag().toString())) {
                owner.onItemClicked(owner.items.get(i).getId(), i);
                break;
            }
        }
    }
}
