package com.garlevel.fs_plus.wallet.data.entity

/**
 * 识别银行卡图片返回的实体类
 *
 * @property bankName 银行名
 * @property validToDate 有效日期
 * @property cardNumber 卡号
 * @property cardType 卡类型
 */
data class OcrBankCardInfo(
    val bankName: String?,
    val validToDate: String?,
    val cardNumber: String?,
    val cardType: String?
)
