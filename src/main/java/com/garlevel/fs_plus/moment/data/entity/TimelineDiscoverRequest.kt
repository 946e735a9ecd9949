/*
 * Paging request whose two last-id fields are nullable, unlike the page and sizes.
 */
package com.garlevel.fs_plus.moment.data.entity

data class TimelineDiscoverRequest(
    val fireworksLastId: Int?,
    val lastProgramInteractionId: Int?,
    val otherSize: Int,
    val page: Int,
    val pageSize: Int
)
