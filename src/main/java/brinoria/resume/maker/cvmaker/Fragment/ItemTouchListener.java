/*
 * Starts dragging a reference row through the adapter's drag helper as soon as the row's view is
 * pressed.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.MotionEvent;
import android.view.View;

class ItemTouchListener implements View.OnTouchListener {

    ItemTouchListener(ReferenceFragment.ReferenceAdapter adapter, ReferenceFragment.ReferenceAdapter.ReferenceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final ReferenceFragment.ReferenceAdapter adapter;
    final ReferenceFragment.ReferenceAdapter.ReferenceViewHolder holder;
    public boolean onTouch(View v, MotionEvent event) {
        // Start dragging the row as soon as it is pressed
        if (event.getActionMasked() == 0) {
            adapter.dragHelper.startDrag(holder);
        }
        // Returning false leaves the touch event unconsumed, so the view's own touch and click
        // handling still receive it.
        return false;
    }
}
