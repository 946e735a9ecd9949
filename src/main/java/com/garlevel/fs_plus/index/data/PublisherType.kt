package com.garlevel.fs_plus.index.data

/**
 * 资源查询类型
 */
object PublisherType {
    /**新闻来源*/
    const val NEWS_SOURCE = "NEWS_SOURCE"

    /**新闻分类*/
    const val NEWS_CATEGORY = "NEWS_CATEGORY"
}
