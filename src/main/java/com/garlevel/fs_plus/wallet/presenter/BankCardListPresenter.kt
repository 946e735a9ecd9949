/*
 * Loads the bank cards from the wallet model off the main thread and hands them to the card list
 * view, showing a loading state while the call runs. On failure the view gets the error and then a
 * null list.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.wallet.contract.IViewBankCardList
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class BankCardListPresenter(
    private val model: IWalletModel
) : RxBasePresenter<IViewBankCardList>() {
    fun loadCards(transactionCardType: String = "0") {
        model.loadCards(transactionCardType)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoading(true)
            }
            .doFinally {
                // Runs after completion, error or disposal, so the indicator is hidden in each
                // case.
                view.showLoading(false)
            }
            .subscribe(object : DataDisposeObserver<List<BankCardItem>>(this@BankCardListPresenter) {
                override fun onNext(t: List<BankCardItem>) {
                    view.onCardsGet(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    view.onCardsGet(null)
                }
            })
    }
}
