/*
 * Validates and submits a find-journalist post, and loads the topic options that decide its
 * contact rules. loadCategoryOptions hands a TimeCategoryOptionModel to the view, and the caller
 * passes that model back into post. post checks the token, content and contact fields, uploads the
 * media, then sends the post with the uploaded file list on an IO thread. Every outcome is
 * reported to the view on the main thread.
 */
package com.garlevel.fs_plus.moment.presenter

import com.blankj.utilcode.util.RegexUtils
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.model.AddPostResultModel
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.model.PoiDetailModel
import com.garlevel.fs_plus.model.TimeCategoryOptionModel
import com.garlevel.fs_plus.moment.contract.IViewPostFindJournalist
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PostFindJournalistPresenter constructor(private val model: ITimelineModel)
    : RxBasePresenter<IViewPostFindJournalist>() {

    /**
     * 寻找记者主题选项
     */
    fun loadCategoryOptions() {
        // Fetches on IO and delivers on the main thread, so the view gets either the options or
        // the failure there.
        model.getFindJournalistCategoryOptions().compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<TimeCategoryOptionModel>(this) {
                    override fun onNext(t: TimeCategoryOptionModel) {
                        view.onOptionsGet(t)
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }

    fun post(token: String?, mediaItems: List<FileItem>,
             content: String,
             journalist: AuthorModel?,
             contact: String?,
             contactPerson: String?,
             poiDetail: PoiDetailModel?,
             isAnonymous: Boolean,
             options: TimeCategoryOptionModel?) {

        // A missing or empty token ends the call silently, with no view callback.
        if (token.isNullOrEmpty()) {
            return
        }
        // Content made only of whitespace counts as empty.
        if (content.trim().isEmpty()) {
            view.onContentEmpty()
            return
        }

        // Without options the contact fields are shown and required
        val hasContact = options?.contact?.isShow ?: true
        // Example: with the contact shown but not required and contact "abc", the required checks
        // are skipped but the phone check below still fails. If isShow is false, no contact check
        // runs at all.
        val isRequire = options?.contact?.isRequire ?: true
        if (hasContact) {
            if (isRequire) {
                if (contact.isNullOrEmpty()) {
                    view.onContactEmpty()
                    return
                }
                if (contactPerson.isNullOrEmpty()) {
                    view.onContactPersonEmpty()
                    return
                }
            }

            // An empty contact passes when it is not required, but any non-empty one must match
            // the library's simple mobile-number pattern.
            if (!contact.isNullOrEmpty() && !RegexUtils.isMobileSimple(contact)) {
                view.onContactInvalid()
                return
            }
        }

        // This is the type of the first media item, or 0 when there is no media. It is used only
        // to tell the view which kind of upload failed.
        val fileType = if (mediaItems.isNotEmpty()) {
            mediaItems[0].type
        } else {
            0
        }

        // Server and unauthorized errors go to the general failure callback and other upload
        // errors go to onUploadFailure. After either, the handler calls onComplete on the observer
        // it is given. The post request then runs on an IO thread. showSubmitting(true) runs on
        // subscribe and doFinally clears it on success, error or disposal.
        model
                .uploadFileItems(token, mediaItems, "/android_find_journalist")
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
                .flatMap { fileList: List<FileItem> ->
                    model.addFindJournalist(token, fileList, content, journalist, contact, contactPerson, isAnonymous, poiDetail)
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
