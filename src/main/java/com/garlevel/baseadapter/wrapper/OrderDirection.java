/*
 * Forward mapping in which each list position is its own data index. It is the counterpart of
 * ReverseDirection.
 */
package com.garlevel.baseadapter.wrapper;

import androidx.recyclerview.widget.RecyclerView;

public class OrderDirection implements IAdapterDirection {

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public OrderDirection(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getDataPosition(int position) {
        return position;
    }
}
