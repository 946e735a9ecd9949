/*
 * Post id plus an optional, nullable reason for a deletion request.
 */
package com.garlevel.fs_plus.moment.data.entity

data class ApplyDeleteItem(
    val postId: Int,
    val reason: String?,
)
