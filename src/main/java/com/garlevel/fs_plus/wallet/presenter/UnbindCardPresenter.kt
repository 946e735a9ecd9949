/*
 * Unbinds a bank card after checking the pay password. The password check runs first, and each
 * value it emits starts an unbind request for the same card. A failed check is reported to the
 * view and ends the chain without unbinding, so only errors from the unbind step reach onFailure.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.wallet.contract.IViewUnbindCard
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UnbindCardPresenter(private val model: IWalletModel) : RxBasePresenter<IViewUnbindCard>() {

    fun submitUnbind(card: BankCardItem?, password: String) {
        // A null card is reported at once and nothing is subscribed, so no loading indicator
        // appears.
        if (card == null) {
            view.onInvalidCardInfo()
            return
        }

        model.validPayPwd(password)
            .compose(RxTransformer.io2main())
            // A failed password check ends the chain without unbinding
            .onErrorResumeNext(object : Observable<Any>() {
                // Any error from the check lands here, not only a wrong password. Completing
                // without emitting means onUnbindSuccess is never called, while doFinally still
                // hides the loading indicator.
                override fun subscribeActual(observer: Observer<in Any>) {
                    view.onValidPayPwdError()
                    observer.onComplete()
                }
            })
            .observeOn(Schedulers.io())
            .flatMap { model.unbindCard(card) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onUnbindSuccess()
                }

                override fun onFailure(e: DataException?) {
                    if (NetErrorMsg.isServerError(e)) {
                        view.onUnbindFailure(e?.msg ?: "")
                    } else {
                        view.onLoadFailed(e)
                    }
                }
            })
    }
}
