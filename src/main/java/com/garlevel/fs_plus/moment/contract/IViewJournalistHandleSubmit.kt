/*
 * Minimal submit contract that reports empty content or a successful handle.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewJournalistHandleSubmit : IViewAppBase {

    fun onContentEmpty()

    fun onHandleSuccess()

}
