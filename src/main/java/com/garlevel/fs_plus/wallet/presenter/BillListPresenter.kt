/*
 * Drives a paged bill list filtered by type and date range. refresh fetches the first page and
 * loadMore fetches later ones, and both ask the model for 20 bills. The shared pageHolder ties
 * them together: refresh re-initialises it, every successful page is fed into it, and loadMore
 * takes its page number from it. Rows, end-of-list signals and failures go back to the view
 * through IViewBillManagement callbacks.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.wallet.contract.IViewBillManagement
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.BillInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class BillListPresenter(private val model: IWalletModel) : RxBasePresenter<IViewBillManagement>() {

    /**
     * Only the onNext handlers update this, so a failed request leaves it as it was.
     */
    val pageHolder = PageInfoHolder()

    /**
     * The loading indicator appears only when showing is true. doFinally turns it off again and
     * calls onRefreshComplete after success, error or disposal alike.
     */
    fun refresh(showing: Boolean = false, type: String?, startDate: String, endDate: String) {
        pageHolder.initFirstPage()
        model.loadBills(type, startDate, endDate, 1, 20)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { if (showing) view.showLoading(true) }
            .doFinally {
                if (showing) view.showLoading(false)
                view.onRefreshComplete()
            }
            .subscribe(object : DataDisposeObserver<ListResult<BillInfo>>(this) {
                override fun onNext(result: ListResult<BillInfo>) {
                    // The page holder only needs one entry per loaded item
                    pageHolder.updatePageInfo(result.data.map { 1 }, result.pageData)
                    view.onRefreshData(result.data)
                    // This runs after onRefreshData, so the view has the rows before it is told
                    // that no more pages follow.
                    if (PageHelper.isLastPage(result.pageData))
                        view.onNoMoreData()
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * This path shows no loading indicator. onLoadDataComplete is sent after a page that is not
     * the last, or after a failure; a last page gets onNoMoreData instead.
     */
    fun loadMore(type: String?, startDate: String, endDate: String) {
        model.loadBills(type, startDate, endDate, pageHolder.nextPage(), 20)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<BillInfo>>(this) {
                override fun onNext(result: ListResult<BillInfo>) {
                    // The page holder only needs one entry per loaded item
                    pageHolder.updatePageInfo(result.data.map { 1 }, result.pageData)
                    view.onLoadMoreData(result.data)
                    if (PageHelper.isLastPage(result.pageData))
                        view.onNoMoreData()
                    else
                        view.onLoadDataComplete()
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                    view.onLoadDataComplete()
                }
            })
    }
}
