/*
 * Loads a token-scoped list of posts from ITimelineModel in pages of 20 and pushes them to the
 * view on the main thread. refresh resets pageHolder and fetches page 1. loadMore fetches whatever
 * page pageHolder.nextPage() gives. Both pass pageHolder.excludeIds and store each response's ids
 * and page data back into pageHolder, so a loadMore call builds on the paging state left by
 * earlier calls. Each post is wrapped in a PostItem, and the view is sent onNoMoreData once
 * PageHelper reports the last page.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewMyFindJournalistPosts
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class MyFindJournalistPostsPresenter(
    private val model: ITimelineModel): RxBasePresenter<IViewMyFindJournalistPosts>() {

    /**
     * Both methods read excludeIds from this holder and write each response back into it, so every
     * result shapes the next request.
     */
    val pageHolder = PageInfoHolder()

    fun refresh(token: String) {
        // The reset runs before the request is built, so excludeIds for page 1 is read after
        // it.
        pageHolder.initFirstPage()
        // doFinally fires on success, failure or disposal, so onRefreshComplete is sent whatever
        // the outcome.
        model.getMyFindJournalistPosts(token, 1, 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onPageLoad(1) }
            .doFinally { view.onRefreshComplete() }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    // The ids and page data recorded here feed later nextPage() and
                    // excludeIds calls.
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    // Indexes count from 0 within this response.
                    view.onRefreshData(result.data.mapIndexed { index, post -> PostItem(post, index) } )
                    // No onLoadDataComplete is sent here; refresh signals its end only through
                    // onRefreshComplete.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore(token: String) {
        // The page number and excludeIds are read when the call is built, before subscription;
        // doOnSubscribe then reports currentPage() to the view.
        model.getMyFindJournalistPosts(token, pageHolder.nextPage(), 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onPageLoad(pageHolder.currentPage()) }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    // mapIndexed restarts at 0 for every page, so the index is a position within
                    // this page, not within the whole list.
                    view.onLoadMoreData(result.data.mapIndexed { index, post -> PostItem(post, index) })
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    } else {
                        // loadMore has no doFinally, so a successful load ends with either
                        // onNoMoreData or this call, never both.
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // Failure must also send onLoadDataComplete itself, since nothing else ends
                    // the load on this path.
                    view.onLoadDataComplete()
                }
            })
    }
}
