package com.teltelix.lib.easyrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down refresh around a scrolling child, and (in LoadModel.COMMON_MODEL) load-more when
 * the child is scrolled on past its end.
 */
public class EasyRefreshLayout extends SwipeRefreshLayout {

    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }

    private EasyEvent easyEvent;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private boolean loadingMore;

    public EasyRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (easyEvent != null) {
                    easyEvent.onRefreshing();
                }
            }
        });
    }

    public void addEasyEvent(EasyEvent event) {
        this.easyEvent = event;
    }

    public void setLoadMoreModel(LoadModel model) {
        this.loadModel = model == null ? LoadModel.NONE : model;
    }

    /**
     * Shows the refresh indicator and asks for a refresh, as a pull would.
     */
    public void autoRefresh() {
        setRefreshing(true);
        if (easyEvent != null) {
            easyEvent.onRefreshing();
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    /**
     * Ends a load-more, so that the next scroll past the end asks again.
     */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Scrolling down that the child could not take means its end is reached.
        if (dyUnconsumed > 0 && loadModel == LoadModel.COMMON_MODEL && !loadingMore
                && !isRefreshing() && easyEvent != null) {
            loadingMore = true;
            easyEvent.onLoadMore();
        }
    }
}
