/*
 * Runs the combined search screen and the actions taken on its results. searchAll fetches one
 * combined result, which convertToSearchItems flattens into a single list of view items that the
 * view gets whole. Liking a post and subscribing to a Foshan Hao change the model object and the
 * view first, then call the server, and put the old values back if the call fails. loveMap holds
 * the posts with a like request in flight so that repeat taps are dropped. Subscribing to a moment
 * category changes the matching categories in the shown posts only once the server call emits.
 */
package com.garlevel.fs_plus.index.presenter

import androidx.collection.SparseArrayCompat
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.index.contract.IViewSearchAll
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.SearchMoreType
import com.garlevel.fs_plus.index.data.entity.ActivityItem
import com.garlevel.fs_plus.index.data.entity.FoshanHaoItem
import com.garlevel.fs_plus.index.data.entity.FoshanHaoListItem
import com.garlevel.fs_plus.index.data.entity.MoreItem
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.entity.SearchAllResult
import com.garlevel.fs_plus.index.data.entity.SearchPaddingItem
import com.garlevel.fs_plus.index.data.entity.TopicItem
import com.garlevel.fs_plus.index.data.entity.VideoItem
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class SearchAllPresenter(
    private val indexModel: IIndexModel,
    private val timelineModel: ITimelineModel
) : RxBasePresenter<IViewSearchAll>() {
    /**
     * Keyed by post id. Each entry is removed in doFinally, whether the request succeeds or fails.
     */
    private val loveMap = SparseArrayCompat<PostModel>()

    fun searchAll(showRefresh: Boolean, keyword: String?) {
        if (keyword.isNullOrEmpty())
            return

        indexModel.searchAll(keyword)
            .compose(RxTransformer.io2main())
            .map {
                convertToSearchItems(it, keyword)
            }
            .doFinally {
                view.onShowRefreshing(false)
            }
            .doOnSubscribe {
                // The indicator is shown only for a user-started refresh, but doFinally always
                // hides it when the stream ends.
                if (showRefresh)
                    view.onShowRefreshing(true)
            }
            .subscribe(object : DataDisposeObserver<List<IContentItem>>(this) {
                override fun onNext(t: List<IContentItem>) {
                    view.onResultGet(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun subscribeMomentCategory(
        token: String,
        contentList: List<IContentItem>,
        category: TimelineCategoryModel
    ) {
        // The new state is the opposite of the given category's current state. The category object
        // itself is changed below only if one of the shown posts holds that same object.
        val isSubscribe = !category.isSubscribeState

        timelineModel.timelineCategorySubscribe(token, category, isSubscribe)
            .doOnNext {
                // Runs before the view callback. Every category in contentList with a matching id
                // is set to the new state, so a category shown under several posts changes
                // everywhere at once.
                contentList.forEach {
                    (it as? PostItem)?.post?.categories?.takeIf { it.isNotEmpty() }?.forEach {
                        if (it.id == category.id)
                            it.isSubscribeState = isSubscribe
                    }
                }
            }
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onMomentCategorySubscribeChanged()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun lovePost(token: String, position: Int, post: PostModel) {
        // A second tap while this post's request is still in flight is ignored.
        if (loveMap.containsKey(post.id))
            return

        loveMap.put(post.id, post)

        val oldState = post.isLoveState
        val oldCount = post.loveCount
        val isLove = !post.isLoveState
        // A negative count is left as it is while the state still flips, e.g. -1 stays -1. A count
        // of 5 becomes 6 when liking and 4 when unliking.
        if (post.loveCount >= 0)
            post.loveCount += if (isLove) 1 else -1
        post.isLoveState = isLove

        // The view is updated before the request is made, so the change shows at once.
        view.onLoveChanged(position)

        timelineModel.timelinePostLove(token, post.id, isLove)
            .compose(RxTransformer.io2main())
            .doFinally { loveMap.remove(post.id) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // Both saved values are restored, which undoes the change made before the
                    // request.
                    post.isLoveState = oldState
                    post.loveCount = oldCount
                    view.onLoveChanged(position)
                }
            })
    }

    fun subscribeFoshanHao(token: String, category: CategoryModel, position: Int) {
        // An already subscribed Foshan Hao only refreshes its row without a request. This method
        // only ever subscribes.
        if (1 == category.isMemberSubscribe) {
            view.onFoshanHaoSubscribeChanged(position)
            return
        }

        category.isMemberSubscribe = 1
        view.onFoshanHaoSubscribeChanged(position)

        indexModel.subscribeFoshanHao(token, category)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onFoshanHaoSubscribeSuccess(category)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // Undoes the value set before the request.
                    category.isMemberSubscribe = 0
                    view.onFoshanHaoSubscribeChanged(position)
                }
            })
    }

    /**
     * Sections come in the order activity, Foshan Hao, topic, video, news and post. Each section
     * is added only if its list is non-empty, and a padding item goes before every section except
     * the first one added.
     */
    private fun convertToSearchItems(
        origin: SearchAllResult,
        keyword: String
    ): MutableList<IContentItem> {
        val list = mutableListOf<IContentItem>()
        if (!origin.activityList.isNullOrEmpty()) {
            // Only the first activity is shown. With 3 activities the list gets
            // ActivityItem(first, false) and a MoreItem flagged true; with 1 it gets
            // ActivityItem(first, true) and a MoreItem flagged false.
            val onlyOneItem = origin.activityList.size < 2
            list.addAll(origin.activityList
                .take(1)
                .map { ActivityItem(it, onlyOneItem) })
            list.add(
                MoreItem(
                    SearchMoreType.TYPE_ACTIVITY,
                    keyword,
                    !onlyOneItem
                )
            )
        }
        if (!origin.foshanCategoryList.isNullOrEmpty()) {
            if (list.isNotEmpty())
                list.add(SearchPaddingItem())
            // 只显示前五个佛山号，超过五个时追加“更多”
            val tempList = mutableListOf<IContentItem>()
            tempList.addAll(
                origin.foshanCategoryList
                    .take(5)
                    .map { FoshanHaoItem(it) })
            // With 8 Foshan Hao entries the list gets 5 items plus a MoreItem, all wrapped in one
            // FoshanHaoListItem. With exactly 5 there is no MoreItem.
            if (origin.foshanCategoryList.size > 5)
                tempList.add(
                    MoreItem(
                        SearchMoreType.TYPE_FOSHAN_HAO,
                        keyword,
                        true
                    )
                )
            list.add(FoshanHaoListItem(tempList))
        }
        if (!origin.topicList.isNullOrEmpty()) {
            if (list.isNotEmpty())
                list.add(SearchPaddingItem())
            // 只显示前三个话题
            list.addAll(
               origin.topicList
                    .take(3)
                    .map { TopicItem(it) })
            // The topic MoreItem is always added; its flag is true only when there are more than 3
            // topics.
            list.add(
                MoreItem(
                    SearchMoreType.TYPE_TOPIC,
                    keyword,
                    origin.topicList.size > 3
                )
            )
        }
        if (!origin.videoList.isNullOrEmpty()) {
            if (list.isNotEmpty())
                list.add(SearchPaddingItem())
            // The whole video list goes into one item, with no cap applied here.
            list.add(VideoItem(origin.videoList, keyword))
        }
        if (!origin.newsList.isNullOrEmpty()) {
            if (list.isNotEmpty())
                list.add(SearchPaddingItem())
            // 只显示前十条新闻
            list.addAll(origin.newsList
                .take(10)
                .map { NewsItem(it) })
            // With 12 news items the list gets 10 NewsItems and a MoreItem flagged true. With 10
            // or fewer the flag is false.
            list.add(
                MoreItem(
                    SearchMoreType.TYPE_NEWS,
                    keyword,
                    origin.newsList.size > 10
                )
            )
        }
        if (!origin.timelinePosts.isNullOrEmpty()) {
            if (list.isNotEmpty())
                list.add(SearchPaddingItem())
            // 只显示前十个帖子
            list.addAll(
                origin.timelinePosts
                    .take(10)
                    .map { PostItem(it, 0) })
            list.add(
                MoreItem(
                    SearchMoreType.TYPE_POST,
                    keyword,
                    origin.timelinePosts.size > 10
                )
            )
        }

        return list
    }
}
