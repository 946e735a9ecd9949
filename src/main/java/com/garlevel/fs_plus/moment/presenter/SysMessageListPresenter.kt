/*
 * Loads system messages 20 per page from ITimelineModel on an IO thread and delivers them to
 * IViewSysMessageList on the main thread. refresh resets pageHolder and requests page 1, while
 * loadMore requests pageHolder.nextPage(), so it depends on paging state left by earlier calls.
 * Each successful response stores its item ids and page data in pageHolder before the view is
 * updated.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.moment.contract.IViewSysMessageList
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class SysMessageListPresenter(private val model: ITimelineModel)
    : RxBasePresenter<IViewSysMessageList>() {

    /**
     * Shared by refresh and loadMore and holds the paging state between their calls.
     */
    private val pageHolder = PageInfoHolder()

    fun refresh(token: String?, type: String?) {
        // With a null or empty token no request is sent and the spinner is only cleared.
        if (token.isNullOrEmpty()) {
            view.showRefreshing(false)
            return
        }
        pageHolder.initFirstPage()
        // Requests page 1 with size 20; the spinner is shown on subscribe and hidden in doFinally
        // after success, failure or disposal.
        model.getSysMessages(token, type, 1, 20, emptyList())
                .compose(RxTransformer.io2main())
                .doOnSubscribe { view.showRefreshing(true) }
                .doFinally { view.showRefreshing(false) }
                .subscribe(object : DataDisposeObserver<ListResult<PostMsgModel>>(this) {
                    override fun onNext(result: ListResult<PostMsgModel>) {
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onRefreshData(result.data)
                        // Refresh only signals the last page and never calls onLoadDataComplete,
                        // unlike loadMore.
                        if (PageHelper.isLastPage(result.pageData)) {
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
            // Ends the load-more state without requesting a page.
            view.onLoadDataComplete()
            return
        }
        model.getSysMessages(token, type, pageHolder.nextPage(), 20, emptyList())
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<ListResult<PostMsgModel>>(this) {
                    override fun onNext(result: ListResult<PostMsgModel>) {
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onLoadMoreData(result.data)
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreData()
                        } else {
                            view.onLoadDataComplete()
                        }
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // A failed page also ends the load-more state.
                        view.onLoadDataComplete()
                    }
                })
    }

}
