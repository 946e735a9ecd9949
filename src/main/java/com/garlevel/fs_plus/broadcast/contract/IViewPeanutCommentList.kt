/*
 * View callbacks for a paged comment list: refresh and load-more results, completion and
 * end-of-data signals, the total count, a nullable toast message and the position of a changed
 * row.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.PeanutComment
import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewPeanutCommentList : IViewAppBase {
    fun showingRefresh(show: Boolean)

    fun onRefreshGet(items: List<PeanutComment>)

    fun onLoadMoreGet(items: List<PeanutComment>)

    fun onLoadDataComplete()

    fun onNoMoreData()

    fun onTotalGet(total: Int)

    fun onToastMsg(msg: String?)

    fun onLoveChanged(position: Int)
}
