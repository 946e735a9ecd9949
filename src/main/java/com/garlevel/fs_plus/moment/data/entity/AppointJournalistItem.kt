/*
 * Post handling record; only content may be null, and handleMemberId is a Long.
 */
package com.garlevel.fs_plus.moment.data.entity

data class AppointJournalistItem(
	val postId: Int,
	val content: String?,
	val handleMemberId: Long,
	val handleProgress: String,
	val type: String)
