/*
 * Submits an expert's reply to a post in two steps: the media items are uploaded first, and each
 * value the upload emits is then turned into the reply request, which runs on the IO scheduler.
 * Upload errors are split into two kinds. Server or authorization failures are reported as general
 * load failures, and any other failure is reported with the submit type; in both cases the handler
 * then completes the observer it is given. The view's submitting indicator is shown on
 * subscription and hidden once the chain ends for any reason.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewExpertReplyPost
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExpertReplyPostPresenter(private val model: ITimelineModel) :
    RxBasePresenter<IViewExpertReplyPost>() {

    fun reply(
        token: String,
        post: PostModel,
        mediaItems: List<FileItem>,
        content: String?,
        imageHidden: Boolean
    ) {
        // A null or empty reply returns here, before any upload starts or the indicator changes.
        if (content.isNullOrEmpty()) {
            view.onContentEmpty()
            return
        }

        // The type of the first media item stands for the whole submission, and an empty list
        // gives 0.
        val submitType = if (mediaItems.isEmpty()) 0 else mediaItems[0].type

        model.uploadFileItems(token, mediaItems, "/android_img_expert_reply_")
            .compose(RxTransformer.io2main())
            .compose(RxTransformer.processError { e, observer ->
                if (NetErrorMsg.isServerError(e) || NetErrorMsg.isUnauthorized(e)) {
                    view.onLoadFailed(e)
                } else {
                    view.onUploadFailure(submitType)
                }
                observer.onComplete()
            })
            .observeOn(Schedulers.io())
            .flatMap {
                // The value the upload emits is not used here; the reply request receives the
                // original media item list.
                model.expertReplyPost(token, post, mediaItems, content,
                    imageHidden)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showSubmitting(true) }
            .doFinally { view.showSubmitting(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onReplySuccess()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
