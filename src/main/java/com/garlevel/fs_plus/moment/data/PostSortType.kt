/*
 * Defines the sort keys for timeline posts and resolves the keys to localized labels.
 */
package com.garlevel.fs_plus.moment.data

import android.content.Context

import com.garlevel.fs_plus.R

/**
 * 时间线贴文排序类型
 */
object PostSortType {

    // 最热门
    const val MOST_POPULAR = "hotCount"

    // 最新
    @JvmField
    val NEWEST: String? = null

    // 最近的
    const val CLOSEST = "distance"

    // 最新评论
    const val COMMENT_TIME: String = "commentTime"

    @JvmStatic
    fun getSortName(context: Context, type: String?): String {
        // Because NEWEST is null, a null type maps to moment_newest. COMMENT_TIME and unknown
        // strings have no branch and yield an empty string.
        return when {
            MOST_POPULAR == type -> {
                context.getString(R.string.moment_mostPopular)
            }
            NEWEST == type -> {
                context.getString(R.string.moment_newest)
            }
            CLOSEST == type -> {
                context.getString(R.string.moment_closest)
            }
            else -> {
                ""
            }
        }
    }
}
