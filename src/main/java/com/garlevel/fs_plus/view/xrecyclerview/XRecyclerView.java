/*
 * Wraps the caller's adapter in WrapAdapter so that header rows, data rows and the footer share
 * one RecyclerView, and keeps the two position spaces in step. mDataObserver shifts every change
 * the caller's adapter reports by getHeadersCount before passing it on, and the notify methods
 * here take data positions and shift them the same way. Touch moves at the top of the list feed
 * the refresh header. isLoadingData, isNoMore and the header state decide when
 * onScrollStateChanged may call onLoadMore, and the owner's completion calls clear them again.
 * LoadingMoreFooter shows the load state in the last row.
 */
package com.garlevel.fs_plus.view.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader;
import com.garlevel.fs_plus.view.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with pull-to-refresh, load-more and header views.
 * <p>
 * The adapter given to setAdapter is wrapped. The wrapped list is: the refresh header (always
 * row 0, zero height until pulled), the views from addHeaderView, the data rows, and the
 * load-more footer when loading more is enabled. getHeadersCount is therefore the number of rows
 * ahead of the first data row, refresh header included.
 * <p>
 * A pull past the header's height starts a refresh (LoadingListener.onRefresh); refresh() does
 * the same from code. When a scroll stops with the last data row on screen, onLoadMore is called
 * once; further calls wait for loadMoreComplete, refreshComplete, reset or setNoMore(false).
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Fixed rows use view types from 10000 up, and added header i gets HEADER_INIT_INDEX + i. The
     * caller's adapter must not use these values, or onCreateViewHolder takes its rows for fixed
     * ones.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    /**
     * Finger travel is divided by this before it reaches the header, so a 300 px pull opens it by
     * 100 px.
     */
    private static final float DRAG_RATE = 3f;

    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrowRefreshHeader mRefreshHeader;
    private final LoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private ScrollListener mScrollListener;
    private SpanSizeLookup mSpanSizeLookup;
    private View mEmptyView;
    /**
     * Set when onLoadMore is called. Cleared by loadMoreComplete, setNoMore or
     * setLoadingMoreEnabled(false); while it is true, no further load-more is requested.
     */
    private boolean isLoadingData = false;
    /** refresh() was called before there was a listener to run it. */
    private boolean refreshPending = false;
    private boolean isNoMore = false;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Raw Y of the previous touch event; -1 means no gesture is being tracked.
     */
    private float mLastY = -1;

    /**
     * Forwards the caller's adapter events to the wrapper, shifted past the header rows. Example:
     * with two added headers (three rows ahead of the data), an insert at data position 0 is
     * announced at adapter position 3.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A range move is sent as one single-item move per item, each shifted by the header
            // offset.
            int offset = getHeadersCount();
            for (int i = 0; i < itemCount; i++) {
                mWrapAdapter.notifyItemMoved(fromPosition + offset + i, toPosition + offset + i);
            }
        }
    };

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The header and footer are single views created once and reused for the wrapper's fixed
        // rows. The header starts collapsed to zero height.
        mRefreshHeader = new ArrowRefreshHeader(context);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mRefreshHeader.setVisibleHeight(0);
        mFootView = new LoadingMoreFooter(context);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer starts hidden.
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    // ---- configuration ----

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
        // A refresh asked for before the screen set its listener (a screen's initData runs before
        // its initListener) runs now.
        if (refreshPending && listener != null) {
            refreshPending = false;
            // The listener is now set, so refresh() calls onRefresh at once.
            refresh();
        }
    }

    public void setScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    /** Span sizes of the data rows in a GridLayoutManager, by data position. */
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // The lookup receives data positions. Header and footer rows take the full span on their
        // own (see setLayoutManager).
        mSpanSizeLookup = spanSizeLookup;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Skips the case where nothing changes, so the full rebind below happens only on a real
        // toggle.
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        // Turning load-more off also ends any running load-more and hides the footer.
        if (!enabled) {
            isLoadingData = false;
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) {
            // The item count changes by one (the footer row), so the whole list is rebound.
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Progress looks of the refresh header and of the load-more footer: -1 is the system spinner,
     * any other value an AVLoadingIndicatorView indicator id.
     */
    public void setRefreshProgressStyle(int refreshStyle, int loadingMoreStyle) {
        mRefreshHeader.setProgressStyle(refreshStyle);
        mFootView.setProgressStyle(loadingMoreStyle);
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.setArrowImageView(resId);
    }

    public void setStatusTextColor(int color) {
        mRefreshHeader.setStatusTextColor(color);
        mFootView.setTextColor(color);
    }

    /**
     * Colours the refresh header for a channel with its own banner colour: background, status
     * and time text colours and arrow image. With channelStyle false the header background is
     * cleared again.
     */
    public void setChannelStyle(boolean channelStyle, Integer backgroundColor, int statusTextColor,
                                int timeTextColor, int arrowResId) {
        if (!channelStyle) {
            mRefreshHeader.setBackground(null);
            return;
        }
        // A null colour becomes transparent.
        mRefreshHeader.setBackgroundColor(backgroundColor == null ? Color.TRANSPARENT : backgroundColor);
        mRefreshHeader.setStatusTextColor(statusTextColor);
        mRefreshHeader.setTimeTextColor(timeTextColor);
        mRefreshHeader.setArrowImageView(arrowResId);
    }

    /** Shown instead of the list while the adapter holds no data rows. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // Applies at once if an adapter is already set; otherwise setAdapter applies it.
        updateEmptyView();
    }

    public void addHeaderView(View view) {
        // A header without layout params gets full-width, wrap-content ones.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderViews.add(view);
        // A header added after setAdapter pushes every data row down by one, so the whole list is
        // rebound.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Rows ahead of the first data row: the refresh header plus the added header views. */
    public int getHeadersCount() {
        // The + 1 is the refresh header in row 0, which is there even when pull-to-refresh is
        // disabled.
        return mHeaderViews.size() + 1;
    }

    // ---- state ----

    /**
     * Starts a refresh from code. The header shows it only when pull-to-refresh is enabled, but
     * the listener's onRefresh is called either way; without a listener yet, it waits for
     * setLoadingListener.
     */
    public void refresh() {
        if (mLoadingListener == null) {
            refreshPending = true;
            return;
        }
        // The header opens only if it isn't refreshing already, so a second refresh() doesn't
        // restart its animation; onRefresh is still called again.
        if (pullRefreshEnabled && mRefreshHeader.getState() != ArrowRefreshHeader.STATE_REFRESHING) {
            // Scrolls back to row 0 so the opened header is on screen.
            scrollToPosition(0);
            mRefreshHeader.showRefreshing();
        }
        mLoadingListener.onRefresh();
    }

    /** Ends a refresh; a new first page may have more pages again. */
    public void refreshComplete() {
        // The header animates closed only if it was refreshing.
        if (mRefreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING) {
            mRefreshHeader.refreshComplete();
        }
        // Also clears isNoMore and isLoadingData and hides the footer.
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        // Once the last page is marked, the footer keeps showing its no-more text.
        if (!isNoMore) {
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    /**
     * Marks whether the last page has been reached. No more load-more calls are made while true.
     * Setting it also ends a running load-more or refresh, since no more data is coming.
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        // LoadingMoreFooter.setState ignores a repeat of its current state.
        mFootView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
        if (noMore && mRefreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING) {
            mRefreshHeader.refreshComplete();
        }
    }

    /** Back to idle: no refresh or load-more running and more pages allowed. */
    public void reset() {
        // Each step can be repeated without harm; together they clear both flags, hide the footer
        // and close a refreshing header.
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    // ---- data changes by data position ----

    /**
     * Removes the item at a data position from the adapter's list and animates its row out; the rows
     * after it (not the footer, whose one view cannot be rebound as a change) are rebound.
     */
    public <T> void notifyItemRemoved(List<T> list, int position) {
        if (mWrapAdapter == null || list == null || position < 0 || position >= list.size()) {
            return;
        }
        // The list is changed here, before the notifications, so the caller's adapter has to be
        // backed by this same list.
        list.remove(position);
        int adapterPosition = position + getHeadersCount();
        mWrapAdapter.notifyItemRemoved(adapterPosition);
        // Rebinds the rows that moved up. Example: with 10 items, removing position 3 leaves 9,
        // and the 9 - 3 = 6 rows now at data positions 3 to 8 are rebound, stopping before the
        // footer.
        mWrapAdapter.notifyItemRangeChanged(adapterPosition, list.size() - position);
        updateEmptyView();
    }

    public void notifyItemInserted(int position) {
        if (mWrapAdapter != null) {
            // These take data positions and add the header rows; the caller's data must already be
            // changed.
            mWrapAdapter.notifyItemInserted(position + getHeadersCount());
            updateEmptyView();
        }
    }

    public void notifyItemChanged(int position) {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemChanged(position + getHeadersCount());
        }
    }

    public void notifyItemChanged(int position, Object payload) {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemChanged(position + getHeadersCount(), payload);
        }
    }

    // ---- positions ----

    public int getFirstVisibleItem() {
        LayoutManager layoutManager = getLayoutManager();
        // Returns wrapper positions with the header rows included; subtract getHeadersCount to get
        // a data position.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int min = Integer.MAX_VALUE;
            for (int value : into) {
                min = Math.min(min, value);
            }
            // An empty span array gives NO_POSITION rather than Integer.MAX_VALUE.
            return into.length == 0 ? NO_POSITION : min;
        }
        return NO_POSITION;
    }

    public int getLastVisibleItem() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // Starting at NO_POSITION keeps the result -1 when there are no spans.
            int max = NO_POSITION;
            for (int value : into) {
                max = Math.max(max, value);
            }
            return max;
        }
        return NO_POSITION;
    }

    // ---- adapter ----

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer is removed from the previous adapter so its later changes no longer reach
        // this list.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // The wrapper is set before the observer is registered, so the first forwarded event
        // already finds mWrapAdapter.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
        updateEmptyView();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // Every row that is not data (refresh header, added header, footer) fills the whole
            // row. Data rows ask the caller's lookup with a data position and default to one span.
            // Any lookup set on the grid before this call is replaced.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapAdapter == null || !mWrapAdapter.isDataPosition(position)) {
                        return grid.getSpanCount();
                    }
                    return mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(position - getHeadersCount());
                }
            });
        }
    }

    private void updateEmptyView() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        // Only data rows count. With no data the whole list is hidden, refresh header included, so
        // it cannot be pulled while the empty view shows.
        boolean empty = mWrapAdapter.adapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    // ---- touch and scroll ----

    private boolean isOnTop() {
        // The refresh header has a parent while row 0 is attached, which here stands for the list
        // being at its top.
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the reference when no gesture is being tracked, so the first delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the delta steady while the list itself moves under
                // the finger.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop() && mLoadingListener != null
                        && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                    // Example: a 30 px finger move opens the header by 10 px.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        // The pull takes the move; the list does not scroll under it.
                        return false;
                    }
                }
                break;
            // Every action other than down and move ends tracking, including a second finger going
            // down or up. onRefresh is called only when the header's releaseAction returns true.
            default:
                mLastY = -1;
                if (pullRefreshEnabled && isOnTop() && mLoadingListener != null
                        && mRefreshHeader.releaseAction()) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The rest runs once each time a scroll comes to rest.
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        if (mScrollListener != null) {
            mScrollListener.scrollStop();
        }
        // No load-more while one is running, after the last page, while disabled, or while a
        // refresh is showing.
        if (mLoadingListener == null || isLoadingData || !loadingMoreEnabled || isNoMore
                || mWrapAdapter == null
                || mRefreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        int dataCount = mWrapAdapter.adapter.getItemCount();
        LayoutManager layoutManager = getLayoutManager();
        // An empty list, or one that isn't laid out yet, never triggers load-more.
        if (dataCount == 0 || layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        // The last data row sits at headers + dataCount - 1, one before the footer. Example:
        // refresh header plus one added header (2) and 20 items means a last visible position of
        // 21 or more triggers it; the footer is at 22.
        if (getLastVisibleItem() >= getHeadersCount() + dataCount - 1) {
            isLoadingData = true;
            // The footer is shown before the listener runs, so a listener that finishes at once
            // can hide it again with loadMoreComplete.
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mScrollListener == null) {
            return;
        }
        // A dy of 0, as after a layout pass, reports neither direction.
        if (dy > 0) {
            mScrollListener.scrollUp();
        } else if (dy < 0) {
            mScrollListener.scrollDown();
        }
    }

    // ---- listeners ----

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** scrollUp while the content moves up (finger up), scrollDown the other way. */
    public interface ScrollListener {
        void scrollUp();

        void scrollDown();

        void scrollStop();
    }

    public interface SpanSizeLookup {
        int getSpanSize(int position);
    }

    // ---- wrapper ----

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Translates wrapper positions to data positions for every call into the caller's adapter.
     * Fixed rows are handled here and never reach it.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Stable ids follow the caller's adapter; fixed rows return NO_ID (see getItemId).
            setHasStableIds(adapter.hasStableIds());
        }

        boolean isRefreshHeader(int position) {
            return position == 0;
        }

        boolean isHeader(int position) {
            return position >= 1 && position < getHeadersCount();
        }

        /**
         * Without load-more there is no footer row, and the last row belongs to the data or the
         * headers.
         */
        boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        /**
         * Data rows occupy the range from getHeadersCount up to, but not including,
         * getHeadersCount + data count.
         */
        boolean isDataPosition(int position) {
            return position >= getHeadersCount() && position < getHeadersCount() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                // Row 1 is added header 0, so its type is HEADER_INIT_INDEX + index;
                // onCreateViewHolder maps the type back to the index.
                return HEADER_INIT_INDEX + position - 1;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // Uses the caller's view type for the data position.
            return adapter.getItemViewType(position - getHeadersCount());
        }

        @Override
        public long getItemId(int position) {
            if (isDataPosition(position)) {
                return adapter.getItemId(position - getHeadersCount());
            }
            return NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Fixed rows wrap the views this class owns instead of inflating new ones.
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            int headerIndex = viewType - HEADER_INIT_INDEX;
            if (headerIndex >= 0 && headerIndex < mHeaderViews.size()) {
                return new SimpleViewHolder(mHeaderViews.get(headerIndex));
            }
            // Any other type belongs to the caller's adapter.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fixed rows need no binding, because their content is set directly on the header,
            // footer and header views.
            if (isDataPosition(position)) {
                adapter.onBindViewHolder(holder, position - getHeadersCount());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isDataPosition(position)) {
                adapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            // Fixed rows span every column of a staggered grid and are kept from the caller's
            // adapter, which knows nothing of them.
            if (holder instanceof SimpleViewHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            adapter.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            // Fixed rows report false; the caller's adapter decides for its own holders.
            if (holder instanceof SimpleViewHolder) {
                return false;
            }
            return adapter.onFailedToRecycleView(holder);
        }
    }

    /** Footer row: a progress view and a line of text; hidden between loads. */
    private static class LoadingMoreFooter extends LinearLayout {
        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NOMORE = 2;

        private final SimpleViewSwitcher mProgress;
        private final TextView mText;
        /**
         * -1 matches no state, so the first setState always applies.
         */
        private int mState = -1;

        LoadingMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // 12 dp in pixels for the vertical padding; the text sits half that distance from the
            // progress view.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            mProgress = new SimpleViewSwitcher(context);
            addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mText = new TextView(context);
            mText.setTextColor(Color.GRAY);
            mText.setTextSize(13);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = padding / 2;
            addView(mText, textParams);
            // Starts with the small system spinner.
            setProgressStyle(-1);
        }

        void setProgressStyle(int style) {
            View progress;
            if (style == -1) {
                progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
            } else {
                AVLoadingIndicatorView indicator = new AVLoadingIndicatorView(getContext());
                indicator.setIndicatorId(style);
                progress = indicator;
            }
            mProgress.setView(progress);
        }

        void setTextColor(int color) {
            mText.setTextColor(color);
        }

        void setState(int state) {
            // A repeated state is skipped, so callers may set the same state freely.
            if (state == mState) {
                return;
            }
            mState = state;
            switch (state) {
                case STATE_LOADING:
                    // Made visible again here because STATE_NOMORE hides it.
                    mProgress.setVisibility(View.VISIBLE);
                    mText.setText("正在加载...");
                    setVisibility(View.VISIBLE);
                    break;
                case STATE_NOMORE:
                    mProgress.setVisibility(View.GONE);
                    mText.setText("没有更多了");
                    setVisibility(View.VISIBLE);
                    break;
                // STATE_COMPLETE and any unknown value clear the text and hide the whole footer.
                default:
                    mText.setText("");
                    setVisibility(View.GONE);
                    break;
            }
        }
    }
}
