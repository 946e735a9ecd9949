/*
 * Holds a ret code, message and news list, each nullable, so readers must handle absent fields.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.NewsModel

data class NewsListResult(
    val ret: Int?,
    val msg: String?,
    val news: List<NewsModel>?
)
