/*
 * Lets a row's touch listener start a drag without holding the ItemTouchHelper itself.
 */
package brinoria.resume.maker.cvmaker.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when the user presses a row's drag handle; the implementer starts the drag with its
 * ItemTouchHelper.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
