package com.garlevel.baseadapter.wrapper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hooks that an adapter calls from its attach callbacks so that span sizes can be adjusted, using
 * an IChangeSpanSizeAdapter to tell which items need a full span.
 */
public interface ISpanSizeChange {

    void onAttachedToRecyclerView(RecyclerView recyclerView, IChangeSpanSizeAdapter adapter);

    void onViewAttachedToWindow(RecyclerView.ViewHolder holder, IChangeSpanSizeAdapter adapter);
}
