package com.garlevel.fs_plus.broadcast.data.entity

/**
 * One programme of a radio channel's day. start and end are "HH:mm" times of day. timeState is
 * set by the list: 0 past, 1 on air, 2 upcoming; programmes start as upcoming.
 */
data class FmProgram(
    var start: String? = null,
    var end: String? = null,
    var name: String? = null,
    var timeState: Int = 2
)
