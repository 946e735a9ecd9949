/*
 * Carries the values for updating a post, including its id, handling member, content, progress,
 * type and categories.
 */
package com.garlevel.fs_plus.moment.data.entity

/**
 * When no value is passed, location becomes the string "0,0", and newsId, handleFiles and
 * isAnswerHidePic become null.
 */
data class UpdatePostItem(
    val id: Int,
    val location: String = "0,0",
    val handleMemberId: Long,
    val handleContent: String,
    val handleProgress: String,
    val newsId: String? = null,
    val type: String,
    val categoryIds: List<Int>,
    val handleFiles: List<FileItem>? = null,
    val open: Boolean,
    val isAnswerHidePic: Int? = null
)
