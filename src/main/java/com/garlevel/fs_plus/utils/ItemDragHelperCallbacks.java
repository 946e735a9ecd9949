package com.garlevel.fs_plus.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Drag-to-reorder for picked pictures: a drag starts on long press once setLongPressEnabled(true)
 * was called; each move is handed to the OnItemMoveListener, the drag's end to the
 * OnClearViewListener. No swiping.
 */
public class ItemDragHelperCallbacks extends ItemTouchHelper.Callback {

    public interface OnItemMoveListener {
        /** Returns whether the items were swapped. */
        boolean onItemMove(int fromPosition, int toPosition);
    }

    public interface OnClearViewListener {
        void onClearView();
    }

    private final OnItemMoveListener onItemMoveListener;
    private final OnClearViewListener onClearViewListener;
    private boolean longPressEnabled;

    public ItemDragHelperCallbacks(OnItemMoveListener onItemMoveListener) {
        this(onItemMoveListener, null);
    }

    public ItemDragHelperCallbacks(OnItemMoveListener onItemMoveListener, OnClearViewListener onClearViewListener) {
        this.onItemMoveListener = onItemMoveListener;
        this.onClearViewListener = onClearViewListener;
    }

    public boolean isLongPressEnabled() {
        return longPressEnabled;
    }

    public void setLongPressEnabled(boolean longPressEnabled) {
        this.longPressEnabled = longPressEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        if (onItemMoveListener == null) {
            return false;
        }
        return onItemMoveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (onClearViewListener != null) {
            onClearViewListener.onClearView();
        }
    }
}
