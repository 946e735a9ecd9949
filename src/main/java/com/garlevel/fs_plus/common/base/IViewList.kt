package com.garlevel.fs_plus.common.base

interface IViewList<T> : IViewAppBase {

    fun onShowRefreshing(show: Boolean)

    /**
     * Refresh and load-more deliver items separately.
     */
    fun onRefreshData(items: List<T>)

    fun onLoadMoreData(items: List<T>)

    fun onLoadDataComplete()

    fun onNoMoreData()
}
