/*
 * Checks the current payment password and sets a new one through IWalletModel, reporting each
 * outcome to an IViewModifyPayPwd view. The two calls are independent: nothing here makes
 * modifyPayPwd wait for validPayPsw to succeed.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.wallet.contract.IViewModifyPayPwd
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class ModifyPayPwdPresenter(private val model: IWalletModel) : RxBasePresenter<IViewModifyPayPwd>() {
    fun validPayPsw(password: String) {
        model.validPayPwd(password)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                // Each call shows loading on subscribe and hides it in doFinally, after success,
                // failure or disposal.
                view.showLoading(true)
            }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onValidPayPwdSuccess()
                }

                override fun onFailure(e: DataException?) {
                    // Server errors call onValidPayPwdError, which takes no message, unlike the
                    // failure callback in modifyPayPwd. Other errors go to onLoadFailed.
                    if (NetErrorMsg.isServerError(e))
                        view.onValidPayPwdError()
                    else
                        view.onLoadFailed(e)
                }
            })
    }

    fun modifyPayPwd(password: String) {
        model.modifyPayPwd(password)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoading(true)
            }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.modifyPayPwdSuccess()
                }

                override fun onFailure(e: DataException?) {
                    // Server errors pass the exception's msg to modifyPayPswFailure, or an empty
                    // string if the exception or its msg is null.
                    if (NetErrorMsg.isServerError(e))
                        view.modifyPayPswFailure(e?.msg ?: "")
                    else
                        view.onLoadFailed(e)
                }
            })
    }
}
