/*
 * Builds a paged, per-category content feed and handles reactions on its items. refreshData and
 * loadMoreData fetch module lists from the index model, convertData turns them into display items,
 * and the results go to the view. The page counter is shared by those two methods, so a refresh
 * can change the page while a load-more request is still running. lovePost, loveNews and voteNews
 * share loveMap as a set of per-item locks, so a repeated tap on the same item is ignored until
 * its request finishes.
 */
package com.garlevel.fs_plus.index.presenter

import androidx.collection.ArrayMap
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.index.contract.IViewDynamicFeed
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.entity.ActivityItem
import com.garlevel.fs_plus.index.data.entity.HotSearchItem
import com.garlevel.fs_plus.index.data.entity.HotSearchList
import com.garlevel.fs_plus.index.data.entity.HotTalkItem
import com.garlevel.fs_plus.index.data.entity.NewsCategoryAds
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.util.toActivityInfo
import com.garlevel.fs_plus.index.data.util.toAdInfo
import com.garlevel.fs_plus.index.data.util.toCommonNews
import com.garlevel.fs_plus.index.data.util.toVoteNews
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.VoteExtModel
import com.garlevel.fs_plus.model.config.ModuleModel
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.toPostModel
import com.garlevel.fs_plus.moment.data.toTagList
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.data.entity.TagListItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class DynamicFeedPresenter(
    private val timelineModel: ITimelineModel,
    private val model: IIndexModel
) :
    RxBasePresenter<IViewDynamicFeed>() {

    /**
     * Page number of the last page requested or loaded; it starts at 1, refreshData resets it to 1
     * and loadMoreData moves it forward by one.
     */
    var page = 1

    fun refreshData(canRecommend: Boolean, categoryModel: CategoryModel) {
        // The first page is always requested with page 1, whatever was loaded before.
        page = 1
        model.getRecommendAIList(categoryModel.id.toString(), canRecommend, page)
            .map { convertData(it) }
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onShowRefreshing(true) }
            .doFinally { view.onShowRefreshing(false) }
            .subscribe(object : DataDisposeObserver<List<IContentItem>>(this) {
                override fun onNext(result: List<IContentItem>) {
                    // Set again on success because a load-more started during this refresh may
                    // have moved the counter past 1.
                    page = 1
                    view.onRefreshData(result)
                    if (result.isEmpty()) {
                        // An empty first page tells the view there is nothing more to load.
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMoreData(canRecommend: Boolean, categoryModel: CategoryModel) {
        // The page is advanced before the request is sent, so the request asks for the next page.
        // If the request fails, `page` is set back so a retry asks for the same page.
        val page = page + 1
        this.page = page
        model.getRecommendAIList(categoryModel.id.toString(), canRecommend, page)
            .map { convertData(it) }
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<IContentItem>>(this) {
                override fun onNext(result: List<IContentItem>) {
                    // Writes the page this request asked for, so the counter matches the data the
                    // view now shows.
                    this@DynamicFeedPresenter.page = page
                    view.onLoadMoreData(result)
                    if (result.isEmpty()) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    // The page is only rolled back if nothing else changed it meanwhile. For
                    // example, the counter goes from 3 to 4 and the request fails, so it goes back
                    // to 3. If a refresh reset it to 1 in between, it stays at 1.
                    if (this@DynamicFeedPresenter.page == page) {
                        this@DynamicFeedPresenter.page = page - 1
                    }
                    view.onLoadFailed(e)
                    // Sent on failure too, so the view can end its loading state.
                    view.onLoadDataComplete()
                }
            })
    }

    /**
     * 获取浮动广告
     */
    fun loadAdvertisement(categoryModel: CategoryModel) {
        model.getNewsCategoryAds(categoryModel)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<NewsCategoryAds>(this) {
                override fun onNext(t: NewsCategoryAds) {
                    // rightFloating may be null. In that case the view gets null, not an empty
                    // list.
                    view.onFloatAdGet(t.rightFloating?.map { AdBannerInfo(it) })
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * Keys are "post-", "news-" or "vote-" plus an item id. Only the presence of a key is checked,
     * and the stored value is never read. Each key is removed in the request's doFinally.
     */
    private val loveMap = ArrayMap<String, Any>()
    fun lovePost(token: String, position: Int, post: PostModel) {
        // Posts that are already loved return here, so newLove below is always true and the count
        // only goes up.
        if (post.isLoveState) return
        val lockKey = "post-${post.id}"
        if (loveMap.containsKey(lockKey)) {
            return
        } else {
            loveMap[lockKey] = post
        }
        val oldLove = post.isLoveState
        val realCount = post.loveCount
        val newLove = !oldLove
        // The count changes before the request is sent, so the view shows it at once. A negative
        // count is left as it is. For example, loveCount 5 becomes 6, and if the request fails it
        // goes back to 5.
        if (post.loveCount >= 0) {
            post.loveCount += if (newLove) 1 else -1
        }
        post.isLoveState = newLove
        view.onLoveChanged(position)
        timelineModel.timelinePostLove(token, post.id, newLove)
            .compose(RxTransformer.io2main())
            .doFinally {
                loveMap.remove(lockKey)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // Puts back the state and count saved before the change, then redraws the same
                    // position.
                    post.isLoveState = oldLove
                    post.loveCount = realCount
                    view.onLoveChanged(position)
                }

                override fun onNext(t: Any) {
                }
            })
    }

    fun loveNews(token: String?, deviceId: String?, position: Int, news: NewsModel) {
        // A news item needs a non-empty dataId or a non-zero id, or nothing happens.
        if (news.dataId.isNullOrEmpty() && news.id == 0) return
        // The lock key uses dataId if there is one and the numeric id otherwise. For example, a
        // dataId of "ab" gives "news-ab", and an empty dataId with id 12 gives "news-12".
        val idTag = if (news.dataId.isNullOrEmpty()) "${news.id}" else news.dataId
        val lockKey = "news-${idTag}"
        // News without newsPubExt has no count to update, so it returns before any lock is taken.
        val newsPubExt = news.newsPubExt ?: return
        //锁定
        if (loveMap.containsKey(lockKey)) {
            return
        } else {
            loveMap[lockKey] = news
        }
        val oldLove = news.isSupported
        val realCount = newsPubExt.lovecount
        if (news.isSupported) {
            //已经点过赞，不操作
            return
        }
        val newLove = !oldLove
        // Same update-first pattern as lovePost: the count goes up by one now and is put back in
        // onFailure.
        if (newsPubExt.lovecount >= 0) {
            newsPubExt.lovecount += if (newLove) 1 else -1
        }
        news.isSupported = newLove
        view.onLoveChanged(position)
        model.postNewsLove(token, deviceId, news)
            .compose(RxTransformer.io2main())
            .doFinally {
                loveMap.remove(lockKey)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    news.isSupported = oldLove
                    newsPubExt.lovecount = realCount
                    view.onLoveChanged(position)
                }

                override fun onNext(t: Any) {
                }
            })
    }

    fun voteNews(token: String, choose: VoteExtModel, position: Int) {
        // Both the choice id and its vote id must be present, and a choice that has already been
        // voted is skipped.
        if (choose.id.isNullOrEmpty()) return
        if (choose.voteid.isNullOrEmpty() || choose.isVoted) return
        val lockKey = "vote-${choose.voteid}"
        if (loveMap.containsKey(lockKey)) return
        loveMap[lockKey] = choose
        // There is no change before the request. The count and vote state change only after the
        // server accepts the vote.
        model.postNewsVote(token, choose)
            .compose(RxTransformer.io2main())
            .doFinally {
                loveMap.remove(lockKey)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    // Adds one vote to this choice only. voteState 1 marks it as voted for the
                    // view.
                    choose.count++
                    choose.voteState = 1
                    view.onVoteChanged(position)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * Each module gives at most one display item. Modules with empty basicData, or with a type
     * other than 70 to 76, are dropped. For example, modules of type 70 with two entries, type 99,
     * and type 76 with ten entries give a NewsItem for the first entry and a HotSearchList of six
     * items.
     */
    private fun convertData(list: List<ModuleModel>): List<IContentItem> {
        val result = ArrayList<IContentItem>()
        list.forEach { module ->
            if (module.basicData.isNullOrEmpty()) {
                return@forEach
            }
            when (module.type) {
                70 -> {
                    // Only the first basicData entry is used for this module type. Types 71, 73,
                    // 74 and 75 do the same.
                    val entity = module.basicData[0]
                    val news = toCommonNews(entity, -1)
                    result.add(NewsItem(news))
                }
                71 -> {
                    val entity = module.basicData[0]
                    val post = entity.toPostModel()
                    result.add(PostItem(post, -1))
                }
                72 -> {
                    // Keeps at most the first six tags.
                    val tagList = module.toTagList().take(6)
                    result.add(TagListItem(null, tagList, -1))
                }
                73 -> {
                    val entity = module.basicData[0]
                    val news = toVoteNews(entity)
                    result.add(HotTalkItem(news))
                }
                74 -> {
                    val entity = module.basicData[0]
                    val activity = entity.toActivityInfo()
                    result.add(ActivityItem(activity, true))
                }
                75 -> {
                    val entity = module.basicData[0]
                    val ad = entity.toAdInfo()
                    result.add(AdItem(ad, -1))
                }
                76 -> {
                    // Keeps at most six entries, each made from the entry's id and showTitle.
                    val itemList = module.basicData.take(6).map {
                        HotSearchItem(it.id.toString(), it.showTitle)
                    }
                    result.add(HotSearchList(itemList))
                }
            }
        }
        // The output keeps the order of the input modules.
        return result
    }
}
