/*
 * Presenter for the withdraw screen that loads the default bank card and change data from
 * IWalletModel and forwards them to IViewWithdrawBalance. Each call composes the model stream with
 * RxTransformer.io2main and subscribes with a DataDisposeObserver tied to this presenter.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.wallet.contract.IViewWithdrawBalance
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.BankCardDefaultResponse
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class WithdrawBalancePresenter constructor(private val model: IWalletModel) :
    RxBasePresenter<IViewWithdrawBalance>() {

    fun loadDefaultBankCard() {
        model.loadDefaultBankCard().compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<BankCardDefaultResponse>(this) {
                override fun onNext(t: BankCardDefaultResponse) {
                    view.onBankCardInfoGet(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // After the error is reported the view still receives a card result, null
                    // here, so onBankCardInfoGet is reached on both the success and the failure
                    // path.
                    view.onBankCardInfoGet(null)
                }
            })
    }

    fun loadChange() {
        // Reads loadAfterOpenChange rather than loadChange, and shows no loading state.
        model.loadAfterOpenChange().compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ChangeInfo>(this) {
                override fun onNext(t: ChangeInfo) {
                    view.onChangeGet(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
