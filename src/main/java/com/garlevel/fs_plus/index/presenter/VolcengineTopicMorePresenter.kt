/*
 * Pages through the news list of one topic card and hands each page to the view on the main
 * thread, with every raw entry wrapped in a NewsItem. refreshData starts again from page 1 and
 * drives the refreshing indicator. loadMore asks for the page after the last one that loaded. The
 * page counter is the only state the two methods share, and both read and write it.
 */
package com.garlevel.fs_plus.index.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.index.contract.IViewVolcengineTopicMore
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.entity.TopicCardInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class VolcengineTopicMorePresenter(private val model: IIndexModel) :
    RxBasePresenter<IViewVolcengineTopicMore>() {

    /**
     * This is the last page that loaded successfully. Because it starts at 1, a loadMore call made
     * before any refresh asks for page 2.
     */
    private var page = 1

    fun refreshData(topicCardInfo: TopicCardInfo?) {
        val topicId = topicCardInfo?.topicId
        val cardId = topicCardInfo?.cardId
        // The request needs both ids, so if either is null or empty the call does nothing and the
        // view gets no callback.
        if (topicId.isNullOrEmpty() || cardId.isNullOrEmpty()) {
            return
        }
        page = 1
        model.getVolcengineCardNewsList(topicId, cardId, page)
            .map { result ->
                return@map result.map { item -> NewsItem(item) }
            }.compose(RxTransformer.io2main())
            .doOnSubscribe {
                // The indicator is turned on at subscription and turned off in doFinally, so it
                // clears after success, failure or disposal.
                view.onShowRefreshing(true)
            }.doFinally {
                view.onShowRefreshing(false)
            }.subscribe(object : DataDisposeObserver<List<IContentItem>>(this) {
                override fun onNext(result: List<IContentItem>) {
                    page = 1
                    view.onRefreshData(result)
                    // The list is replaced first, and then an empty first page is reported as
                    // having no more data.
                    if (result.isEmpty()) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore(topicCardInfo: TopicCardInfo?) {
        val topicId = topicCardInfo?.topicId
        val cardId = topicCardInfo?.cardId
        if (topicId.isNullOrEmpty() || cardId.isNullOrEmpty()) {
            return
        }
        // The page only advances once the next page has been loaded
        val nextPage = page + 1
        // For example, with page 3 this requests page 4. The counter only becomes 4 in onNext, so
        // a failed load asks for page 4 again next time.
        model.getVolcengineCardNewsList(topicId, cardId, nextPage)
            .map { result ->
                return@map result.map { item -> NewsItem(item) }
            }.compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<IContentItem>>(this) {
                override fun onNext(result: List<IContentItem>) {
                    page = nextPage
                    view.onLoadMoreData(result)
                    // An empty page still moves the counter forward, and the view is told there is
                    // no more data instead of being told the load completed.
                    if (result.isEmpty()) {
                        view.onNoMoreData()
                    } else view.onLoadDataComplete()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // On failure the view receives the error and then also the completion call
                    // that a successful non-empty load gets.
                    view.onLoadDataComplete()
                }
            })
    }
}
