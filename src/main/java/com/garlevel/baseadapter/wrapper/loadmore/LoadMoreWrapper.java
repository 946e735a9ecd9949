/*
 * Wraps a content adapter and appends one load-more row after its items, shown only while
 * useLoadMoreView holds. Binding a row near that slot calls the OnLoadMoreListener. The caller
 * then reports the result through loadMoreComplete, loadMoreEnd or loadMoreFailure, which set
 * mLoadMoreStatus and refresh the row. Positions pass through mDirection before being compared
 * with the row's slot. After a refresh or completed load, a delayed layout check can hold back
 * automatic loading while the items do not fill the screen.
 */
package com.garlevel.baseadapter.wrapper.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garlevel.baseadapter.ItemViewDelegate;
import com.garlevel.baseadapter.wrapper.DefaultSpanSize;
import com.garlevel.baseadapter.wrapper.IAdapterDirection;
import com.garlevel.baseadapter.wrapper.IChangeSpanSizeAdapter;
import com.garlevel.baseadapter.wrapper.ISpanSizeChange;
import com.garlevel.baseadapter.wrapper.OrderDirection;

public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IChangeSpanSizeAdapter {

    private static final String TAG = "LoadMoreWrapper";

    private final static boolean DEBUG = false;

    /**
     * This value must not clash with content view types, or those rows would be created with the
     * load-more layout.
     */
    private static final int TYPE_LOAD_MORE = 400000;

    /**
     * 加载更多状态
     */
    private int mLoadMoreStatus = LoadMoreStatus.COMPLETE;

    /**
     * 开启加载更多时，是否允许数据不满一页的时候，也可以开启自动加载{@link #mOnLoadMoreListener}
     */
    private boolean mEnableLoadMoreIfNotFullPage = false;

    /**
     * 开启加载更多
     */
    private boolean mEnableLoadMore = false;

    /**
     * A false mEndViewVisibility hides the row once END is reached; mEndViewVisibilityIfNotData
     * lets the END row show even when there is no content.
     */
    private boolean mEndViewVisibility = true;
    private boolean mEndViewVisibilityIfNotData = true;

    /**
     * 预加载个数，提前去加载更多数据
     */
    private int mPreLoadNum = 0;
    /**
     * 是否开启自动加载更多数据
     */
    private boolean mEnableLoadNext = true;
    /**
     * 加载更多监听回调
     */
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Supplies the layout and binding of the load-more row; without it, no row is shown.
     */
    private ItemViewDelegate<Integer> mLoadMoreDelegate;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> mContentAdapter;
    private final ISpanSizeChange mSpanChange;
    /**
     * Set only while attached; used to post the listener call and to read the layout manager for
     * the fill check.
     */
    private RecyclerView mRecyclerView;

    private IAdapterDirection mDirection;

    /**
     * 加载更多回调
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    public LoadMoreWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        mContentAdapter = adapter;
        mDirection = new OrderDirection(this);

        mSpanChange = new DefaultSpanSize();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContentAdapter.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        if (mSpanChange != null) {
            mSpanChange.onAttachedToRecyclerView(recyclerView, this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Once this is null, autoLoadMore calls the listener directly and the fill check returns
        // early.
        mRecyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mContentAdapter.onViewAttachedToWindow(holder);
        if (mSpanChange != null) {
            mSpanChange.onViewAttachedToWindow(holder, this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_LOAD_MORE == viewType) {
            // This branch is only reached while the row is shown, which requires a delegate;
            // attachToRoot is false because RecyclerView attaches the view itself.
            View contentView = LayoutInflater.from(parent.getContext())
                    .inflate(mLoadMoreDelegate.getItemViewLayoutId(), parent, false);

            return mLoadMoreDelegate.createViewHolder(contentView);
        }
        return mContentAdapter.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // autoLoadMore runs on every bind, so binding rows near the end is what triggers loading.
        int realPosition = mDirection.getDataPosition(position);
        // 尝试检测是否自动加载更多
        autoLoadMore(realPosition);
        if (TYPE_LOAD_MORE == holder.getItemViewType()) {
            // The load-more holder is bound with the current status, not a content item, and with
            // the unmapped position.
            mLoadMoreDelegate.updateItem(holder, mLoadMoreStatus, position);
        } else {
            mContentAdapter.onBindViewHolder(holder, realPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int realPosition = mDirection.getDataPosition(position);
        if (realPosition == getLoadMoreViewPosition()) {
            return TYPE_LOAD_MORE;
        }
        return mContentAdapter.getItemViewType(realPosition);
    }

    @Override
    public int getItemCount() {
        // The count is the content count plus one while the load-more row is shown.
        return getContentCount() + getLoadMoreCount();
    }

    @Override
    public boolean gridLayoutNeedFullSpan(int position) {
        int realPosition = mDirection.getDataPosition(position);
        return realPosition == getLoadMoreViewPosition();
    }

    @Override
    public boolean staggeredGridLayoutNeedFullSpan(RecyclerView.ViewHolder holder) {
        return TYPE_LOAD_MORE == holder.getItemViewType();
    }

    /**
     * 全局刷新，，重置加载更多
     */
    public void notifyDataRefresh() {
        // 重置加载更多状态
        resetLoadMore();

        // 刷新数据
        notifyDataSetChanged();
        // 由于notifyItemChanged刷新"底部加载更多"时当前视图尚未更新，需延迟后执行检测
        checkDisableLoadMoreIfNotFullPage();
    }

    /**
     * 局部刷新，，下方加载更多
     * @param newItemCount 新添加数据的个数
     */
    public void notifyDataLoadMore(int newItemCount) {
        // The content adapter must already hold the new items; with 20 old and 10 new, content is
        // 30 and the inserted range is 20 to 29.
        notifyItemRangeInserted(getContentCount() - newItemCount, newItemCount);
        // 新添加的数据即为全部数据时，需刷新全局
        if (getContentCount() == newItemCount) {
            // If the new items are the whole content, the list was empty, so the load-more row may
            // have just appeared as well; a full refresh covers it.
            notifyDataSetChanged();
        }
    }

    public void setLoadMoreDelegate(ItemViewDelegate<Integer> loadMoreDelegate) {
        mLoadMoreDelegate = loadMoreDelegate;
    }

    /**
     * 设置加载更多监听，会重置{@link #mEnableLoadMore}为开启状态
     * @param onLoadMoreListener 加载更多监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
        // Setting a listener also enables loading, which may insert the row at once.
        setEnableLoadMore(true);
    }

    /**
     * 设置当数据集不足一页时，是否显示"加载更多视图"且触发自动回调{@link #mOnLoadMoreListener}
     * @param enable 默认为false
     */
    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        mEnableLoadMoreIfNotFullPage = enable;
    }

    /**
     * 是否启用加载更多功能
     */
    public void setEnableLoadMore(boolean enable) {
        // The row's presence is compared before and after the change, so an insert or removal is
        // notified only when it actually flips.
        boolean hasLoadMoreView = useLoadMoreView();
        mEnableLoadMore = enable;
        boolean nowLoadMoreView = useLoadMoreView();

        if (hasLoadMoreView == nowLoadMoreView) {
            return;
        }

        if (nowLoadMoreView) {
            // A newly shown row starts in COMPLETE so that it can trigger loading.
            mLoadMoreStatus = LoadMoreStatus.COMPLETE;
            notifyItemInserted(getLoadMoreViewPosition());
        } else {
            notifyItemRemoved(getLoadMoreViewPosition());
        }
    }

    public void setPreLoadNum(int preLoadNum) {
        // Negative values are clamped to 0, which means only binding the load-more row itself
        // triggers a load.
        mPreLoadNum = Math.max(preLoadNum, 0);
    }

    public void loadMoreComplete() {
        mLoadMoreStatus = LoadMoreStatus.COMPLETE;

        if (!useLoadMoreView()) {
            return;
        }
        // This refresh is skipped when the row is hidden.
        notifyItemChanged(getLoadMoreViewPosition());

        // 若还有下一页需要加载, 由于notifyItemChanged刷新"底部加载更多"时当前视图尚未更新, 需要延迟后执行检测
        checkDisableLoadMoreIfNotFullPage();
    }

    /**
     * 全部加载完成，并显示"加载到底"视图
     */
    public void loadMoreEnd() {
        loadMoreEnd(true);
    }

    /**
     * 加载完所有"加载更多"操作
     * @param endViewVisibility true显示"加载到底"提示界面，false移除"加载更多"视图
     */
    public void loadMoreEnd(boolean endViewVisibility) {
        mLoadMoreStatus = LoadMoreStatus.END;

        if (!useLoadMoreView()) {
            return;
        }

        // The flag is stored only after the useLoadMoreView check. Storing false first would make
        // that check fail, and the removal would never be notified.
        mEndViewVisibility = endViewVisibility;
        if (endViewVisibility) {
            notifyItemChanged(getLoadMoreViewPosition());
        } else {
            notifyItemRemoved(getLoadMoreViewPosition());
        }
    }

    /**
     * 加载失败
     */
    public void loadMoreFailure() {
        mLoadMoreStatus = LoadMoreStatus.FAILURE;

        if (!useLoadMoreView()) {
            return;
        }
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public int getContentCount() {
        return mContentAdapter != null ? mContentAdapter.getItemCount() : 0;
    }
    private int getLoadMoreViewPosition() {
        // The row's slot is the content count, mapped through mDirection like every bound
        // position.
        return mDirection.getDataPosition(getContentCount());
    }

    private int getLoadMoreCount() {
        return useLoadMoreView() ? 1 : 0;
    }

    /**
     * The row needs a listener, an enabled flag and a delegate. With no content and status
     * COMPLETE it stays hidden; with status END and mEndViewVisibilityIfNotData it shows even when
     * the list is empty.
     */
    private boolean useLoadMoreView() {

        boolean useLoadMoreView = false;

        if (mOnLoadMoreListener != null && mEnableLoadMore && mLoadMoreDelegate != null) {

            if (LoadMoreStatus.END == mLoadMoreStatus && !mEndViewVisibility) {
                return false;
            }

            if (getContentCount() > 0 ||
                    (LoadMoreStatus.END == mLoadMoreStatus && mEndViewVisibilityIfNotData)) {
                useLoadMoreView = true;
            }
        }

        return useLoadMoreView;
    }

    private void autoLoadMore(int position) {
        if (!useLoadMoreView()) {
            return;
        }

        // Only COMPLETE can start a load, so rows in LOADING, END or FAILURE never retrigger it.
        if (LoadMoreStatus.COMPLETE != mLoadMoreStatus) {
            return;
        }

        // If mDirection leaves positions unchanged, 20 items with mPreLoadNum 3 put the row at 20,
        // and binding positions 17 to 20 triggers loading.
        if (Math.abs(position - getLoadMoreViewPosition()) > mPreLoadNum) {
            return;
        }

        // The fill check clears this flag while the items may not fill the screen.
        if (!mEnableLoadNext) {
            return;
        }
        // Setting LOADING before calling out stops later binds from calling the listener again
        // until the status returns to COMPLETE.
        mLoadMoreStatus = LoadMoreStatus.LOADING;

        // Posting defers the listener until after the current bind pass. The listener field is
        // read again when the post runs, because it may have changed by then.
        if (mRecyclerView != null) {
            // 通过post在下一帧回调
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            });
            return;
        }
        mOnLoadMoreListener.onLoadMore();
    }

    /**
     * 更新或第一次加载时，检测当前列表是否不足一页，如数据过少时调整是否可以继续加载更多
     */
    private void checkDisableLoadMoreIfNotFullPage() {
        // The check is skipped entirely when loading is allowed on a short list.
        if (mEnableLoadMoreIfNotFullPage) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        // 先禁止加载更多，延迟检测满一页后再开启
        mEnableLoadNext = false;

        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too. The 50 ms
        // delay lets the check read the layout after the pending update.
        if (manager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFullScreen(linearLayoutManager)) {
                        mEnableLoadNext = true;
                    }
                }
            }, 50L);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager =
                    (StaggeredGridLayoutManager) manager;

            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] positions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager
                            .findLastCompletelyVisibleItemPositions(positions);
                    // The highest fully visible position plus one equals the item count only when
                    // the last row is fully visible. In that case mEnableLoadNext stays false.
                    int pos = getBiggestNumber(positions) + 1;
                    if (pos != getItemCount()) {
                        mEnableLoadNext = true;
                    }
                }
            }, 50L);
        }
    }

    private boolean isFullScreen(LinearLayoutManager layoutManager) {
        // The screen counts as not full only when every row, from first to last, is completely
        // visible. For example, with 5 items, first 0 and last 4, the result is false, so loading
        // stays disabled.
        return layoutManager.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
                || layoutManager.findFirstCompletelyVisibleItemPosition() != 0;

    }

    private int getBiggestNumber(int[] result) {
        // -1 equals RecyclerView.NO_POSITION, so an empty array or all-NO_POSITION entries give
        // -1, and the caller then compares 0 with the item count.
        if (result.length == 0) {
            return -1;
        }
        int biggest = -1;
        for (int length = result.length, i = 0; i < length; i++) {
            if (biggest < result[i]) {
                biggest = result[i];
            }
        }
        return biggest;
    }

    private void resetLoadMore() {
        if (mOnLoadMoreListener == null) {
            return;
        }

        // Enabling first may notify an inserted row while the old status still applies. The full
        // refresh that notifyDataRefresh sends next covers a row that appears only once the status
        // and end flag are reset.
        setEnableLoadMore(true);
        mLoadMoreStatus = LoadMoreStatus.COMPLETE;
        mEndViewVisibility = true;
    }



}
