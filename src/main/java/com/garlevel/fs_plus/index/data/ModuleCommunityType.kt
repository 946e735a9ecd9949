/*
 * Integer codes for the four community module kinds, 21 through 24.
 */
package com.garlevel.fs_plus.index.data

/**
 * 社区模块类型（21投票，22动态，23人大代表，24问政）
 */
object ModuleCommunityType {
    const val VOTE = 21
    const val MOMENT = 22
    const val DEPUTY = 23
    const val ASK = 24
}
