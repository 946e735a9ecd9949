/*
 * Validates and submits a radio post. The token, non-blank content and a chosen sub-category are
 * required, while the tag and POI may be null. The media is uploaded first, then the post is
 * created on an IO thread with the uploaded file list, and results reach the view on the main
 * thread.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.model.AddPostResultModel
import com.garlevel.fs_plus.model.PoiDetailModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewPostRadio
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PostRadioPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewPostRadio>() {

    fun post(token: String?, mediaItems: List<FileItem>, content: String,
             subCategory: TimelineCategoryModel?,
             tag: PostTagModel?,
             poiDetail: PoiDetailModel?) {

        // With no token the call returns and the view gets no callback.
        if (token.isNullOrEmpty()) {
            return
        }
        if (content.trim().isEmpty()) {
            view.onContentEmpty()
            return
        }
        // Only the sub-category is checked here. A null tag or poiDetail is passed through to
        // addRadioPost as it is.
        if (null == subCategory) {
            view.onCategoryEmpty()
            return
        }

        // This is the first item's type, or 0 with no media, so onUploadFailure can name the kind
        // of file that failed.
        val fileType = if (mediaItems.isNotEmpty()) {
            mediaItems[0].type
        } else {
            0
        }

        // Server and unauthorized upload errors go to onLoadFailed and the rest go to
        // onUploadFailure, after which the handler calls onComplete on its observer.
        // showSubmitting wraps the whole chain, and doFinally clears it however the chain ends.
        model
                .uploadFileItems(token, mediaItems, "/android_radio_")
                .compose(RxTransformer.io2main<List<FileItem>>())
                .compose(RxTransformer.processError<List<FileItem>> { e, observer ->
                    if (NetErrorMsg.isServerError(e) || NetErrorMsg.isUnauthorized(e)) {
                        view.onLoadFailed(e)
                    } else {
                        view.onUploadFailure(fileType)
                    }
                    observer.onComplete()
                })
                .observeOn(Schedulers.io())
                .flatMap { fileList ->
                    model.addRadioPost(token, fileList, content, subCategory, tag, poiDetail)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showSubmitting(true) }
                .doFinally { view.showSubmitting(false) }
                .subscribe(object : DataDisposeObserver<AddPostResultModel>(this) {
                    override fun onNext(t: AddPostResultModel) {
                        view.postSuccess(t.postId, content, t.activity)
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }
}
