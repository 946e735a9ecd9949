package com.garlevel.baseadapter.wrapper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Mirrored mapping: the first list position shows the last data item.
 */
public class ReverseDirection implements IAdapterDirection {

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public ReverseDirection(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getDataPosition(int position) {
        // With 5 items, position 0 maps to 4 and position 4 maps to 0. Positions past the end, or
        // an empty adapter, are clamped to 0 instead of going negative.
        return Math.max(mAdapter.getItemCount() - position - 1, 0);
    }
}
