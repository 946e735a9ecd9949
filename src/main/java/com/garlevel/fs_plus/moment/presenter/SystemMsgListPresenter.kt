/*
 * Loads pages of system messages of a given type for an IViewSystemMsgList view, 20 per request,
 * fetched off the main thread and delivered on it. refresh resets the shared PageInfoHolder and
 * fetches page 1; loadMore asks the holder for the next page number. Both stop early without a
 * request when the token is null or empty.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.fs_plus.moment.contract.IViewSystemMsgList
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class SystemMsgListPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewSystemMsgList>() {

    private val pageHolder = PageInfoHolder()

    fun refresh(token: String?, type: String?) {
        // Without a token nothing is fetched, but the spinner is still turned off so the view is
        // not left refreshing. isNullOrEmpty also lets Kotlin treat token as non-null below.
        if (token.isNullOrEmpty()) {
            view.showRefreshing(false)
            return
        }

        pageHolder.initFirstPage()

        // An empty exclusion list is always sent here, although message ids are still recorded in
        // the holder for each page.
        model.getSysMessages(token, type, 1, 20, emptyList())
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showRefreshing(true)
            }.doFinally {
                view.showRefreshing(false)
            }.subscribe(object : DataDisposeObserver<ListResult<PostMsgModel>>(this) {
                override fun onNext(t: ListResult<PostMsgModel>) {
                    pageHolder.updatePageInfo(t.data.map { it.id }, t.pageData)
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

    fun loadMore(token: String?, type: String?) {
        if (token.isNullOrEmpty()) {
            // Ends the view's load-more state even though no request was made.
            view.onLoadDataComplete()
            return
        }

        model.getSysMessages(token, type, pageHolder.nextPage(), 20, emptyList())
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<PostMsgModel>>(this) {
                override fun onNext(t: ListResult<PostMsgModel>) {
                    pageHolder.updatePageInfo(t.data.map { it.id }, t.pageData)
                    view.onLoadMoreData(t.data)

                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                // onLoadDataComplete follows the error so the view's load-more state ends on
                // failure as it does on success.
                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    view.onLoadDataComplete()
                }
            })
    }
}
