/*
 * Interprets an integer report state to decide whether appointment is possible and whether an
 * appointment has been made.
 */
package com.garlevel.fs_plus.moment.data

/**
 * 举报贴文的状态
 */
object PostReportState {

    // 普通状态
    private const val NORMAL = 0

    // 移交中
    private const val TRANSFERRING = 1

    // 已任命
    private const val APPOINTED = 2

    /**
     * 是否能进行任命操作
     */
    @JvmStatic
    fun canAppoint(reportState: Int?): Boolean {
        // 移交中 || 已任命
        return reportState == TRANSFERRING || reportState == APPOINTED
    }

    /**
     * Returns true only for 2; null, 0 and 1 all yield false.
     */
    @JvmStatic
    fun isAppointed(reportState: Int?): Boolean {
        return reportState == APPOINTED
    }
}
