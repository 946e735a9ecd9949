/*
 * Fetches one bill by txSn from the wallet model off the main thread and passes it to the bill
 * detail view, showing a loading state while the request runs.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.wallet.contract.IViewBillDetail
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.BillInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class BillDetailPresenter(
    private val model: IWalletModel
) : RxBasePresenter<IViewBillDetail>() {
    fun getBill(txSn: String) {
        model.getBill(txSn = txSn)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoading(true)
            }
            .doFinally {
                view.showLoading(false)
            }
            .subscribe(object : DataDisposeObserver<BillInfo>(this@BillDetailPresenter) {
                override fun onNext(t: BillInfo) {
                    view.onBillInfoGet(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // The view receives the error first and then a null bill, so onBillInfoGet
                    // must accept null.
                    view.onBillInfoGet(null)
                }
            })
    }
}
