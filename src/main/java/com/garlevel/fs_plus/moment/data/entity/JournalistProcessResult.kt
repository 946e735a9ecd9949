package com.garlevel.fs_plus.moment.data.entity

/**
 * 记者处理进度的结果
 */
data class JournalistProcessResult(
    val news: NewsItem?,
    //进度
    val progressList: List<JournalistProcessItem>?
)
