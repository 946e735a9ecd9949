/*
 * Runs a lottery draw through the timeline model and reports the outcome to the attached view. The
 * model's stream is composed with RxTransformer.io2main(), loading is switched on when the
 * subscription starts, and both the result and the failure paths switch it off again before
 * telling the view anything.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.moment.contract.IViewPostRedPacket
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PrizeInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class PostRedPacketPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewPostRedPacket>() {

    /**
     * activityCode may be null and is handed to the model unchanged.
     */
    fun tryLottery(token: String, activityCode: String?) {
        model.tryLottery(token, activityCode)
                .compose(RxTransformer.io2main())
                .doOnSubscribe { view.showLoading(true) }
                .subscribe(object : DataDisposeObserver<PrizeInfo>(this) {
                    override fun onNext(result: PrizeInfo) {
                        view.showLoading(false)
                        // A result whose noPrize() is true goes to onNoPrize; any other result
                        // goes to onPrizeGet with the full PrizeInfo.
                        if (result.noPrize())
                            view.onNoPrize()
                        else
                            view.onPrizeGet(result)
                    }

                    // A failure ends the same way as an empty draw, so the view never receives the
                    // DataException itself.
                    override fun onFailure(e: DataException) {
                        view.showLoading(false)
                        view.onNoPrize()
                    }
                })
    }

}
