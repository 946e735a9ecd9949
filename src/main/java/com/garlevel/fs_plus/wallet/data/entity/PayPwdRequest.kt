package com.garlevel.fs_plus.wallet.data.entity

/**
 * 支付密码 request
 *
 * @property pa 密码加密数据
 */
data class PayPwdRequest(
    val pa: String
)
