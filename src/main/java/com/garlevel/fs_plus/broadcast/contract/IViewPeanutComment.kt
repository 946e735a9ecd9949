/*
 * View callback that reports a comment was sent successfully.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewPeanutComment : IViewAppBase {
    fun onSendCommentSuccess()
}
