/*
 * Turns a millisecond timestamp into a lunar month-and-day label with ICU's Chinese calendar,
 * adding a leap prefix when ICU flags a leap month.
 */
package com.garlevel.fs_plus.common.util

import java.util.Date

/**
 * Lunar (Chinese calendar) dates.
 */
object ChineseCalendar {
    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val DAY_TENS = arrayOf("初", "十", "廿", "三")
    private val DAY_UNITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    /**
     * The lunar month and day of a time in ms, e.g. "正月初一", "闰四月十五", "腊月廿九".
     */
    @JvmStatic
    fun getDate(time: Long): String {
        val calendar = android.icu.util.ChineseCalendar()
        calendar.time = Date(time)
        // ICU's MONTH counts from 0, so it indexes MONTHS directly.
        val month = calendar.get(android.icu.util.Calendar.MONTH)
        val day = calendar.get(android.icu.util.Calendar.DAY_OF_MONTH)
        val leap = calendar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1
        return (if (leap) "闰" else "") + MONTHS[month] + "月" + dayName(day)
    }

    /**
     * Day 21 gives DAY_TENS[2] + DAY_UNITS[0] = "廿一"; days 10, 20 and 30 are listed because day %
     * 10 - 1 would be -1.
     */
    private fun dayName(day: Int): String = when (day) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1]
    }
}
