/*
 * Drives a paged list of posts for one poster and process type, and loads the process types used
 * to filter it. The shared pageHolder links the calls: refresh resets it and asks for page 1,
 * while loadMore asks for the holder's next page and so depends on what refresh and each
 * successful response leave in it. Every request runs through io2main, and every result or
 * DataException goes to the view.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.contract.IViewPosterFindJournalist
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class PosterFindJournalistPresenter(
    model: ITimelineModel
) : PostListBasePresenter<IViewPosterFindJournalist>(model) {

    /**
     * Paging state shared by refresh and loadMore: it supplies the next page number and the
     * excludeIds sent with each request, and it is updated with each page's post ids and pageData.
     */
    val pageHolder = PageInfoHolder()

    /**
     * Fetches the process type strings and passes them to the view unchanged; an empty list is
     * passed on as is.
     */
    fun loadProcessType() {
        model.getAllJournalistProcessTypes()
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<String>>(this) {
                override fun onNext(t: List<String>) {
                    view.onHandleProcessType(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun refresh(token: String?, handlePoster: PosterModel, handleProcess: String) {
        // Reset before the request is built, because excludeIds is read from this holder in the
        // same call.
        pageHolder.initFirstPage()
        // The model takes the process before the poster, the reverse of this method's parameter
        // order; the page size is fixed at 20.
        model.getPosterFindJournalistPosts(
            token,
            handleProcess,
            handlePoster,
            1,
            20,
            pageHolder.excludeIds
        )
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onPageLoad(1) }
            .doFinally { view.onRefreshComplete() }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    // Records this page's ids and pageData so the next loadMore can work out its
                    // page and exclusions.
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    // The PostItem index is the position within this response only, so it starts
                    // again at 0 on every page.
                    view.onRefreshData(result.data.mapIndexed { index, model ->
                        PostItem(
                            model,
                            index
                        )
                    })
                    // Refresh only signals the end of data here; doFinally ends the refresh state
                    // on both success and failure.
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
     * Appends the next page. nextPage() is evaluated when the request is built, before
     * subscription, and the view is told currentPage() once the subscription starts.
     */
    fun loadMore(token: String?, handlePoster: PosterModel, handleProcess: String) {
        model.getPosterFindJournalistPosts(
            token,
            handleProcess,
            handlePoster,
            pageHolder.nextPage(),
            20,
            pageHolder.excludeIds
        )
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onPageLoad(pageHolder.currentPage()) }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onLoadMoreData(result.data.mapIndexed { index, model ->
                        PostItem(
                            model,
                            index
                        )
                    })
                    // A successful load-more ends with exactly one of onNoMoreData or
                    // onLoadDataComplete.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // This chain has no doFinally, so the load-more state is closed here on
                    // failure.
                    view.onLoadDataComplete()
                }
            })
    }
}
