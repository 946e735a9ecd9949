/*
 * Holds the string code for the top-two advertisement carousel position.
 */
package com.garlevel.fs_plus.moment.data

/**
 * @name：广告轮播位置类型
 */

object AdvertisementPositionType {
    const val TOP_TWO = "TOP_TWO"
}
