package com.garlevel.fs_plus.moment.data

/**
 * WebView根据url返回不同类型
 */
object PostUrlJumpType {

    // 列表页
    const val LIST = "0"

    // 详情页
    const val DETAIL = "1"
}
