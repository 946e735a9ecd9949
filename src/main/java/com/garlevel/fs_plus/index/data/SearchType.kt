package com.garlevel.fs_plus.index.data

/**
 * 搜索查询类型
 */
enum class SearchType{
    /**全部*/
    TYPE_ALL,
    /**新闻*/
    TYPE_NEWS,
    /**视频*/
    TYPE_VIDEO,
    /**话题*/
    TYPE_TOPIC,
    /**佛山号*/
    TYPE_FOSHAN_HAO,
    /**服务*/
    TYPE_SERVICE,
    /**活动*/
    TYPE_ACTIVITY,
    /**朋友圈文章*/
    TYPE_MOMENT_CATEGORY,
    /**佛山号帖子*/
    TYPE_POST,
    /**标签*/
    TYPE_TAG,
    /**新闻海报生成*/
    TYPE_POSTER
}
