/*
 * Three download-stage signals: checking, condition not passed, and download started.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewDownloadVideo : IViewAppBase {

    fun showCheckingDownload()

    fun onNoPassCondition()

    fun onStartDownload()

}
