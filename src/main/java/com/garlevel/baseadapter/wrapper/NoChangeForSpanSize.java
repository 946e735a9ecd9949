package com.garlevel.baseadapter.wrapper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Both hooks do nothing, so span sizes stay as the layout manager sets them, whatever the adapter
 * reports about full spans.
 */
public class NoChangeForSpanSize implements ISpanSizeChange {

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView, IChangeSpanSizeAdapter adapter) {

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder, IChangeSpanSizeAdapter adapter) {

    }
}
