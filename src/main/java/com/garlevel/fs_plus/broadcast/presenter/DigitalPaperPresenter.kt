/*
 * Loads the digital paper list from IBroadcastModel and hands it to IViewDigitalPaper: a result
 * goes to onDataGet, and a DataException goes to onLoadFailed. The refresh indicator is switched
 * on when the stream is subscribed and off in doFinally, which runs after success, failure or
 * disposal, so the indicator is not left showing.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewDigitalPaper
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.model.DigitModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class DigitalPaperPresenter(private val model: IBroadcastModel) : RxBasePresenter<IViewDigitalPaper>() {

    fun loadData() {
        model.getDigitalPaper().compose(RxTransformer.io2main())
            .doOnSubscribe { view.showingRefresh(true) }
            .doFinally { view.showingRefresh(false) }
            .subscribe(object : DataDisposeObserver<List<DigitModel>>(this) {

                override fun onNext(t: List<DigitModel>) {
                    view.onDataGet(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }

            })
    }

}
