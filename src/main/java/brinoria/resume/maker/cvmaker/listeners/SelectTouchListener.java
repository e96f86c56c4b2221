/*
 * Starts a drag of its work item on the adapter's drag listener as soon as a finger goes down on
 * the row.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.view.MotionEvent;
import android.view.View;

class SelectTouchListener implements View.OnTouchListener {
    final WorkListAdapter owner;
    final WorkListAdapter.WorkItem item;

    SelectTouchListener(WorkListAdapter owner, WorkListAdapter.WorkItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // start dragging the row as soon as it is pressed
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            owner.listener.onStartDrag(item);
        }
        // Returning true consumes the touch, so the view's other touch and click handling does not
        // receive this event.
        return true;
    }

}
