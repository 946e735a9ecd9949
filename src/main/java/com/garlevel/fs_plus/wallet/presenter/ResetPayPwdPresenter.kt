/*
 * Submits a reset payment password through IWalletModel and reports the result to an
 * IViewResetPayPwd view, showing loading while the request is live.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.wallet.contract.IViewResetPayPwd
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class ResetPayPwdPresenter(private val model: IWalletModel) : RxBasePresenter<IViewResetPayPwd>() {

    fun resetPayPwd(password: String) {
        model.resetPayPwd(password)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoading(true)
            }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.resetPayPwdSuccess()
                }

                override fun onFailure(e: DataException?) {
                    // Server errors reach resetPayPswFailure with the error's msg, or an empty
                    // string when the exception or its msg is null. Any other error goes to the
                    // shared onLoadFailed handler.
                    if (NetErrorMsg.isServerError(e))
                        view.resetPayPswFailure(e?.msg ?: "")
                    else
                        view.onLoadFailed(e)
                }
            })
    }
}
