/*
 * Drives a poster search list for an IViewPosterList view. refresh and loadMore request pages of
 * 20 results from the timeline model on a background thread and deliver them on the main thread. A
 * shared PageInfoHolder tracks paging and supplies excludeIds for each request. refresh resets
 * that holder, so it must run before loadMore. subscribePoster toggles a poster's subscription
 * optimistically and rolls it back if the request fails.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.contract.IViewPosterList
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class SearchPosterPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewPosterList>() {

    private val pageHolder = PageInfoHolder()

    fun refresh(token: String?, keywords:String?) {
        // The reset has to come before excludeIds is read on the next line, so the first-page
        // request is built from the reset state.
        pageHolder.initFirstPage()
        model.searchTimelinePoster(token,keywords,1, 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showRefreshing(true)
            }.doFinally {
                view.showRefreshing(false)
            }.subscribe(object : DataDisposeObserver<ListResult<PosterModel>>(this) {
                override fun onNext(t: ListResult<PosterModel>) {
                    // Records this page's member ids, converted to Int, and its page data in the
                    // holder before the view receives the list.
                    pageHolder.updatePageInfo(t.data.map { it.memberId.toInt() }, t.pageData)
                    view.onRefreshData(t.data)
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore(token: String?, keywords:String?) {
        // No spinner is used here; onNext ends the view's load-more state with onNoMoreData or
        // onLoadDataComplete, and onFailure ends it with onLoadDataComplete.
        model.searchTimelinePoster(token,keywords,pageHolder.nextPage(), 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<PosterModel>>(this) {
                override fun onNext(t: ListResult<PosterModel>) {
                    pageHolder.updatePageInfo(t.data.map { it.memberId.toInt() }, t.pageData)
                    view.onLoadMoreData(t.data)

                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    view.onLoadDataComplete()
                }
            })
    }

    fun subscribePoster(token: String, poster: PosterModel, position: Int) {
        // The flag is flipped and shown before the request, e.g. false becomes true at once; if
        // the call fails, onFailure sets it back to false and redraws the same position.
        val newSubscribe = !poster.isSubscribeState
        poster.isSubscribeState = newSubscribe
        view.onSubscribeChanged(position)

        model.timelinePosterSubscribe(token, poster.memberId, newSubscribe)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onFailure(e: DataException) {
                    poster.isSubscribeState = !newSubscribe
                    view.onSubscribeChanged(position)
                    view.onLoadFailed(e)
                }

                // Success needs no action, since the view already shows the new state.
                override fun onNext(t: Any) {
                }
            })
    }
}
