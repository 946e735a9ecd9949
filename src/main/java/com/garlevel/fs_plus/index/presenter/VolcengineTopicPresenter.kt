/*
 * Fetches one topic's detail and turns it into tab titles and the flat list of items the topic
 * screen shows. loadTopicInfo runs the request off the main thread and wraps it in the loading
 * indicator. On success it first sends the view the titles and then the list built by convertData.
 * That list is a header followed by one card item per topic card, and each card previews at most
 * three news entries.
 */
package com.garlevel.fs_plus.index.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.index.contract.IViewVolcengineTopic
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.entity.TopicCardInfo
import com.garlevel.fs_plus.index.data.entity.TopicCardItem
import com.garlevel.fs_plus.index.data.entity.TopicDetailHeadItem
import com.garlevel.fs_plus.model.TopicNewsModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class VolcengineTopicPresenter(private val model: IIndexModel) :
    RxBasePresenter<IViewVolcengineTopic>() {

    fun loadTopicInfo(topicId: String?) {
        if (topicId.isNullOrEmpty()) {
            return
        }
        model.getVolcengineTopicDetail(topicId)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoading(true)
            }
            .doFinally {
                view.showLoading(false)
            }.subscribe(object : DataDisposeObserver<TopicNewsModel>(this) {
                override fun onNext(t: TopicNewsModel) {
                    // The titles are the card titles in card order. The list is null when
                    // topicCards is null.
                    view.onTopicTabGet(t,t.topicCards?.map { item -> item.title })
                    view.onTopicCardItems(convertData(t))
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)

                }
            })
    }

    internal fun convertData(item: TopicNewsModel): List<IContentItem> {
        val ret = ArrayList<IContentItem>()
        val topicCards = item.topicCards
        // With no cards the result is empty, so the header is left out as well.
        if (topicCards.isNullOrEmpty()) {
            return ret
        }
        ret.add(TopicDetailHeadItem(item))
        topicCards.forEach { card ->
            val hasMore = (card.topicCardNews?.size ?: 0) > 3
            val cardNews = card.topicCardNews?.take(3)?.map { it -> NewsItem(it.news) }
            // This carries the topic's dataId, the card's dataId and the card title into the card
            // item.
            val info = TopicCardInfo(item.dataId, card.dataId, card.title)
            ret.add(TopicCardItem(info, cardNews, hasMore))
        }
        return ret
    }
}
