/*
 * Paged PostMsgModel callbacks with a refreshing toggle.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.PostMsgModel

interface IViewSystemMsgList : IViewAppBase {

    fun showRefreshing(show: Boolean)

    fun onRefreshData(items: List<PostMsgModel>)

    fun onLoadMoreData(items: List<PostMsgModel>)

    fun onLoadDataComplete()

    fun onNoMoreData()

}
