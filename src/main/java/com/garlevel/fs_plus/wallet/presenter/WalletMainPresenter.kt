/*
 * Presenter that requests wallet data from IWalletModel and hands each result or DataException to
 * the IViewWalletMain view. Both methods compose the model stream with RxTransformer.io2main,
 * subscribe with a DataDisposeObserver given this presenter, and call the view from onNext or
 * onFailure.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.wallet.contract.IViewWalletMain
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class WalletMainPresenter constructor(private val model: IWalletModel) :
    RxBasePresenter<IViewWalletMain>() {

    /**
     * Unlike updateWalletConfig, this passes true to io2main and attaches no loading callbacks.
     */
    fun loadChange() {
        model.loadChange().compose(RxTransformer.io2main(true))
            .subscribe(object : DataDisposeObserver<ChangeInfo>(this) {
                override fun onNext(t: ChangeInfo) {
                    view.onChangeGet(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun updateWalletConfig() {
        model.updatePayConfig().compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<WalletStatus>(this) {
                override fun onNext(t: WalletStatus) {
                    view.onUpdateFinish(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
