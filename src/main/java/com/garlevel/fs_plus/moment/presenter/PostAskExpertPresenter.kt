/*
 * Presents the ask-expert posting screen: post checks that an expert is chosen and that content is
 * present, uploads any media, then submits the question with the uploaded file items and bonus
 * points. The upload, the add request and the submitting indicator are chained in one stream, as
 * in the all-people-take presenter. On success the view gets the inputs back together with the
 * server's post id and activity.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.model.AddPostResultModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.contract.IViewPostAskExpert
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PostAskExpertPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewPostAskExpert>() {

    fun post(
        token: String?, mediaItems: List<FileItem>, content: String,
        bonusPoints: Int, tag: PostTagModel, imageHidden: Boolean,
        isAnonymous: Boolean
    ) {
        // A missing token ends the call without telling the view.
        if (token.isNullOrEmpty()) {
            return
        }
        // The expert is carried as the tag's poster; without one, nothing is sent.
        if (tag.poster == null) {
            view.onExpertEmpty()
            return
        }
        if (content.trim().isEmpty()) {
            view.onContentEmpty()
            return
        }
        // Media is optional here, so an empty list gives type 0 for the upload failure callback;
        // otherwise the first item's type is used.
        val mediaType = if (mediaItems.isNotEmpty()) mediaItems[0].type else 0
        model.uploadFileItems(token, mediaItems, "/android_img_ask_expert_")
            .compose(RxTransformer.io2main())
            .compose(RxTransformer.processError { e: DataException?, observer: Observer<in List<FileItem>> ->
                if (NetErrorMsg.isServerError(e) || NetErrorMsg.isUnauthorized(e)) {
                    view.onLoadFailed(e)
                } else {
                    view.onUploadFailure(mediaType)
                }
                // Completes the observer instead of forwarding the error, once the view has been
                // told which failure occurred.
                observer.onComplete()
            })
            .observeOn(Schedulers.io())
            .flatMap {
                // Subscribed on the io scheduler because of the observeOn just above; results move
                // back to the main thread afterwards.
                model.addAskExpert(
                    token, it, content, bonusPoints, tag,
                    imageHidden, isAnonymous
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showSubmitting(true)
            }
            .doFinally {
                // Clears the indicator on completion, error or disposal.
                view.showSubmitting(false)
            }.subscribe(object : DataDisposeObserver<AddPostResultModel>(this) {
                override fun onNext(t: AddPostResultModel) {
                    view.postSuccess(
                        t.postId,
                        content, bonusPoints, tag, imageHidden, t.activity
                    )
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
