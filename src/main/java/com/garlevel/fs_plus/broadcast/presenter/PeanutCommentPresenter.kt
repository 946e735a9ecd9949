/*
 * Posts a peanut comment through the broadcast model and reports the result to the comment view.
 * Any response value triggers the success callback, and a DataException goes to the view's failure
 * callback.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewPeanutComment
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.common.io2main
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class PeanutCommentPresenter
constructor(private val model: IBroadcastModel) : RxBasePresenter<IViewPeanutComment>() {

    companion object {
        private const val TYPE_SEND_COMMENT = 0
    }
    // Returns without any view callback when contentId or content is null or empty. subContentId
    // may be null and is passed on unchanged.
    fun sendComment(toke: String, contentId: String?, subContentId: String?, content: String?) {
        if (contentId.isNullOrEmpty() || content.isNullOrEmpty())
            return
        model
            .postPeanutCommentAdd(toke, contentId, subContentId, content, TYPE_SEND_COMMENT)
            .compose(io2main())
            .subscribe(object : DataDisposeObserver<String>(this@PeanutCommentPresenter) {
                // The returned string is ignored; its arrival alone marks success.
                override fun onNext(t: String) {
                    view.onSendCommentSuccess()
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }
}
