/*
 * Repeats the IContentItem paging callbacks of IViewPostList except onLoveChanged, but extends
 * IViewAppBase directly. Because of this, it cannot be used where an IViewPostList is expected.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.common.data.entity.IContentItem

interface IViewMyFindJournalistPosts : IViewAppBase {

    fun onRefreshData(items: List<IContentItem>)

    fun onLoadMoreData(items: List<IContentItem>)

    fun onLoadDataComplete()

    fun onNoMoreData()

    fun onPageLoad(page: Int)

    fun onRefreshComplete()

}
