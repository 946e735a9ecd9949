/*
 * Loads the user's default bank card through IWalletModel and hands it to an
 * IViewDefaultBankCardInfo view, showing the view's loading indicator while the request runs.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.wallet.contract.IViewDefaultBankCardInfo
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.BankCardDefaultResponse
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class DefaultBankCardInfoPresenter(private val model: IWalletModel) :
    RxBasePresenter<IViewDefaultBankCardInfo>() {

    fun loadDefaultBankCard() {
        model.loadDefaultBankCard()
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                // Loading turns on when the chain is subscribed. The doFinally below turns it off
                // after success, failure or disposal.
                view.showLoading(true)
            }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<BankCardDefaultResponse>(this) {
                override fun onNext(t: BankCardDefaultResponse) {
                    view.onBankCardInfoGet(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                    // The view gets onBankCardInfoGet whatever the outcome. On failure it first
                    // receives the error, then null in place of a card.
                    view.onBankCardInfoGet(null)
                }
            })
    }
}
