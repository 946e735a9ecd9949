/*
 * Paged PosterModel callbacks with a refreshing toggle and a subscription-change notice.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.PosterModel

interface IViewPosterList : IViewAppBase {

    fun showRefreshing(show: Boolean)

    fun onRefreshData(items: List<PosterModel>)

    fun onLoadMoreData(items: List<PosterModel>)

    fun onLoadDataComplete()

    fun onNoMoreData()

    /**
     * Takes the Int position of the poster whose subscription changed.
     */
    fun onSubscribeChanged(position: Int)

}
