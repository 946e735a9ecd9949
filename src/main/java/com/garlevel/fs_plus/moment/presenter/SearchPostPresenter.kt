/*
 * Drives a post search screen with paged search results, category subscription and post likes, all
 * reported to an IViewSearchPost view. refresh and loadMore share pageHolder, send its excludeIds
 * with every request and record each result's ids afterwards. subscribeMomentCategory and lovePost
 * change PostModel and category objects the view already shows in place, then ask the view to
 * redraw. lovePost changes the post before its request and rolls back on failure.
 */
package com.garlevel.fs_plus.moment.presenter

import androidx.collection.SparseArrayCompat
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewSearchPost
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 * 搜素内容列表Presenter实现
 */
class SearchPostPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewSearchPost>() {

    /**
     * Posts with a like request in flight, keyed by post id; an entry is added before the request
     * and removed in doFinally, and while it exists further taps on that post are ignored.
     */
    private val loveMap: SparseArrayCompat<PostModel> = SparseArrayCompat()

    private val pageHolder = PageInfoHolder()

    /**
     * 请求第一页数据
     */
    fun refresh(token: String?, keywords: String?, showRefresh: Boolean) {
        pageHolder.initFirstPage()
        // excludeIds is read right after initFirstPage, so the first page is sent with whatever
        // that reset leaves in the list.
        model.searchTimelinePost(token, keywords, 1, 20, pageHolder.excludeIds)
                .compose(RxTransformer.io2main())
                .doOnSubscribe {
                    // The spinner is shown only when the caller asks for it, but doFinally hides
                    // it in every case, including errors and disposal.
                    if (showRefresh) {
                        view.showRefreshing(true)
                    }
                }
                .doFinally {
                    view.showRefreshing(false)
                }
                .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                    override fun onNext(result: ListResult<PostModel>) {
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onRefreshData(result.data.map { PostItem(it, -1) })
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreData()
                        }
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }

                })
    }

    /**
     * 请求下一页数据
     */
    fun loadMore(token: String?, keywords: String?) {
        // The whole excludeIds list is sent here, not just its last entry as in the radio category
        // presenter.
        model.searchTimelinePost(token, keywords, pageHolder.nextPage(), 20, pageHolder.excludeIds)
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                    override fun onNext(result: ListResult<PostModel>) {
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onLoadMoreData(result.data.map { PostItem(it, -1) })
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreData()
                        } else {
                            view.onLoadDataComplete()
                        }
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // This chain has no doFinally, so load-more state is ended both here on
                        // failure and in onNext on a page that is not the last.
                        view.onLoadDataComplete()
                    }

                })
    }

    /**
     * 动态分类订阅/取消订阅功能
     *
     * @param token        用户Token
     * @param contentList  当前加载的数据列表
     * @param category     动态分类对象
     */
    fun subscribeMomentCategory(token: String, contentList: List<IContentItem>, category: TimelineCategoryModel) {
        // The new state is the inverse of the category's current flag; the request carries it and
        // the local update below reuses it.
        val newSubscribeState = !category.isSubscribeState
        model.timelineCategorySubscribe(token, category, newSubscribeState)
                .doOnNext {
                    contentList.forEach {
                        // Every matching category in every PostItem is updated by id, because one
                        // category can appear on several posts; other entries and posts without
                        // categories are skipped.
                        if (it is PostItem && !it.post.categories.isNullOrEmpty()) {
                            it.post.categories.forEach { item ->
                                if (item.id == category.id) {
                                    item.isSubscribeState = newSubscribeState
                                }
                            }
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

    /**
     * 动态点赞/取消动态按钮功能实现
     *
     * @param token             用户Token
     * @param position         PostModel所在列表位置
     * @param post             动态对象
     */
    fun lovePost(token: String, position: Int, post: PostModel) {
        // Example: a second tap on post 7 while its first request is pending returns here with no
        // change.
        if (loveMap.containsKey(post.id)) {
            return
        }
        loveMap.put(post.id, post)
        val loveState = post.isLoveState
        val loveCount = post.loveCount
        val loveAct = !loveState
        // Optimistic update: an unliked post with a count of 5 becomes liked with 6; a negative
        // count is left as it is and only the flag flips.
        if (post.loveCount >= 0) {
            post.loveCount += if (loveAct) 1 else -1
        }
        post.isLoveState = loveAct
        //通知View更新
        view.onLoveChanged(position)
        model.timelinePostLove(token, post.id, loveAct)
                .compose(RxTransformer.io2main())
                .doFinally { loveMap.remove(post.id) }
                .subscribe(object : DataDisposeObserver<Any>(this) {
                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // Restores the values captured before the optimistic change, so after a
                        // failed like the count-5 post shows 5 and unliked again.
                        post.isLoveState = loveState
                        post.loveCount = loveCount
                        view.onLoveChanged(position)
                    }

                    override fun onNext(t: Any) {
                    }

                })
    }
}
