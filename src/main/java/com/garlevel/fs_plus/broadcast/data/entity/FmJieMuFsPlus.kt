/*
 * Mutable record of one FM entry's names, images, URLs and times, with every time kept as a plain
 * string.
 */
package com.garlevel.fs_plus.broadcast.data.entity

/**
 * No field is nullable or defaulted, so every value must be supplied.
 */
data class FmJieMuFsPlus(
        var amount: String,
        var coverImg: String,
        var endTime: String,
        var fm: String,
        var hostImg: String,
        var hostName: String,
        var id: Int,
        var intentUrl: String,
        var introduce: String,
        var liveType: Int,
        var liveUrl: String,
        var name: String,
        var origUrl: String,
        var pullUrl: String,
        var startTime: String,
        var hsIntentUrl: String,
        var week: Int,
        var weekEndTime: String,
        var weekStartTime: String
)
