/*
 * Presents the all-people-take posting screen: loadCategory fetches the categories the view shows,
 * and post validates the input, uploads the media, then submits the post with the uploaded file
 * items. Validation runs in a fixed order, and the first failure is reported to the view and stops
 * the call before any request. The upload and the add request are chained in one stream, and the
 * submitting indicator is shown from subscription until that stream ends. Server or unauthorized
 * upload errors go to onLoadFailed; other upload errors go to onUploadFailure with the first
 * item's media type.
 */
package com.garlevel.fs_plus.moment.presenter

import com.blankj.utilcode.util.RegexUtils
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.model.AddPostResultModel
import com.garlevel.fs_plus.model.PoiDetailModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewPostAllPeopleTake
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PostAllPeopleTakePresenter(private val model: ITimelineModel) : RxBasePresenter<IViewPostAllPeopleTake>() {

    /**
     * Category errors are not split by kind here; any failure goes to onGetCategoryError.
     */
    fun loadCategory(token: String?) {
        model.getAllPeopleTakeCategories(token)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<TimelineCategoryModel>>(this) {
                override fun onNext(t: List<TimelineCategoryModel>) {
                    view.onCategoryData(t)
                }

                override fun onFailure(e: DataException) {
                    view.onGetCategoryError()
                }

            })
    }

    fun post(
        token: String?,
        mediaItems: List<FileItem>,
        content: String,
        subCategory: TimelineCategoryModel?,
        tag: PostTagModel?,
        contact: String?,
        contactPerson: String?,
        poiDetail: PoiDetailModel?,
        isAnonymous: Boolean
    ) {
        // A missing token ends the call silently, with no view callback.
        if (token.isNullOrEmpty()) {
            return
        }
        if (mediaItems.isEmpty()) {
            view.onMediaEmpty()
            return
        }
        // Trimming makes content of only whitespace count as empty.
        if (content.trim().isEmpty()) {
            view.onContentEmpty()
            return
        }
        if (subCategory == null) {
            view.onNoEventCategory()
            return
        }
        // Missing column options or contact settings default to false, so the contact fields are
        // then neither required nor checked.
        val contactShow = subCategory.columnOptions?.contact?.isShow ?: false
        val contactRequire = subCategory.columnOptions?.contact?.isRequire ?: false
        // Example: if the contact is shown but not required, an empty contact passes, while "abc"
        // fails isMobileSimple and calls onContactInvalid. If it is required, a contact person is
        // needed too.
        if (contactShow) {
            if (contactRequire) {
                if (contact.isNullOrEmpty()) {
                    view.onContactEmpty()
                    return
                }
                if (contactPerson.isNullOrEmpty()) {
                    view.onContactPersonEmpty()
                    return
                }
            }
            if (!contact.isNullOrEmpty() && !RegexUtils.isMobileSimple(contact)) {
                view.onContactInvalid()
                return
            }
        }

        // Index 0 exists because an empty media list returned above; the type is read before the
        // stream so the error handler can report it.
        val mediaType = mediaItems[0].type
        model.uploadFileItems(token, mediaItems, "/android_take_")
            .compose(RxTransformer.io2main())
            .compose(RxTransformer.processError { e: DataException?, observer: Observer<in List<FileItem>> ->
                if (NetErrorMsg.isServerError(e) || NetErrorMsg.isUnauthorized(e)) {
                    view.onLoadFailed(e)
                } else {
                    view.onUploadFailure(mediaType)
                }
                // After telling the view, the handler completes the given observer rather than
                // passing the error on.
                observer.onComplete()
            })
            .observeOn(Schedulers.io())
            .flatMap {
                // Gets the uploaded file items; the observeOn(io) above moves this request off the
                // main thread, and the observeOn below brings results back to it.
                model.addAllPeopleTake(
                    token, it, content, subCategory, tag,
                    contact, contactPerson, isAnonymous, poiDetail
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showSubmitting(true)
            }
            .doFinally {
                // Runs on completion, error or disposal, so the indicator is cleared in each case.
                view.showSubmitting(false)
            }.subscribe(object : DataDisposeObserver<AddPostResultModel>(this) {
                override fun onNext(t: AddPostResultModel) {
                    // Combines the server's post id and activity with the submitted content, tag
                    // and category.
                    view.postSuccess(
                        t.postId, content, tag,
                        subCategory, t.activity
                    )
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }

            })
    }
}
