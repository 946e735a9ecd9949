/*
 * View callbacks for the podcast main screen: a paged content list with completion and end-of-data
 * signals, a separate news list, and subscription results given as the subscribed item or a row
 * position.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.CategoryModel

interface IViewPodCastMain : IViewAppBase {
    fun onListGet(items: List<IContentItem>)

    fun onLoadDataComplete()

    fun onNoMoreData()

    fun onRefreshComplete()

    fun onNewsListGet(items: List<IContentItem>)

    fun onFoshanHaoSubscribeSuccess(item: CategoryModel)

    fun onFoshanHaoSubscribeChanged(position: Int)
}
