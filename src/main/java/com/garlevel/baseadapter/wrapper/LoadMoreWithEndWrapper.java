/*
 * Wraps an inner RecyclerView adapter and adds one extra slot that shows either a load-more view
 * or an end view. Both views sit in one shared FrameLayout and are switched by visibility.
 * Positions and view types go through an ILoadMoreDirection, which decides where the slot sits and
 * maps every other position to the inner adapter. Binding the slot while load-more is enabled
 * fires OnLoadMoreListener once. After that, one of setLoadMoreComplete, setLoadMoreEnd or
 * resetLoadMore has to clear the loading flag before the listener can fire again.
 * disableLoadMoreIfNotFullPage re-enables loading only after a delayed check.
 */
package com.garlevel.baseadapter.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garlevel.baseadapter.DefaultViewHolder;
import com.garlevel.baseadapter.util.AdapterUtil;

@Deprecated
public class LoadMoreWithEndWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IChangeSpanSizeAdapter {

    private static final String TAG = "LoadMoreWithEndWrapper";
    private static final boolean DEBUG = false;

    /**
     * The view type returned for the slot. Any position the direction marks as the slot gets this
     * type, and onCreateViewHolder routes this type here instead of to the inner adapter.
     */
    private final static int TYPE_LOAD_MORE = 400000;

    private final ISpanSizeChange iHeadFootSpanChange;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    private View mLoadMoreView;
    private View mEndView;
    /**
     * A single container holding both the load-more view and the end view. The same instance is
     * handed to every holder of the slot type.
     */
    private FrameLayout mLoadMoreLayout;

    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * mCanLoadMore gates whether binding the slot triggers loading. mIsLoading stops repeat
     * triggers until a load finishes. mIsEnd selects the end view once there is no more data.
     */
    private boolean mCanLoadMore;
    private boolean mIsLoading;
    private boolean mIsEnd;

    private RecyclerView mRecyclerView;

    /**
     * Replaceable through setLoadMoreDirection, and it must be set before the wrapper is bound so
     * that positions stay consistent.
     */
    private ILoadMoreDirection mDirection;

    public LoadMoreWithEndWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.mAdapter = adapter;
        mCanLoadMore = false;
        mIsLoading = false;
        mIsEnd = false;
        // 默认是正序
        mDirection = new OrderLoadMore(this);

        iHeadFootSpanChange = new DefaultSpanSize();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mAdapter.onAttachedToRecyclerView(recyclerView);
        // Kept so that disableLoadMoreIfNotFullPage can read the layout manager and post delayed
        // checks. onDetachedFromRecyclerView clears it again.
        this.mRecyclerView = recyclerView;
        if (iHeadFootSpanChange != null) {
            iHeadFootSpanChange.onAttachedToRecyclerView(recyclerView, this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        mAdapter.onViewAttachedToWindow(holder);
        if (iHeadFootSpanChange != null) {
            iHeadFootSpanChange.onViewAttachedToWindow(holder, this);
        }
    }

    /**
     * 1. the return value cannot be null
     * 2. if viewType is not LoadMore View type, should call mAdapter onCreateViewHolder method
     *
     * @param parent viewHolder`s parent(RecyclerView)
     * @param viewType adapter`s item viewType
     *
     * @return return viewHolder convert view that inflate from layout
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_LOAD_MORE == viewType) {
            // The shared container may still belong to an earlier holder's item view, so it is
            // detached first. Otherwise wrapping it again would give it two parents.
            AdapterUtil.removeViewFromParent(mLoadMoreLayout);
            return new DefaultViewHolder(parent.getContext(), mLoadMoreLayout);
        } else {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For the slot, the inner adapter is never called. Only the visibility of the two views
        // changes.
        if (mDirection.isLoadMoreOrEndView(position)) {
            if (useLoadMoreView()) {
                toggleEndView(false);
                toggleLoadMoreView(true);
                // mIsLoading is set before posting, so rebinding the slot while a load is pending
                // does not call the listener again.
                if (!mIsLoading && mOnLoadMoreListener != null) {
                    mIsLoading = true;
                    // The post defers the listener until after the current bind pass. That way,
                    // data changes it makes do not happen while RecyclerView is in the middle of
                    // laying out.
                    mLoadMoreLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mOnLoadMoreListener.onLoadMore();
                        }
                    });
                }
            } else if (useEndView()) {
                toggleEndView(true);
                toggleLoadMoreView(false);
            }
        } else {
            mAdapter.onBindViewHolder(holder, mDirection.convertPositionToContentPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mDirection.isLoadMoreOrEndView(position)) {
            return TYPE_LOAD_MORE;
        } else {
            return mAdapter.getItemViewType(mDirection.convertPositionToContentPosition(position));
        }
    }

    /**
     * content count plus one slot for the load more / end view
     * @return item count
     */
    @Override
    public int getItemCount() {
        return getContentCount() + 1;
    }

    @Override
    public boolean gridLayoutNeedFullSpan(int position) {
        // The slot spans the whole row, so the load-more or end view is never squeezed into one
        // grid column.
        return mDirection.isLoadMoreOrEndView(position);
    }

    @Override
    public boolean staggeredGridLayoutNeedFullSpan(RecyclerView.ViewHolder holder) {
        // This checks the holder's view type rather than its position, because staggered layouts
        // ask per holder when it is attached.
        return TYPE_LOAD_MORE == holder.getItemViewType();
    }

    /**
     * This drops only the references. Views already added to the container stay in it.
     */
    public void removeAllLoadMoreViews() {
        mLoadMoreLayout = null;
        mEndView = null;
        mLoadMoreView = null;
    }

    public void removeEndView() {
        mEndView = null;
    }

    public void removeLoadMoreView() {
        mLoadMoreView = null;
        setLoadMoreEnable(false);
    }

    public void setEndView(View endView) {
        // The old end view is detached from the shared container first, so that replacing it does
        // not leave both views stacked.
        AdapterUtil.removeViewFromParent(mEndView);
        mEndView = endView;
        addToLoadMoreView(mEndView);
    }

    public void setLoadMoreView(View loadMoreView) {
        AdapterUtil.removeViewFromParent(mLoadMoreView);
        mLoadMoreView = loadMoreView;
        addToLoadMoreView(mLoadMoreView);
        // Providing a load-more view turns loading on right away. AdapterUtil then calls
        // disableLoadMoreIfNotFullPage, which may turn it off again.
        setLoadMoreEnable(true);
    }

    public void setLoadMoreComplete() {
        toggleLoadMoreView(false);
        toggleEndView(false);
        mIsLoading = false;
    }

    /**
     * Turns off further loading and shows the end view in the slot. If there is no end view, the
     * slot is left empty.
     */
    public void setLoadMoreEnd() {
        mIsEnd = true;
        setLoadMoreEnable(false);
        toggleLoadMoreView(false);
        if (mIsEnd) {
            toggleEndView(true);
        }
        mIsLoading = false;
    }

    /**
     * Clears all state back to "not ended, not loading". Loading is then re-enabled only if the
     * delayed full-page check finds that the list overflows the screen.
     */
    public void resetLoadMore() {
        mIsEnd = false;
        mIsLoading = false;
        toggleEndView(false);
        toggleLoadMoreView(false);
        setLoadMoreEnable(false);
        disableLoadMoreIfNotFullPage();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadMoreDirection(ILoadMoreDirection direction) {
        mDirection = direction;
    }

    public int getContentPosition(int adapterPosition) {
        return mDirection.convertPositionToContentPosition(adapterPosition);
    }

    public interface OnLoadMoreListener {

        void onLoadMore();
    }

    /**
     * Loading is turned off immediately. It is turned back on after 50 ms only if the layout shows
     * that the list does not fit on one screen, so a short list never shows the loading view or
     * triggers the listener.
     */
    public void disableLoadMoreIfNotFullPage() {
        setLoadMoreEnable(false);
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The end state is checked here again because setLoadMoreEnd may have been
                    // called during the delay.
                    if (isFullScreen(linearLayoutManager) && !mIsEnd) {
                        setLoadMoreEnable(true);
                    }
                }
            }, 50);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // The array is sized to the span count because findLastCompletelyVisibleItemPositions
            // fills one slot per span.
            final int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(into);
                    // For example, with 2 spans, last positions [4, 5] and 6 items including the
                    // slot, 5 + 1 equals 6. Everything fits, so loading stays disabled.
                    if (getBiggestNumber(into) + 1 != getItemCount()) {
                        setLoadMoreEnable(true);
                    }
                }
            }, 50);
        }
    }

    /**
     * Package-level so that the direction classes can size content without counting the slot. A
     * null inner adapter counts as 0.
     */
    int getContentCount() {
        return mAdapter != null ? mAdapter.getItemCount() : 0;
    }

    private boolean hasLoadMoreView() {
        return mLoadMoreView != null;
    }

    private boolean hasEndView() {
        return mEndView != null;
    }

    private boolean useLoadMoreView() {
        return hasLoadMoreView() && mCanLoadMore;
    }

    private boolean useEndView() {
        return hasEndView() && mIsEnd;
    }

    private void setLoadMoreEnable(boolean isEnable) {
        mCanLoadMore = isEnable;
    }

    /**
     * Reports false when there are no items, or when both the first item (position 0) and the last
     * item (the slot) are completely visible. For example, with 5 items plus the slot at 6,
     * positions 0 through 5 being visible means the list is not full.
     */
    private boolean isFullScreen(LinearLayoutManager linearLayoutManager) {
        return !((linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == getItemCount()
            && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
            || getItemCount() == 0);
    }

    /**
     * The container is created lazily from the first view's context. It uses MATCH_PARENT width so
     * that the slot fills the row.
     */
    private void addToLoadMoreView(View loadMoreView) {
        if (mLoadMoreLayout == null) {
            mLoadMoreLayout = new FrameLayout(loadMoreView.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
            mLoadMoreLayout.setLayoutParams(params);
        }
        // New views start hidden, and the toggle methods later show at most one of them.
        loadMoreView.setVisibility(View.GONE);
        mLoadMoreLayout.addView(loadMoreView);
    }

    private void toggleEndView(boolean isEnd) {
        if (!hasEndView()) {
            return;
        }
        if (isEnd) {
            mEndView.setVisibility(View.VISIBLE);
        } else {
            mEndView.setVisibility(View.GONE);
        }
    }

    private void toggleLoadMoreView(boolean isLoadMore) {
        if (!hasLoadMoreView()) {
            return;
        }
        if (isLoadMore) {
            mLoadMoreView.setVisibility(View.VISIBLE);
        } else {
            mLoadMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns -1 for an empty array or all-negative values. A caller then compares -1 + 1 = 0
     * against the item count.
     */
    private int getBiggestNumber(int[] numbers) {
        int biggestNumber;
        if (numbers.length == 0) {
            biggestNumber = -1;
        } else {
            biggestNumber = -1;
            for (int number : numbers) {
                if (number > biggestNumber) {
                    biggestNumber = number;
                }
            }
        }
        return biggestNumber;
    }
}
