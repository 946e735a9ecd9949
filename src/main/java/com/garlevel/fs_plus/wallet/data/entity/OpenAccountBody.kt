package com.garlevel.fs_plus.wallet.data.entity

/**
 * 开户提交的实名信息. Dates are "yyyyMMdd"; imagTxSn is the serial of the recognised ID photos.
 */
data class OpenAccountBody(
    val userName: String,
    val phoneNumber: String,
    val imagTxSn: String?,
    val credentialNumber: String,
    val issDate: String,
    val expiryDate: String
)
