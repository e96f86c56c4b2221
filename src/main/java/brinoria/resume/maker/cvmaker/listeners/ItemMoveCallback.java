package brinoria.resume.maker.cvmaker.listeners;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Moves a row dragged by its handle up or down its list; when the row is let go, the owner stores
 * the list in its new order.
 */
public class ItemMoveCallback extends ItemTouchHelper.SimpleCallback {
    final List<?> items;
    final Runnable onDropped;

    public ItemMoveCallback(List<?> items, Runnable onDropped) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.items = items;
        this.onDropped = onDropped;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        Collections.swap(items, from.getAdapterPosition(), to.getAdapterPosition());
        recyclerView.getAdapter().notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /** Drags start from the handle only (see OnStartDragListener), not from a long press. */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        onDropped.run();
    }
}
