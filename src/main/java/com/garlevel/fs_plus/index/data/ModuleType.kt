package com.garlevel.fs_plus.index.data

/**
 * 接口返回数据类型
 */
object ModuleType {
    /**顶新闻*/
    const val TOP_NEWS = 0

    /**普通新闻*/
    const val COMMON_NEWS = 1

    /**大热点*/
    const val BIG_PICTURE_NEWS = 2

    /**三图*/
    const val THREE_PICTURE_NEWS = 3

    /**小视频*/
    const val COMMON_VIDEO_NEWS = 4

    /**文字*/
    const val TEXT_NEWS = 5

    /**大视频*/
    const val BIG_VIDEO_NEWS = 6

    /**小banner大热点*/
    const val SMALL_BANNER_NEWS = 20

    /**大banner大热点*/
    const val BIG_BANNER_NEWS = 21

    /**直播大热点*/
    const val LIVE_NEWS = 25

    /**专题*/
    const val TOPIC_NEWS = 40

    /**一行栏目*/
    const val ONE_LINE_AD = 45

    /**滚动广告*/
    const val SCROLL_AD = 46

    /**大图广告*/
    const val BIG_AD = 47

    /**小图广告*/
    const val SMALL_AD = 48

    /**滚动广告——跑马灯*/
    const val SCROLL_TAG_AD = 49

    /**item4的广告*/
    const val ITEM4_AD = 50

    /**item5的广告*/
    const val ITEM5_AD = 51

    /**滚动广告——格子tag模式*/
    const val SCROLL_AD_SMALL = 52

    /**火山引擎新闻 单图*/
    const val VOLCENGINE_COMMON_NEWS = 101

    /**火山引擎新闻*/
    const val VOLCENGINE_BIG_PICTURE_NEWS = 102

    /**火山引擎新闻*/
    const val VOLCENGINE_LIST_NEWS = 103

    /**火山引擎专题*/
    const val VOLCENGINE_TOPIC = 110

    /**火山引擎滚动视频*/
    const val VOLCENGINE_SCROLL_VIDEO_HORIZONTAL = 104

    /**火山引擎滚动视频*/
    const val VOLCENGINE_SCROLL_VIDEO_VERTICAL = 105

    /**阿里云智能推荐新闻*/
    const val ALI_AIREC_LIST_NEWS = 133

    /**投票部件*/
    const val VOTE_NEWS = 35

    /**热点舆情部件*/
    const val HOT_REVIEW_NEWS = 30

    /**滚动视频横版*/
    const val SCROLL_VIDEO_HORIZONTAL = 80

    /**滚动视频竖版*/
    const val SCROLL_VIDEO_VERTICAL = 81

    /** 热门资讯 */
    const val HOT_INFO = 60

    /** 社群 */
    const val COMMUNITY_GROUP = 61

    /**recommended bar 在横向滚动的tab栏*/
    const val RECOMMEND_BAR = 65


    /**瀑布流模式 新闻部件*/
    const val WATERFALL_NEWS: Int = 70

    /**瀑布流模式 帖子部件*/
    const val WATERFALL_POST: Int = 71

    /**瀑布流模式 话题部件*/
    const val WATERFALL_HOT_TAG: Int = 72

    /**瀑布流模式 话题聊话广场部件*/
    const val WATERFALL_HOT_TALK: Int = 73

    /**瀑布流模式 活动部件*/
    const val WATERFALL_ACTIVITY: Int = 74

    /**瀑布流模式 图片广告部件*/
    const val WATERFALL_IMAGE_AD: Int = 75

    /**瀑布流模式 猜你想搜部件*/
    const val WATERFALL_HOT_SEARCH: Int = 76

}
