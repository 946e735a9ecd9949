/*
 * Loads posts for a tag journalist, given as a PosterModel, into an IViewPostList, using the model
 * held by PostListBasePresenter. Pages of 20 PostModel entries are fetched off the main thread,
 * delivered on it, and wrapped as PostItem objects before they reach the view. A PageInfoHolder is
 * reset on refresh, supplies the page number for loadMore and supplies excludeIds for each
 * request.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.contract.IViewPostList
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class TagJournalistPresenter(model: ITimelineModel) : PostListBasePresenter<IViewPostList<IContentItem>>(model) {

    private val pageHolder = PageInfoHolder()

    fun refresh(token: String?, handlePoster: PosterModel) {
        pageHolder.initFirstPage()

        model.getTagJournalistPosts(token, handlePoster, 1, 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                // refresh always reports page 1 to the view when subscribed, and doFinally calls
                // onRefreshComplete after success or failure.
                view.onPageLoad(1)
            }.doFinally {
                view.onRefreshComplete()
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(t: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(t.data.map { it.id }, t.pageData)
                    // mapIndexed numbers items within this page only, so the first item of every
                    // page, e.g. page 2, gets index 0.
                    view.onRefreshData(t.data.mapIndexed { index, posterModel -> PostItem(posterModel, index) })
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore(token: String?, handlePoster: PosterModel) {
        model.getTagJournalistPosts(token, handlePoster, pageHolder.nextPage(), 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                // currentPage() is read at subscription, after nextPage() has already been called
                // to build the request arguments above.
                view.onPageLoad(pageHolder.currentPage())
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(t: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(t.data.map { it.id }, t.pageData)
                    view.onLoadMoreData(t.data.mapIndexed { index, posterModel -> PostItem(posterModel, index) })

                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                // As in onNext's not-last branch, onLoadDataComplete ends the view's load-more
                // state.
                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    view.onLoadDataComplete()
                }
            })
    }
}
