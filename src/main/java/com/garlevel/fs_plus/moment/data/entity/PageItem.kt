/*
 * Holds four paging counters, each nullable, so absent values arrive as null.
 */
package com.garlevel.fs_plus.moment.data.entity

data class PageItem(
    val page: Int?,
    val size: Int?,
    val pages: Int?,
    val total: Int?
)
