/*
 * Loads the podcast home screen for its view: a combined first page of radio cards and a
 * subscription-category row, later card pages, a news list paged by a cursor, and subscribe
 * actions on category rows. Card filtering keeps only cards whose type is 1, 6 or 7, and each kept
 * card is wrapped in a BaseCardItem. News paging keeps state between calls in sno and specialSno.
 * getNewsList must be called with a page of 0 or less to start over, and later pages reuse the
 * cursor left by the previous response.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewPodCastMain
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.BaseCard
import com.garlevel.fs_plus.broadcast.data.entity.BaseCardItem
import com.garlevel.fs_plus.broadcast.data.entity.CommonResult
import com.garlevel.fs_plus.broadcast.data.entity.FmChannelListResp
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.io2main
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.entity.FoshanHaoItem
import com.garlevel.fs_plus.index.data.entity.FoshanHaoListItem
import com.garlevel.fs_plus.index.data.entity.ISearchItem
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.entity.TopicItem
import com.garlevel.fs_plus.model.CategoryDataInfo
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PodCastMainPresenter
constructor(private val indexModel: IIndexModel, private val model: IBroadcastModel) :
    RxBasePresenter<IViewPodCastMain>() {

    // Paging cursor taken from the last news item received. -1 means start from the beginning, and
    // both fields are sent with every news request.
    var sno: Int = -1
    var specialSno: Long = -1

    private val pageSize = 20

    // Zips the card request with the category request so the view gets one combined list. A failed
    // card request is replaced by an empty response, but a failed category request fails the whole
    // zip and reaches onFailure.
    fun firstLoadRadioListAndFSHao(chan_id: Int?, page: Int?, pcount: Int?, token: String?) {
        Observable.zip(model.getChannelItemList(chan_id, page, pcount).onErrorReturn {
            FmChannelListResp()
        },
            model.getFSHaoCategoryDatas(token),
            BiFunction<FmChannelListResp, CommonResult<CategoryDataInfo>, List<IContentItem>> { mFmChannelListResp, fshaoList ->
                val cards = ArrayList<BaseCard>()
                mFmChannelListResp.data!!.forEach {
                    if (it.type == 1)
                        cards.add(it)
                    if (it.type == 6)
                        cards.add(it)
                    if (it.type == 7 && !it.content.isNullOrEmpty())
                        cards.add(it)
                }
                val items = ArrayList<IContentItem>()
                cards.forEach {
                    items.add(BaseCardItem(it))
                }
                val fsHaoItemsModel = fshaoList.data.subscriptionCategories
                if (!fsHaoItemsModel.isNullOrEmpty()) {
                    val subscibes = ArrayList<IContentItem>()
                    fsHaoItemsModel.forEach {
                        subscibes.add(FoshanHaoItem(it))
                    }
                    // Foshan Hao row goes after the first card
                    items.add(1.coerceAtMost(items.size), FoshanHaoListItem(subscibes))
                }
                items
            }).compose(io2main()).subscribe(object : DataDisposeObserver<List<IContentItem>>(this) {
            override fun onNext(result: List<IContentItem>) {
                view.onListGet(result)
            }

            override fun onFailure(e: DataException) {
                view.onLoadFailed(e)
                view.onRefreshComplete()
            }
        })
    }

    // Fetches one more page of cards without the category row. Unlike the first load, a type 7
    // card here only needs non-null content, so empty content still passes.
    fun getRadiosList(chan_id: Int?, page: Int?, pcount: Int?) {
        model.getChannelItemList(chan_id, page, pcount).compose(io2main()).subscribe(object :
            DataDisposeObserver<FmChannelListResp>(this) {
            override fun onNext(t: FmChannelListResp) {
                val cards = ArrayList<BaseCard>()
                t.data!!.forEach {
                    if (it.type == 1)
                        cards.add(it)
                    if (it.type == 6)
                        cards.add(it)
                    if (it.type == 7 && it.content != null) {
                        cards.add(it)
                    }
                }
                val items = ArrayList<IContentItem>()
                cards.forEach {
                    items.add(BaseCardItem(it))
                }
                view.onListGet(items)
            }

            override fun onFailure(e: DataException) {
                view.onLoadFailed(e)
            }
        })
    }

    fun getNewsList(
        newsPage: Int?,
        home: Int?,
        cids: Int?,
        ctype: Int?,
        cpid: Int?,
        token: String?
    ) {
        // A page number of 0 or less resets the cursor so the request starts over.
        if (newsPage!! <= 0) {
            specialSno = -1
            sno = -1
        }
        model.getNewsList(home, cids, specialSno, sno, 0, pageSize, ctype, cpid, token).compose(io2main()).subscribe(object :
            DataDisposeObserver<List<NewsModel>>(this) {
            override fun onNext(t: List<NewsModel>) {
                // An empty page leaves the cursor unchanged, so repeating the call asks for the
                // same position again.
                if (t.isNotEmpty()) {
                    specialSno = t.last().specialSno
                    sno = t.last().sno
                }
                val items = ArrayList<ISearchItem>()
                t.forEach {
                    // Items whose extension type is 22 become TopicItem and all others become
                    // NewsItem. A null extension also falls to NewsItem.
                    if (it.newsPubExt?.type == 22)
                        items.add(TopicItem(it))
                    else
                        items.add(NewsItem(it))
                }
                view.onNewsListGet(items)
            }

            override fun onFailure(e: DataException) {
                view.onLoadFailed(e)
            }
        })
    }

    // Updates optimistically: the flag is set to 1 and the row redrawn before the request, and a
    // failure sets it back to 0 and redraws the row again. An already subscribed category only
    // redraws the row and sends no request.
    fun subscribeFoshanHao(token: String, category: CategoryModel, position: Int) {
        if (1 == category.isMemberSubscribe) {
            view.onFoshanHaoSubscribeChanged(position)
            return
        }
        category.isMemberSubscribe = 1
        view.onFoshanHaoSubscribeChanged(position)
        indexModel.subscribeFoshanHao(token, category).compose(io2main()).subscribe(object :
            DataDisposeObserver<Any>(this) {
            override fun onNext(t: Any) {
                view.onFoshanHaoSubscribeSuccess(category)
            }

            override fun onFailure(e: DataException?) {
                view.onLoadFailed(e)
                category.isMemberSubscribe = 0
                view.onFoshanHaoSubscribeChanged(position)
            }
        })
    }
}
