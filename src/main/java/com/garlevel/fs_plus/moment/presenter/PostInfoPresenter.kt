/*
 * Toggles whether the current user subscribes to a poster and reports the result to the view.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.contract.IViewPostInfo
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class PostInfoPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewPostInfo>() {

    /**
     * 订阅
     */
    fun subscribePoster(token: String,
                        poster: PosterModel) {
        // The requested state is the inverse of the current one. The poster model and the view
        // change only after the request succeeds, so a failure leaves the old state in place and
        // goes to onLoadFailed.
        val newSubscribeState = !poster.isSubscribeState
        model
                .timelinePosterSubscribe(token, poster.memberId, newSubscribeState)
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<Any>(this) {
                    override fun onNext(t: Any) {
                        poster.isSubscribeState = newSubscribeState
                        view.onPostSubscribeChanged(newSubscribeState)
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }
}
