/*
 * Asks ITimelineModel, through getCheckInDownloadSubScore, whether a post's video may be
 * downloaded for the given token, and reports the outcome to an IViewDownloadVideo view.
 * showCheckingDownload is called on subscribe. Any emitted value triggers onStartDownload, because
 * the value itself is ignored.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.moment.contract.IViewDownloadVideo
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 * 下载功能相关的 Presenter
 */
class DownloadVideoPresenter(private val model: ITimelineModel) :
    RxBasePresenter<IViewDownloadVideo>() {

    fun costAndDownloadVideo(token: String, postId: Int) {
        model.getCheckInDownloadSubScore(token, postId)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showCheckingDownload()
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onStartDownload()
                }

                override fun onFailure(e: DataException) {
                    // A failure first reports that the condition was not met, then passes the
                    // error on.
                    view.onNoPassCondition()
                    view.onLoadFailed(e)
                }

            })
    }
}
