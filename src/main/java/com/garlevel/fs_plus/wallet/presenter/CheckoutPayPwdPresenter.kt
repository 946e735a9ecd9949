/*
 * Sends a payment password to the model for validation and reports the outcome to
 * IViewCheckoutPayPwd, keeping a loading indicator up while the request is subscribed.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.wallet.contract.IViewCheckoutPayPwd
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class CheckoutPayPwdPresenter(private val model: IWalletModel) : RxBasePresenter<IViewCheckoutPayPwd>() {

    fun checkoutPayPwd(password: String) {
        model.validPayPwd(password)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                // Any successful emission counts as a match; its payload is not read.
                override fun onNext(t: Any) {
                    view.checkPayPwdSuccess()
                }

                override fun onFailure(e: DataException?) {
                    // Server errors pass their message to checkPayPwdFailure, or an empty string
                    // if the exception is null. Other errors go to onLoadFailed.
                    if (NetErrorMsg.isServerError(e))
                        view.checkPayPwdFailure(e?.msg ?: "")
                    else
                        view.onLoadFailed(e)
                }
            })
    }
}
