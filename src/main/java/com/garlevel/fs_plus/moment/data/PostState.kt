package com.garlevel.fs_plus.moment.data

/**
 * 市民动态贴文状态
 */
object PostState {

    // 审核通过
    const val PASS = 1

    // 未审核通过
    const val NOT_PASS = -1

    // 待审核
    const val TO_BE_REVIEWED = 0

}
