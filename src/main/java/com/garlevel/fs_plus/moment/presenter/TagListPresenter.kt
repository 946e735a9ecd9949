/*
 * Presenter for a paged, keyword-filterable tag list that also toggles each tag's subscription.
 * refresh and loadMore share one PageInfoHolder: refresh resets it and asks for page 1, loadMore
 * asks for the page after that, and both feed returned ids and page data back into it. So loadMore
 * is only meaningful after a refresh. Requests run through the io2main transformer, and results or
 * DataException failures are passed to the IViewTagList view.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.contract.IViewTagList
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class TagListPresenter(private val model: ITimelineModel,private val type: String? = null) : RxBasePresenter<IViewTagList>() {

    /**
     * Paging state shared by refresh and loadMore; its excludeIds are sent with every request.
     */
    private val pageHolder = PageInfoHolder()

    fun refresh(token: String?, keywords: String?){
        // The holder is reset before excludeIds is read for the page-1 request, so the request
        // sees the first-page state.
        pageHolder.initFirstPage()
        model.getTimelineTags(token, null, type, null, keywords, 1, 20, pageHolder.excludeIds)
                .compose(RxTransformer.io2main())
                .doOnSubscribe { view.showRefreshing(true) }
                .doFinally { view.showRefreshing(false) }
                .subscribe(object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                    override fun onNext(result: ListResult<PostTagModel>) {
                        // Returned ids and page data are recorded so the next loadMore asks for
                        // the correct page and excludes these ids.
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onRefreshData(result.data)
                        // No completion callback is sent when more pages remain; the refreshing
                        // indicator is cleared by doFinally instead.
                        if (PageHelper.isLastPage(result.pageData))
                            view.onNoMoreData()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }

    fun loadMore(token: String?, keywords: String?){
        // nextPage() is evaluated when the call arguments are built, before subscription, and the
        // page size of 20 matches refresh.
        model.getTimelineTags(token, null, type, null, keywords, pageHolder.nextPage(), 20,
                pageHolder.excludeIds)
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                    override fun onNext(result: ListResult<PostTagModel>) {
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onLoadMoreData(result.data)
                        if (PageHelper.isLastPage(result.pageData))
                            view.onNoMoreData()
                        else
                            view.onLoadDataComplete()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // Completion is also signalled on failure so the view's load-more state is
                        // released.
                        view.onLoadDataComplete()
                    }
                })
    }

    fun subscribeTag(token: String, tag: PostTagModel, position: Int){
        // The prior state is captured before flipping so a failure restores exactly it: false
        // becomes true and the request sends true, and on error it returns to false.
        val originSubscribed = tag.isSubscribeState
        // Update the UI optimistically and roll back if the request fails
        tag.isSubscribeState = !originSubscribed
        view.onSubscribeChanged(position)
        model.timelineTagSubscribe(token, tag, !originSubscribed)
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<Any>(this){
                    // Nothing to do on success because the UI was already updated before the
                    // request.
                    override fun onNext(t: Any) {
                    }

                    override fun onFailure(e: DataException) {
                        tag.isSubscribeState = originSubscribed
                        view.onSubscribeChanged(position)
                        view.onLoadFailed(e)
                    }

                })
    }
}
