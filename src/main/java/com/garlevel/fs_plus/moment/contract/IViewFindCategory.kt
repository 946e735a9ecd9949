/*
 * Paged callbacks for find-category tag items, with a loading toggle and a subscription-change
 * notice.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem

interface IViewFindCategory : IViewAppBase {

    /**
     * The refresh parameter is named sortedItems; the load-more items have no such name.
     */
    fun onRefreshData(sortedItems: List<IFindCategoryTagItem>)

    fun onLoadMoreData(items: List<IFindCategoryTagItem>)

    fun onLoadDataComplete()

    fun onNoMoreData()

    fun showLoadingData(showing: Boolean)

    /**
     * Takes the Int position of the item whose subscription changed.
     */
    fun onSubscribeChanged(position: Int)

}
