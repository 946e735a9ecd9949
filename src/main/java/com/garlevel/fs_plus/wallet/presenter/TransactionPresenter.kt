/*
 * Runs the wallet's charge and withdraw requests for the view. Each call gets an observable from
 * the model, applies the io2main transformer and shows the view's loading state while the request
 * runs. A result goes to the view's matching result callback. A server error is reported through
 * the matching failure callback with its message, and any other failure goes to the view's generic
 * onLoadFailed. Both methods follow the same pattern and use only the model and the attached view.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.wallet.contract.IViewTransaction
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class TransactionPresenter(
    private val model: IWalletModel
) : RxBasePresenter<IViewTransaction>() {

    /**
     * Loading is shown once the request is subscribed, and doFinally hides it after success, error
     * or disposal.
     */
    fun chargeBalance(paymentWay: String, bindingTxSN: String, amount: String, password: String, bankName: String) {
        model.charge(paymentWay, bindingTxSN, amount, password, bankName)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.loading() }
            .doFinally { view.dismiss() }
            .subscribe(object : DataDisposeObserver<PaymentInfo>(this){
                override fun onNext(t: PaymentInfo) {
                    view.chargeResult(t)
                }

                override fun onFailure(e: DataException?) {
                    if (NetErrorMsg.isServerError(e)) {
                        // An empty string is passed when the exception or its message is null.
                        view.chargeFailure(e?.msg ?: "")
                    } else {
                        view.onLoadFailed(e)
                    }
                }
            })
    }

    fun withdrawBalance(bindingTxSN: String, amount: String, password: String) {
        model.withdraw(bindingTxSN, amount, password)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.loading() }
            .doFinally { view.dismiss() }
            .subscribe(object : DataDisposeObserver<PaymentInfo>(this){
                override fun onNext(t: PaymentInfo) {
                    view.withdrawResult(t)
                }

                override fun onFailure(e: DataException?) {
                    if (NetErrorMsg.isServerError(e)) {
                        // As with charging, a null exception or message becomes an empty string.
                        view.withdrawFailure(e?.msg ?: "")
                    } else {
                        view.onLoadFailed(e)
                    }
                }
            })
    }
}
