/*
 * Loads a paged, keyword-filtered list of AuthorModel entries from ITimelineModel for an
 * IViewAppointJournalist view, 20 per page. refresh resets pageHolder and asks for page 1, while
 * loadMore takes its page number from pageHolder.nextPage(). Both feed each result's ids and
 * pageData back into pageHolder, so the next loadMore continues from there. The presenter does not
 * store keywords, so the caller has to pass the same keywords to refresh and to the loadMore calls
 * that follow it.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.moment.contract.IViewAppointJournalist
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class AppointJournalistPresenter(private val model: ITimelineModel) :
    RxBasePresenter<IViewAppointJournalist>() {

    /**
     * Paging state shared by refresh and loadMore. Only refresh resets it.
     */
    private val pageHolder = PageInfoHolder()

    fun refresh(keywords: String?) {
        pageHolder.initFirstPage()
        // Page 1 is passed as a literal here, not read from pageHolder.
        model.getAppointJournalist(1, 20, keywords)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoading(true)
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the spinner shown on
                // subscribe is hidden in each of those cases.
                view.showLoading(false)
            }
            .subscribe(object : DataDisposeObserver<ListResult<AuthorModel>>(this) {
                override fun onNext(result: ListResult<AuthorModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onRefreshData(result.data)
                    // refresh signals only the last page. Unlike loadMore, it sends no completion
                    // call otherwise.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }

            })
    }

    fun loadMore(keywords: String?) {
        model.getAppointJournalist(pageHolder.nextPage(), 20, keywords)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<AuthorModel>>(this) {
                override fun onNext(result: ListResult<AuthorModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onLoadMoreData(result.data)
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    } else {
                        // Closes the view's load-more state only when more pages remain. On the
                        // last page, onNoMoreData is sent in its place.
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // On failure, updatePageInfo is skipped, but the load-more state is still
                    // closed as in the success path.
                    view.onLoadDataComplete()
                }

            })
    }
}
