/*
 * Defines the post-type strings and their numeric category ids, converts a type to its id, and
 * resolves a type to a localized name.
 */
package com.garlevel.fs_plus.moment.data

import android.content.Context

import com.garlevel.fs_plus.R

/**
 * 市民动态贴文类型定义: 包括电台广播、市民动态、找贴爆料、12345、机构发言
 */
object PostType {

    // 市民动态
    const val MOMENT: String = "MOMENT"

    // 找贴爆料
    const val REPORT: String = "REPORT"

    // 市民问政
    const val ASK: String = "ASK"

    // 12345
    const val ALL_PEOPLE_TAKE: String = "12345"

    // 群组
    const val NEIGHBOR: String = "NEIGHBOR"

    // 点赞
    const val FIREWORKS: String = "FIREWORKS"

    // 首页
    const val DISCOVER: String = "DISCOVER"

    // 活动
    const val ACTIVITY: String = "ACTIVITY"

    // 约会
    const val BLIND_DATE: String = "BLINDDATE"

    // 电台广播
    const val BROADCAST: String = "BROADCAST"

    // 公告
    const val DEPUTY: String = "DEPUTY"

    // 市民动态的categoryID = 1
    const val MOMENT_CATEGORY_ID: Int = 1

    // 找贴爆料categoryID = 2
    const val REPORT_CATEGORY_ID: Int = 2

    // 市民问政categoryID = 3
    const val ASK_CATEGORY_ID: Int = 3

    // 12345 categoryID = 4
    const val ALL_PEOPLE_TEAK_CATEGORY_ID: Int = 4

    // 群组categoryID = 5
    const val NEIGHBOR_CATEGORY_ID: Int = 5

    // 点赞categoryID = 6
    const val FIREWORK_CATEGORY_ID: Int = 6

    // 首页categoryID = 7
    const val DISCOVER_CATEGORY_ID: Int = 7

    // 活动categoryID = 8
    const val ACTIVITY_CATEGORY_ID: Int = 8

    // 电台广播categoryID = 10
    const val BROADCAST_CATEGORY_ID: Int = 10

    @JvmStatic
    fun getCategoryId(type: String): Int {
        // Seven types are mapped; for example, "12345" maps to 4 and BROADCAST maps to 10.
        return when (type) {
            MOMENT -> {
                MOMENT_CATEGORY_ID
            }
            REPORT -> {
                REPORT_CATEGORY_ID
            }
            ASK -> {
                ASK_CATEGORY_ID
            }
            ALL_PEOPLE_TAKE -> {
                ALL_PEOPLE_TEAK_CATEGORY_ID
            }
            NEIGHBOR -> {
                NEIGHBOR_CATEGORY_ID
            }
            FIREWORKS -> {
                FIREWORK_CATEGORY_ID
            }
            BROADCAST -> {
                BROADCAST_CATEGORY_ID
            }
            else -> {
                // DISCOVER, ACTIVITY, BLIND_DATE, DEPUTY and unknown strings all reach this branch
                // and throw. This happens even though DISCOVER_CATEGORY_ID and
                // ACTIVITY_CATEGORY_ID are defined, so callers must check the type before calling.
                throw IllegalArgumentException("not support type")
            }
        }
    }

    @JvmStatic
    fun getName(context: Context, type: String?): String {
        // This method covers the same seven types as getCategoryId, but it accepts null and
        // returns an empty string instead of throwing for anything else.
        return when {
            MOMENT == type -> {
                context.getString(R.string.moment_momentSimpleName)
            }
            REPORT == type -> {
                context.getString(R.string.moment_reportName)
            }
            ASK == type -> {
                context.getString(R.string.moment_askName)
            }
            ALL_PEOPLE_TAKE == type -> {
                context.getString(R.string.moment_12345Name)
            }
            NEIGHBOR == type -> {
                context.getString(R.string.moment_neighborName)
            }
            FIREWORKS == type -> {
                context.getString(R.string.moment_fireworkName)
            }
            BROADCAST == type -> {
                context.getString(R.string.moment_radioName)
            }
            else -> {
                ""
            }
        }
    }
}
