package com.garlevel.fs_plus.index.data

/**
 * 新闻数据类型
 */
object NewsItemType {
    /**普通新闻*/
    const val COMMON_NEWS = 1

    /**大图新闻*/
    const val BIG_PICTURE_NEWS = 2

    /**三图新闻*/
    const val THREE_PICTURE_NEWS = 3

    /**大视频*/
    const val BIG_VIDEO_NEWS = 5

    /**文字新闻*/
    const val TEXT_NEWS = 8

    /**小banner*/
    const val SMALL_BANNER_NEWS = 101

    /**大banner*/
    const val BIG_BANNER_NEWS = 111

    /**专题*/
    const val TOPIC_NEWS = 900

    /**一行栏目*/
    const val ONE_LINE_AD = 963

    /**滚动广告*/
    const val SCROLL_AD = 923

    /**滚动广告——跑马灯*/
    const val SCROLL_TAG_AD = 962

    /**item4的广告*/
    const val ITEM4_AD = 912

    /**item5的广告*/
    const val ITEM5_AD = 103


    /**滚动广告——格子tag模式*/
    const val SCROLL_AD_SMALL = 975

    /**投票部件*/
    const val VOTE_NEWS = 960

    /**热点舆情*/
    const val HOT_REVIEW_NEWS = 922

    /** 热门资讯 */
    const val HOT_INFO = 961

    /** 社群 */
    const val COMMUNITY_GROUP = 970

    /**recommended bar 在横向滚动的tab栏*/
    const val RECOMMEND_BAR = 971

    /**顶新闻*/
    const val TOP_NEWS = 917

    /**滚动视频横版*/
    const val SCROLL_VIDEO_HORIZONTAL = 976

    /**滚动视频竖版*/
    const val SCROLL_VIDEO_VERTICAL = 977
}
