/*
 * Submits a comment or reply on a post. It uploads the optional image first, then posts the
 * comment with what the upload emits, and shows loading while this runs. Null or empty content
 * stops the call before any request.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.moment.contract.IViewPostComment
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class PostCommentPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewPostComment>() {
    fun submitComment(
        token: String,
        postId: Int,
        parentCommentId: Int,
        replyMemberId: Long,
        content: String?,
        imageItem: FileItem?
    ) {
        // Whitespace-only content is not empty, so it passes this check.
        if (content.isNullOrEmpty()) {
            getView().onContentEmpty()
            return
        }
        // flatMap runs timelinePostComment only after the upload emits, and passes the upload's
        // value as the last argument.
        model.uploadFile(token, imageItem, "/postcomment/android_img_comment_")
            .flatMap { model.timelinePostComment(token, postId, parentCommentId, replyMemberId, content, it) }
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                // Loading is shown on subscribe and hidden in doFinally after success, failure or
                // disposal.
                getView().showLoading(true)
            }
            .doFinally {
                getView().showLoading(false)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    getView().onCommentSuccess()
                }

                override fun onFailure(e: DataException) {
                    getView().onLoadFailed(e)
                }

            })
    }
}
