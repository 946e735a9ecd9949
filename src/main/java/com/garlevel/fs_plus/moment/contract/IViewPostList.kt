/*
 * Generic paged list callbacks that several views in this package extend, with the item type given
 * by T.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewPostList<T> : IViewAppBase  {

    fun onRefreshData(items: List<T>)

    fun onLoadMoreData(items: List<T>)

    fun onLoadDataComplete()

    fun onNoMoreData()

    /**
     * Takes the Int page that was loaded.
     */
    fun onPageLoad(page: Int)

    fun onRefreshComplete()

    /**
     * Takes the Int position of the item whose love state changed.
     */
    fun onLoveChanged(position: Int)

}
