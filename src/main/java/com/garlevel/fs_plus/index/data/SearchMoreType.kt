package com.garlevel.fs_plus.index.data

/**
 * 搜索 更多查询类型
 */
enum class SearchMoreType{
    /**活动*/
    TYPE_ACTIVITY,
    /**佛山号*/
    TYPE_FOSHAN_HAO,
    /**话题*/
    TYPE_TOPIC,
    /**新闻*/
    TYPE_NEWS,
    /**帖子*/
    TYPE_POST
}
