/*
 * Starts dragging one academic list row through the adapter's drag-start listener when the row
 * gets a touch-down event.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.MotionEvent;
import android.view.View;

class AcademicTouchListener implements View.OnTouchListener {
    final AcademicFragment.AcademicAdapter adapter;
    final AcademicFragment.AcademicAdapter.AcademicItem item;

    AcademicTouchListener(AcademicFragment.AcademicAdapter academicAdapter, AcademicFragment.AcademicAdapter.AcademicItem academicItem) {
        this.adapter = academicAdapter;
        this.item = academicItem;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Start dragging the row as soon as it is pressed
        if (motionEvent.getActionMasked() == 0) {
            this.adapter.dragStartListener.onStartDrag(this.item);
        }
        // Returning false leaves the event unconsumed, so the row's other touch and click handling
        // still runs.
        return false;
    }
}
