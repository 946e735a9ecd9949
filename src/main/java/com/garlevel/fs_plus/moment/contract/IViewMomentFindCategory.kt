/*
 * View callbacks for a paged list of find category tag items: a loading flag, refresh results with
 * toast text, appended pages and an end signal.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem

interface IViewMomentFindCategory : IViewAppBase {
    fun showLoadingData(show: Boolean)
    fun onLoadDataComplete()
    fun onNoMoreData()
    fun onRefreshData(toast: String, list: List<IFindCategoryTagItem>)
    fun onLoadMoreData(list: List<IFindCategoryTagItem>)
    /**
     * Receives the list position whose subscription state changed.
     */
    fun onSubscribeChanged(pos: Int)
}
