/*
 * View callbacks for a sub-channel screen: refresh and load completion, end of data, and the
 * fetched content list passed as an ArrayList.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.BaseContent
import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewPodSubChannel : IViewAppBase {
    fun onRefreshComplete()

    fun onLoadDataComplete()

    fun onNoMoreData()

    fun onContentListGet(items: ArrayList<BaseContent>)
}
