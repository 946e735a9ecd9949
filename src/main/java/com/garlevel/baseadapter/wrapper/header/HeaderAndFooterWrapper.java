/*
 * Wraps a content adapter so that at most one header view appears before its items and at most one
 * footer view after them. Every position query splits the list into header, content and footer
 * ranges from the current counts. Content positions are shifted by the header count before they
 * reach the wrapped adapter. Header and footer rows get their own view types and fixed views. On
 * attach, the wrapper hands itself to an ISpanSizeChange helper, which can ask the two full-span
 * methods which rows need full width.
 */
package com.garlevel.baseadapter.wrapper.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.baseadapter.DefaultViewHolder;
import com.garlevel.baseadapter.util.AdapterUtil;
import com.garlevel.baseadapter.wrapper.DefaultSpanSize;
import com.garlevel.baseadapter.wrapper.IChangeSpanSizeAdapter;
import com.garlevel.baseadapter.wrapper.ISpanSizeChange;

public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IChangeSpanSizeAdapter {

    /**
     * These view type values are reserved for the header and footer rows; a content adapter
     * returning either value would have its rows created as the header or footer in
     * onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 200000;
    public static final int TYPE_FOOTER = 300000;


    /**
     * A null field means that row is absent, which makes its count 0.
     */
    private View mHeaderView;
    private View mFootView;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    /**
     * Defaults to DefaultSpanSize; if set to null, the attach callbacks skip it.
     */
    private ISpanSizeChange iHeadFootSpanChange;

    public HeaderAndFooterWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        mAdapter = adapter;
        iHeadFootSpanChange = new DefaultSpanSize();
    }


    public int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public int getFooterCount() {
        return mFootView == null ? 0 : 1;
    }

    public int getContentCount() {
        return mAdapter != null ? mAdapter.getItemCount() : 0;
    }

    /**
     * None of the add or remove methods notify the adapter, so the list shows the change only
     * after the caller sends a change notification.
     */
    public void addHeaderView(View view) {
        mHeaderView = view;
    }

    /**
     * Only one header is held, so the argument is not consulted and the header is simply cleared.
     */
    public void removeHeaderView(View view) {
        removeAllHeaderViews();
    }

    public void removeAllHeaderViews() {
        mHeaderView = null;
    }

    public void addFooterView(View view) {
        mFootView = view;
    }

    public void removeFooterView(View view) {
        removeAllFooterViews();
    }

    public void removeAllFooterViews() {
        mFootView = null;
    }

    /**
     * 是否为头部添加的item
     */
    public boolean isHeaderPos(int pos) {
        return pos < getHeaderCount();
    }

    /**
     * 是否是底部添加的item
     */
    public boolean isFooterPos(int pos) {
        // With a header, 3 content items and a footer, the count is 5: position 0 is the header, 1
        // to 3 are content and 4 is the footer, since 4 >= 1 + 3.
        return pos >= getHeaderCount() + getContentCount();
    }

    /**
     * 是否是中间的数据
     */
    public boolean isContentPos(int pos) {
        return !isHeaderPos(pos) && !isFooterPos(pos);
    }

    public void setHeadFootSpanChange(ISpanSizeChange spanChange) {
        iHeadFootSpanChange = spanChange;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPos(position)) {
            return TYPE_HEADER;
        }
        if (isFooterPos(position)) {
            return TYPE_FOOTER;
        }
        // Content rows are shifted back by the header count, so with a header present, list
        // position 1 becomes content position 0.
        return mAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getContentCount() + getFooterCount();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are supplied whole, so there is nothing to bind for them.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Every holder of this type reuses the same view instance, so the view is passed to
            // removeViewFromParent before it is wrapped in a new holder.
            AdapterUtil.removeViewFromParent(mHeaderView);
            return new DefaultViewHolder(parent.getContext(), mHeaderView);
        }
        if (viewType == TYPE_FOOTER) {
            AdapterUtil.removeViewFromParent(mFootView);
            return new DefaultViewHolder(parent.getContext(), mFootView);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The call is forwarded to the content adapter first; the wrapper then passes itself to
        // the span helper.
        mAdapter.onAttachedToRecyclerView(recyclerView);
        if (iHeadFootSpanChange != null) {
            iHeadFootSpanChange.onAttachedToRecyclerView(recyclerView, this);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mAdapter.onViewAttachedToWindow(holder);
        if (iHeadFootSpanChange != null) {
            iHeadFootSpanChange.onViewAttachedToWindow(holder, this);
        }
    }

    /**
     * Grid layouts are answered by position and staggered layouts by the holder's view type; both
     * give full width only to the header and footer rows.
     */
    @Override
    public boolean gridLayoutNeedFullSpan(int position) {
        return isHeaderPos(position) || isFooterPos(position);
    }

    @Override
    public boolean staggeredGridLayoutNeedFullSpan(RecyclerView.ViewHolder holder) {
        return TYPE_HEADER == holder.getItemViewType() || TYPE_FOOTER == holder.getItemViewType();
    }
}
