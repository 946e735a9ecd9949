package com.garlevel.fs_plus.wallet.data.entity

/**
 * 查询身份证是否可以开户 request
 *
 * @property credentialNumber 证件号码
 */
data class CheckIdCardRequest(
    val credentialNumber: String
)
