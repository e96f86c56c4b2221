/*
 * Starts a drag of a project row through the adapter's dragHelper when a finger goes down on the
 * view this listener is attached to.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.MotionEvent;
import android.view.View;

class TouchActionListener implements View.OnTouchListener {
    final ProjectFragment.ProjectAdapter holder;
    final ProjectFragment.ProjectAdapter.ProjectItemHolder item;

    TouchActionListener(ProjectFragment.ProjectAdapter projectAdapter, ProjectFragment.ProjectAdapter.ProjectItemHolder projectItemHolder) {
        this.holder = projectAdapter;
        this.item = projectItemHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // start dragging the item as soon as it is pressed
        if (event.getActionMasked() == 0) {
            // Masked action 0 is MotionEvent.ACTION_DOWN, so pointer-index bits in the raw action
            // do not affect the check.
            this.holder.dragHelper.startDrag(this.item);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
