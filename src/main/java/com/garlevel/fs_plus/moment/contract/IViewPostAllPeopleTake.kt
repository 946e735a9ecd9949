/*
 * Callbacks for a submission screen. It receives category data, a validation callback for each
 * failed check (content, login, contact, contact person, media, upload), a submitting toggle and
 * the final success.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel

interface IViewPostAllPeopleTake : IViewAppBase {

    fun showSubmitting(submitting: Boolean)

    fun onCategoryData(items: List<TimelineCategoryModel>)

    /**
     * A category with no event and an error fetching categories are reported by separate
     * callbacks.
     */
    fun onNoEventCategory()

    fun onGetCategoryError()

    fun onContentEmpty()

    fun onNoLogin()

    fun onContactEmpty()

    fun onContactInvalid()

    fun onMediaEmpty()

    fun onUploadFailure(fileType: Int)

    fun onContactPersonEmpty()

    /**
     * Only postId and content are non-null; the tag, sub-category and activity may each be null.
     */
    fun postSuccess(postId: String, content: String, tag: PostTagModel?, subCategory: TimelineCategoryModel?, item: CommonActivityModel?)

}
