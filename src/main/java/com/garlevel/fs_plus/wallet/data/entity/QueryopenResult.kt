package com.garlevel.fs_plus.wallet.data.entity

/**
 * 开户信息: the account holder, the ID card's validity ("yyyyMMdd") and the mailing address.
 */
data class QueryopenResult(
    val userName: String?,
    val phoneNumber: String?,
    val credentialNumber: String?,
    val issDate: String?,
    val expiryDate: String?,
    val mailAddressUserName: String?,
    val mailAddressAreaCode: String?,
    val mailAddressDetailAddress: String?
)
