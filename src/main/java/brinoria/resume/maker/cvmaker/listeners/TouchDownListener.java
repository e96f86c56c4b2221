/*
 * Starts a drag of the bound ItemAdapter row as soon as a finger touches the view, by passing its
 * holder to the adapter's drag-start listener.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.view.MotionEvent;
import android.view.View;

class TouchDownListener implements View.OnTouchListener {
    final ItemAdapter adapter;
    final ItemAdapter.ItemHolder item;

    TouchDownListener(ItemAdapter adapter, ItemAdapter.ItemHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.dragStartListener.onStartDrag(item);
        }

        // Returning true for every event consumes the whole gesture, so the view gets no click or
        // long-press from this touch.
        return true;
    }
}
