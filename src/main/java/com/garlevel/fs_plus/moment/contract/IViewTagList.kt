/*
 * Paged PostTagModel callbacks with a refreshing toggle and a subscription-change notice.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.PostTagModel

interface IViewTagList : IViewAppBase {

    fun showRefreshing(show: Boolean)

    fun onRefreshData(items: List<PostTagModel>)

    fun onLoadMoreData(items: List<PostTagModel>)

    fun onLoadDataComplete()

    fun onNoMoreData()

    /**
     * Takes the Int position of the tag whose subscription changed.
     */
    fun onSubscribeChanged(position: Int)

}
