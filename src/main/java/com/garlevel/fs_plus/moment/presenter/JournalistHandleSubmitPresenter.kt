/*
 * Checks the content and sends a journalist submission for a post through
 * ITimelineModel.journalistHandleSubmit, reporting empty content, success or failure to
 * IViewJournalistHandleSubmit.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewJournalistHandleSubmit
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class JournalistHandleSubmitPresenter(
    private val model: ITimelineModel
) : RxBasePresenter<IViewJournalistHandleSubmit>() {

    fun submit(
        token: String, post: PostModel, content: String?, isFollow: Boolean,
        open: Boolean
    ) {
        // Both null and "" return here before any request, so no loading indicator appears.
        if (content.isNullOrEmpty()) {
            view.onContentEmpty()
            return
        }
        // The indicator turns on at subscribe and is turned off by doFinally after success,
        // failure or disposal.
        model.journalistHandleSubmit(token, post, open, content, isFollow)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                // The emitted value is ignored; each emission counts as a success.
                override fun onNext(t: Any) {
                    view.onHandleSuccess()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
