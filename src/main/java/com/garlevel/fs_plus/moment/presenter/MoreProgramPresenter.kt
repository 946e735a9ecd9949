/*
 * Pages through the program list of one fmId, 20 items per request. refresh resets pageHolder and
 * fetches page 1. loadMore takes its page number from pageHolder, so it relies on the page info
 * stored by earlier results. Both store the returned pageData in pageHolder and call onNoMoreData
 * when PageHelper reports the last page.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.moment.contract.IViewMoreProgram
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class MoreProgramPresenter(
    private val model: ITimelineModel
) : RxBasePresenter<IViewMoreProgram>() {

    /**
     * Paging state shared by refresh and loadMore. Nothing here resets it when fmId changes, only
     * refresh does.
     */
    private val pageHolder = PageInfoHolder()

    fun refresh(fmId: Long) {
        pageHolder.initFirstPage()
        // Page number 1 is passed directly rather than taken from pageHolder.
        model.getProgramList(fmId, 1, 20)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onShowRefreshing(true) }
            .doFinally { view.onShowRefreshing(false) }
            .subscribe(object : DataDisposeObserver<ListResult<ProgramInfo>>(this) {
                override fun onNext(t: ListResult<ProgramInfo>) {
                    pageHolder.updatePageInfo(null, t.pageData)
                    view.onRefreshData(t.data)
                    // Unlike loadMore, refresh does not call onLoadDataComplete when more pages
                    // remain.
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore(fmId: Long) {
        // No loading indicator here; the view learns the request ended through onNoMoreData or
        // onLoadDataComplete.
        model.getProgramList(fmId, pageHolder.nextPage(), 20)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<ProgramInfo>>(this) {
                override fun onNext(t: ListResult<ProgramInfo>) {
                    pageHolder.updatePageInfo(null, t.pageData)
                    view.onLoadMoreData(t.data)
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                // updatePageInfo is skipped on failure, and onLoadDataComplete still ends the
                // load-more state after the error is reported.
                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    view.onLoadDataComplete()
                }
            })
    }
}
