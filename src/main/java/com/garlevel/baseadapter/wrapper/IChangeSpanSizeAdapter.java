package com.garlevel.baseadapter.wrapper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets an adapter report which items must take a full row in a grid layout or a staggered grid
 * layout.
 */
public interface IChangeSpanSizeAdapter {

    boolean gridLayoutNeedFullSpan(int position);

    boolean staggeredGridLayoutNeedFullSpan(RecyclerView.ViewHolder holder);
}
