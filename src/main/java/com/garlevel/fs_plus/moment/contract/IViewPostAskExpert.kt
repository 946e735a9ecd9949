/*
 * Callbacks for asking an expert: a submitting toggle, empty content or expert checks, upload
 * failure, and success.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel

interface IViewPostAskExpert : IViewAppBase {

    fun showSubmitting(submitting: Boolean)

    fun onContentEmpty()

    fun onExpertEmpty()

    fun onUploadFailure(fileType: Int)

    /**
     * Unlike the other post screens, the tag here is non-null, and bonus points and an
     * image-hidden flag are passed back.
     */
    fun postSuccess(postId: String, content: String, bonusPoints: Int, tag: PostTagModel, imageHidden: Boolean, item: CommonActivityModel?)

}
