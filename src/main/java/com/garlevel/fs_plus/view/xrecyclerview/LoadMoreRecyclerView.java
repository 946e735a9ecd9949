/*
 * Watches finger-up scrolling and calls the LoadMoreListener once the adapter's last item is
 * visible. One flag gates the call: onScrolled sets it before calling the listener, and only
 * resetStatus clears it. The owner therefore has to call resetStatus after each page it loads.
 */
package com.garlevel.fs_plus.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garlevel.fs_plus.model.interfaces.LoadMoreListener;

/**
 * RecyclerView that asks for the next page once the user scrolls the last row into view. After
 * one request it stays quiet until resetStatus is called, so a page that brings nothing in ends
 * the loading.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private LoadMoreListener mLoadMoreListener;
    /**
     * True from the call to onLoadMore until resetStatus.
     */
    private boolean isLoading = false;

    public LoadMoreRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /** Allows the next load-more request. */
    public void resetStatus() {
        isLoading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A layout pass reports dy = 0 and is ignored, so a list too short to scroll never
        // triggers a request.
        if (dy <= 0 || isLoading || mLoadMoreListener == null || getAdapter() == null) {
            return;
        }
        int itemCount = getAdapter().getItemCount();
        // Example: with 20 items, the request fires once the last visible position is 19.
        if (itemCount > 0 && lastVisiblePosition() >= itemCount - 1) {
            isLoading = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the largest is the list's
            // last visible row. With no spans or another layout manager the result is NO_POSITION,
            // which never reaches itemCount - 1.
            int max = NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, p);
            }
            return max;
        }
        return NO_POSITION;
    }
}
