package com.garlevel.fs_plus.index.data

/**
 * The codes run from 0 to 5. Any other value matches none of these.
 */
object CategoryRedirectType {
    //正常新闻
    const val DEFAULT_NEWS = 0

    //外链
    const val LINK = 1

    //订阅号
    const val SUBSCRIPTION = 2

    //花生音乐
    const val PEANUT_MUSIC = 3

    //动态数据
    const val DYNAMIC_CONFIG = 4

    //瀑布流推荐
    const val WATERFALL_RECOMMEND = 5
}
