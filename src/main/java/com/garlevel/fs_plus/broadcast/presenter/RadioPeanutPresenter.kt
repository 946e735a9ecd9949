/*
 * Fetches the radio frequency index and the programme list of one channel. Each method subscribes
 * its model call through io2main, sends the answer to its own view callback, and sends any failure
 * to the shared onLoadFailed.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewRadioPeanut
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.FmProgramResp
import com.garlevel.fs_plus.broadcast.data.entity.RadioList
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 * 花生FM：频率列表与某个频率的节目单
 */
class RadioPeanutPresenter(private val model: IBroadcastModel) : RxBasePresenter<IViewRadioPeanut>() {

    fun getRadiosList() {
        model.getRadioIndex().compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<RadioList>(this) {

                override fun onNext(t: RadioList) {
                    view.onDataGetIndex(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * channelId goes to the model unchanged. Every call starts an independent request, so two
     * quick calls for different channels can answer in either order.
     */
    fun getFmProgram(channelId: String) {
        model.getRadioProgram(channelId).compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<FmProgramResp>(this) {

                override fun onNext(t: FmProgramResp) {
                    view.onProgramGet(t)
                }

                // A failure here reaches the same onLoadFailed as a failed index load.
                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }
}
