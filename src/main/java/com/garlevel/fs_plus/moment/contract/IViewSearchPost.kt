/*
 * Paged IContentItem search results with a refreshing toggle, love changes and category
 * subscription notices.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.common.data.entity.IContentItem

interface IViewSearchPost : IViewAppBase {

    fun showRefreshing(show: Boolean)

    fun onRefreshData(items: List<IContentItem>)

    fun onLoadMoreData(items: List<IContentItem>)

    fun onLoadDataComplete()

    fun onNoMoreData()

    fun onLoveChanged(position: Int)

    /**
     * Subscription changes for a moment category carry no position or id.
     */
    fun onMomentCategorySubscribeChanged()

}
