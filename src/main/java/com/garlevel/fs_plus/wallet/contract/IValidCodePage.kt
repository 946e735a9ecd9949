/*
 * Lets a host show a nullable error message on this page.
 */
package com.garlevel.fs_plus.wallet.contract

interface IValidCodePage {

    /**
     * 显示错误信息
     */
    fun showError(msg:String?)
}
