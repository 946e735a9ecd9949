/*
 * Request carrying one transaction serial number for looking up bill details.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class BillInfoRequest(
    /**
     * 提现账单详情
     */
    val txSn: String,
)
