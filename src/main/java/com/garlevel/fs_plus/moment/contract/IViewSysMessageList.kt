/*
 * Contract for a paged system-message list view: the presenter toggles the pull-to-refresh
 * indicator, replaces or appends pages of messages, and signals end-of-list or that a load is
 * complete.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.PostMsgModel

interface IViewSysMessageList : IViewAppBase {

    /**
     * 显示下拉刷新状态
     */
    fun showRefreshing(show: Boolean)

    /**
     * 刷新数据
     */
    fun onRefreshData(data: List<PostMsgModel>)

    /**
     * 显示更多数据
     */
    fun onLoadMoreData(data: List<PostMsgModel>)

    /**
     * 没有更多数据
     */
    fun onNoMoreData()

    /**
     * 数据加载完成
     */
    fun onLoadDataComplete()

}
