/*
 * Holds a ret code, message and ActivityInfo list, each of which may be null.
 */
package com.garlevel.fs_plus.index.data.entity

data class SearchActivityResult(
    val ret: Int?,
    val msg: String?,
    val activities: List<ActivityInfo>?
)
