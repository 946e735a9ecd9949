/*
 * Groups radio entries into room, virtual and other lists beside max_id and error_code.
 */
package com.garlevel.fs_plus.broadcast.data.entity

data class RadioList(
        var room: List<RadioInfo>? = null,
        var virtual: List<RadioInfo>? = null,
        var other: List<RadioInfo>? = null,
        var max_id: Int = 0,
        var error_code: Int = 0
)
