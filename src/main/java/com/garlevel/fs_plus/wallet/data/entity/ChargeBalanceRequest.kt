/*
 * Carries the fields of a balance top-up request; every field, including the amount, is a non-null
 * String.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class ChargeBalanceRequest(
    val paymentWay: String, // 付款方式，0=新增信用卡（绑卡支付），1=提现账户（网银支付）
    val bindingTxSN: String, // 授权码（确认绑卡响应后返回的bindingTxSN，付款方式为新增信用卡必填）
    val amount: String, // 填写需要充值的金额
    val pa: String, // 密码加密数据
    val bankName: String // 付款方式为提现账户（网银支付），银行名字
)
