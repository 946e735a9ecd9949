/*
 * Callbacks for submitting an expert reply: a submitting toggle, empty content, success and upload
 * failure.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewExpertReplyPost : IViewAppBase {

    fun showSubmitting(submitting: Boolean)

    fun onContentEmpty()

    fun onReplySuccess()

    /**
     * The Int fileType identifies which upload failed.
     */
    fun onUploadFailure(fileType: Int)

}
