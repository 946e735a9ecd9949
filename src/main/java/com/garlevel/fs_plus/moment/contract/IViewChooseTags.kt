/*
 * Paged callbacks for PostTagModel lists, plus a callback when a tag is added.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.PostTagModel

interface IViewChooseTags : IViewAppBase {

    fun onRefreshData(items: List<PostTagModel>)

    fun onLoadMoreData(items: List<PostTagModel>)

    /**
     * Receives the added PostTagModel on its own, apart from the paged refresh and load-more
     * lists.
     */
    fun onAddSuccess(tag: PostTagModel)

    fun onLoadDataComplete()

    fun onNoMoreData()

}
