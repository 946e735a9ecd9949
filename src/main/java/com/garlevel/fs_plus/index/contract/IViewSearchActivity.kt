/*
 * Contract for the search result page: callers toggle the refresh indicator, deliver the first
 * page or further pages, and then signal completion or the end of the data.
 */
package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.common.data.entity.IContentItem

/**
 * 搜索结果页
 */
interface IViewSearchActivity: IViewAppBase {

    fun onShowRefreshing(isShow: Boolean)

    /**
     * 刷新成功
     */
    fun onRefreshData(items: List<IContentItem>)

    /**
     * 加载更多成功
     */
    fun onLoadMoreData(items: List<IContentItem>)

    fun onLoadDataComplete()

    fun onNoMoreData()
}
