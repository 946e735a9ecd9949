package com.garlevel.fs_plus.wallet.contract

interface ICheckPassword {

    /**
     * 输入完成
     *
     * @param password 输入的密码
     */
    fun onFinishInput(requestCode: String?, password: String)
}
