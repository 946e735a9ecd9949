/*
 * Fetches ChangeInfo from the model once per loadChange call and passes it to view.onChangeGet, or
 * passes any failure to onLoadFailed.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.wallet.contract.IViewChangeMain
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class ChangeMainPresenter(private val model: IWalletModel) : RxBasePresenter<IViewChangeMain>() {

    fun loadChange() {
        // Unlike the other presenters in this package, this one composes io2main(true) and adds no
        // doOnSubscribe loading toggle.
        model.loadChange()
            .compose(RxTransformer.io2main(true))
            .subscribe(object : DataDisposeObserver<ChangeInfo>(this) {
                override fun onNext(t: ChangeInfo) {
                    view.onChangeGet(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }
}
