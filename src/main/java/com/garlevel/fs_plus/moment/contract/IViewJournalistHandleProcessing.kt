/*
 * Callbacks for handling a news item: a loading toggle, empty content, success, and the outcomes
 * of the news lookup.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.moment.data.entity.NewsItem

interface IViewJournalistHandleProcessing : IViewAppBase {

    fun showLoadingNews(showing: Boolean)

    fun onContentEmpty()

    fun onHandleSuccess()

    /**
     * A found item, not found and empty are three separate outcomes of the news lookup.
     */
    fun onNewsInfo(item: NewsItem)

    fun onNewsNotFound()

    fun onNewsEmpty()

}
