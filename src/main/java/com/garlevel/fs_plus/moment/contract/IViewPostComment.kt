/*
 * Reports either empty comment content or a successful comment.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewPostComment : IViewAppBase {

    fun onContentEmpty()

    fun onCommentSuccess()

}
