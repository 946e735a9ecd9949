/*
 * Fetches the member's remaining point balance for a token and hands the integer to an
 * IViewChooseBonusPoints view. showGetting(true) is called on subscribe and showGetting(false)
 * from doFinally, so the indicator is cleared after success, failure or disposal.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.moment.contract.IViewChooseBonusPoints
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class ChooseBonusPointPresenter(private val model: ITimelineModel) :
    RxBasePresenter<IViewChooseBonusPoints>() {

    fun loadOwnPoints(token: String) {
        model.getMemberSurplusPoints(token)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showGetting(true)
            }
            .doFinally {
                view.showGetting(false)
            }
            .subscribe(object : DataDisposeObserver<Int>(this) {
                override fun onNext(t: Int) {
                    view.onPointGet(t)
                }

                override fun onFailure(e: DataException) {
                    // A failed fetch only reports the error, so no balance value reaches the view.
                    view.onLoadFailed(e)
                }

            })
    }
}
