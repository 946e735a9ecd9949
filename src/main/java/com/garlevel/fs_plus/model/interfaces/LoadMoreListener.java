/*
 * Callback interface with a single no-argument method, onLoadMore, that returns nothing.
 */
package com.garlevel.fs_plus.model.interfaces;

/**
 * 加载更多的接口
 */
public interface LoadMoreListener {

    public void onLoadMore();
}
