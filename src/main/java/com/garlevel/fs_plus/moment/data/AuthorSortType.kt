/*
 * Holds the order string that sorts media-person lists by name.
 */
package com.garlevel.fs_plus.moment.data

/**
 * @name：媒体人排序
 */

object AuthorSortType {
    const val NAME_ACES = "name"
}
