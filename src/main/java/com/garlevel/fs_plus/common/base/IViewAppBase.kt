/*
 * View callbacks shared by the app base screens: reporting load failures and toggling a loading
 * indicator.
 */
package com.garlevel.fs_plus.common.base

import com.garlevel.mvparch.data.DataException

interface IViewAppBase {

    fun onLoadFailed(e: DataException?)

    /**
     * 显示加载提示，可根据需要自行实现
     * 建议根据项目需求来决定使用DialogFragment还是Dialog实现
     */
    fun showLoading(show: Boolean)
}
