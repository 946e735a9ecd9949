/*
 * Balance and withdrawal status after a transaction, both as nullable Strings.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class ChangeInfo(
    /**
     * 交易后余额
     */
    val balance: String?,
    /**
     * 提现状态：V：完成，P：处理中，F：失败
     */
    val status: String?
)
