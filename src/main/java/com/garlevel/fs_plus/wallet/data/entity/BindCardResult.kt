/*
 * Result of a card binding, exposing only the nullable binding serial number.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class BindCardResult(
    /**
     * 绑卡流水号
     */
    val bindingTxSN: String?,
)
