/*
 * Starts a drag of its list item on the adapter's drag listener as soon as a finger goes down on
 * the row.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.view.MotionEvent;
import android.view.View;

class ItemTouchListener implements View.OnTouchListener {
    final ItemListAdapter owner;
    final ItemListAdapter.ListItem item;

    ItemTouchListener(ItemListAdapter owner, ItemListAdapter.ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // start dragging the row as soon as it is pressed
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            owner.listener.onStartDrag(item);
        }
        // Returning false leaves the touch unconsumed, so the view's other handlers, such as click
        // listeners, still receive the event.
        return false;
    }

}
