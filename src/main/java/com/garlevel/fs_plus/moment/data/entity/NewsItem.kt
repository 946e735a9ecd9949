/*
 * Carries nullable news fields as an IJournalistProcessItem, so any of them may be missing.
 */
package com.garlevel.fs_plus.moment.data.entity

data class NewsItem(
    val coverImagePath: String?,
    val newsId: String?,
    val newsType: Int?,
    val publishTime: String?,
    val source: String?,
    val title: String?,
    val heatCount: Int?
) : IJournalistProcessItem
