/*
 * Payload for a new post. Content, type, category ids and the anonymous and open flags are
 * required. Location defaults to "0,0", and handleMemberId and bonusPoints default to zero.
 */
package com.garlevel.fs_plus.moment.data.entity

data class AddPostItem(
    val locationId: String? = null,
    val address: String? = null,
    val location: String = "0,0",
    val area: String? = null,
    val anonymous: Boolean,
    val contact: String? = null,
    val contactPerson: String? = null,
    val content: String,
    val title: String? = null,
    val handleMemberId: Int = 0,
    val handleProgress: String? = null,
    val type: String,
    val categoryIds: List<Int>,
    val tagIds: List<Int>? = null,
    val files: List<FileItem>? = null,
    val bonusPoints: Int = 0,
    val open: Boolean,
    val isAskHidePic: Int? = null
)
