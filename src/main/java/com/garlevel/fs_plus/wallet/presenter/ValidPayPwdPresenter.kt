/*
 * Sends a payment password to the wallet model for checking and reports success, a rejection or
 * another error to the view.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.wallet.contract.IViewValidPayPwd
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class ValidPayPwdPresenter(private val model: IWalletModel) : RxBasePresenter<IViewValidPayPwd>() {

    /**
     * The password goes to the model unchanged, with no local format check.
     */
    fun validPayPwd(password : String){
        model
            .validPayPwd(password)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this@ValidPayPwdPresenter){
                override fun onNext(t: Any) {
                    view.validSuccess()
                }

                override fun onFailure(e: DataException?) {
                    // Errors that NetErrorMsg.isServerError accepts are reported as validFailure
                    // without the exception. Any other error goes with its exception to the
                    // generic onLoadFailed.
                    if(NetErrorMsg.isServerError(e)){
                        view.validFailure()
                    } else {
                        view.onLoadFailed(e)
                    }
                }
            })
    }
}
