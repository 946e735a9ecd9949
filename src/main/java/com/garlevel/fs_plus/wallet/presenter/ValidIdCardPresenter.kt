/*
 * Checks an ID card number locally, then with the wallet model, and tells the view whether it is
 * valid.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.wallet.contract.IViewValidIdCard
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException
import com.garlevel.utilcode.util.RegexUtil

class ValidIdCardPresenter(private val model: IWalletModel) : RxBasePresenter<IViewValidIdCard>() {
    fun validIdCard(card : String) {
        // Only strings accepted by RegexUtil.isIDCard18 reach the model. Others trigger
        // onInvalidIdCardNo with no request and no loading indicator.
        if (!RegexUtil.isIDCard18(card)){
            view.onInvalidIdCardNo()
            return
        }
        model.validIdCard(card)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this@ValidIdCardPresenter){
                override fun onNext(t: Any) {
                    // Any emitted item counts as success, and its value is ignored.
                    view.onValidSuccess()
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }
}
