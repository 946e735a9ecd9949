/*
 * Callbacks for submitting a radio post: empty category or content checks, a submitting toggle,
 * upload failure and success.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel

interface IViewPostRadio : IViewAppBase {

    fun onCategoryEmpty()

    fun onContentEmpty()

    fun showSubmitting(submitting: Boolean)

    fun onUploadFailure(fileType: Int)

    /**
     * All three success arguments are nullable.
     */
    fun postSuccess(postId: String?, content: String?, item: CommonActivityModel?)

}
