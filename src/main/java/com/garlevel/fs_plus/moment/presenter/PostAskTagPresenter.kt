/*
 * Presents the screen for proposing a new ask tag: loadTagCategories fetches the categories to
 * pick from, and submitTag validates the form, uploads the one image and then adds the tag with
 * the upload result. Unlike the posting presenters, no separate upload error handler is attached,
 * so errors from both the upload and the add request reach onFailure and onLoadFailed.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.moment.contract.IViewPostAskTag
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.data.entity.TagCategoryItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class PostAskTagPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewPostAskTag>() {

    fun loadTagCategories(token: String) {
        model.getTimelineMemberAskTagCategories(token)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<TagCategoryItem>>(this) {
                override fun onNext(t: List<TagCategoryItem>) {
                    view.onTagCategoryGet(t)
                }

                override fun onFailure(e: DataException) {
                    // Server and unauthorized errors go to the general onLoadFailed; any other
                    // failure gets the callback for categories.
                    if (NetErrorMsg.isServerError(e) || NetErrorMsg.isUnauthorized(e)) {
                        view.onLoadFailed(e)
                    } else {
                        view.onGetTagCategoryError()
                    }
                }
            })
    }

    /**
     * No token check is made here; the checks run in the order title, content, image, tag, and the
     * first failure stops the call.
     */
    fun submitTag(token: String, title: String?, content: String?, imgItem: FileItem?, tag: TagCategoryItem?) {
        if (title.isNullOrEmpty()) {
            view.onTitleEmpty()
            return
        }
        if (content.isNullOrEmpty()) {
            view.onContentEmpty()
            return
        }
        // A null imgItem also counts as empty, because the safe call yields null.
        if (imgItem?.filePath.isNullOrEmpty()) {
            view.onImageEmpty()
            return
        }
        // A tag without an id is treated as no tag.
        if (tag?.id == null) {
            view.onTagCategoryEmpty()
            return
        }
        // The upload result feeds addAskTag; io2main comes after flatMap, so both requests run
        // under its schedulers.
        model.uploadFile(token, imgItem, "/android_img_ask_tag_")
            .flatMap { model.addAskTag(token, title, content, tag, it) }
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showSubmitting(true) }
            .doFinally { view.showSubmitting(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    // The server's reply is ignored; the view gets back the submitted title and
                    // tag.
                    view.submitSuccess(title, tag)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }

            })
    }
}
