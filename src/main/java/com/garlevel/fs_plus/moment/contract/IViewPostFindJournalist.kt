/*
 * Gets category options, then handles submit validation for content and contact, upload failure
 * and success.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.TimeCategoryOptionModel
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel

interface IViewPostFindJournalist : IViewAppBase {

    fun onOptionsGet(item: TimeCategoryOptionModel)

    fun showSubmitting(submitting: Boolean)

    fun onContentEmpty()

    /**
     * The postId and content are nullable here.
     */
    fun postSuccess(postId: String?, content: String?, item: CommonActivityModel?)

    fun onUploadFailure(fileType: Int)

    fun onContactEmpty()

    fun onContactInvalid()

    fun onContactPersonEmpty()

}
