/*
 * Loads the 佛山+ radio's programme list and the programme on air. Each method runs its model call
 * through io2main, so the request runs on the io scheduler and the answer arrives on the main
 * thread. A result goes to the matching view callback, and a failure goes to onLoadFailed.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewRadioPeanutFsPlus
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.FmJieMuFsPlus
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 * 佛山+电台：当天节目单与正在播放的节目
 */
class RadioPeanutFSPlusPresenter(private val model: IBroadcastModel) :
    RxBasePresenter<IViewRadioPeanutFsPlus>() {

    fun getRadioList() {
        model.getRadioList().compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<FmJieMuFsPlus>>(this) {

                override fun onNext(t: List<FmJieMuFsPlus>) {
                    view.onGetRadioList(t)
                }

                // Both methods report failures through the same onLoadFailed, so the view cannot
                // tell from this callback which request failed.
                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun getNowPlaying() {
        model.getNowPlaying().compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<FmJieMuFsPlus>(this) {

                // Delivery is on the main thread, so the view can update its widgets directly
                // here.
                override fun onNext(t: FmJieMuFsPlus) {
                    view.onRadioNow(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }
}
