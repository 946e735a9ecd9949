package com.garlevel.fs_plus.index.data

object ModuleSubscribeType {
    /**
     * Codes start at 0, so 0 is a real type (佛山号), not an unset value.
     */
    const val FOSHANHAO = 0 //佛山号
    const val CATEGORY = 1 //资讯类目
    const val TAG = 2 //用户标签
    const val POSTER = 3 //用户
}
