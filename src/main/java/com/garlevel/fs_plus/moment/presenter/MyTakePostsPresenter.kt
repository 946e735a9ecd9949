/*
 * Pages through posts tied to a PosterModel and an optional token, using the model held by
 * PostListBasePresenter and showing the results in an IViewPostList of IContentItem. refresh
 * resets pageHolder and asks for page 1 with 20 items. loadMore asks for pageHolder.nextPage()
 * with the same size. Every request passes pageHolder.excludeIds, and every response's ids and
 * page data are written back, so each loadMore depends on the paging state from the calls before
 * it.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewPostList
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 * model is not stored in this class; it is handed to PostListBasePresenter and read back from
 * there as model.
 */
class MyTakePostsPresenter(model: ITimelineModel): PostListBasePresenter<IViewPostList<IContentItem>>(model) {

    val pageHolder = PageInfoHolder()

    fun refresh(token: String?, poster: PosterModel) {
        // The reset runs before excludeIds is read for the page-1 request, so that request sees
        // the reset state.
        pageHolder.initFirstPage()
        // token may be null and is passed on unchanged, together with the poster.
        model.getMyTakePosts(token, poster, 1, 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onPageLoad(1) }
            .doFinally { view.onRefreshComplete() }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    // Every item gets -1 as its second argument, not a position.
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

    fun loadMore(token: String?, poster: PosterModel) {
        // nextPage() is evaluated when the request is built, before subscribe; doOnSubscribe then
        // reports currentPage().
        model.getMyTakePosts(token, poster, pageHolder.nextPage(), 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onPageLoad(pageHolder.currentPage()) }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onLoadMoreData(result.data.map { PostItem(it, -1) })
                    // A successful load ends with either onNoMoreData or onLoadDataComplete, never
                    // both.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // There is no doFinally here, so the failure path must send onLoadDataComplete
                    // itself to end the load.
                    view.onLoadDataComplete()
                }
            })
    }
}
