package com.garlevel.baseadapter.wrapper;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Lets the rows the adapter names (headers, footers, the load-more row) span the whole width in
 * grid and staggered layouts; every other row keeps the span it had before the adapter attached.
 */
public class DefaultSpanSize implements ISpanSizeChange {

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView, final IChangeSpanSizeAdapter adapter) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        // A wrapped adapter may already have set its own lookup; rows this adapter does not claim
        // are still answered by it.
        final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.gridLayoutNeedFullSpan(position)) {
                    return gridLayoutManager.getSpanCount();
                }
                return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder, IChangeSpanSizeAdapter adapter) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                && adapter.staggeredGridLayoutNeedFullSpan(holder)) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
