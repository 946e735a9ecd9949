/*
 * Paged bill-list query filtered by type and date range, with even page numbers passed as Strings.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class BillManagerRequest(
    /**
     * 类型0:全部，1:提现中，2:交易记录
     */
    val type: String?,
    /**
     * 开始时间
     */
    val startDate: String,
    /**
     * 结束时间
     */
    val endDate: String,
    /**
     * 页码
     */
    val page: String,
    /**
     * 每页条数
     */
    val pageSize: String,
)
