/*
 * Advertisement record with all fields nullable, so any may be absent.
 */
package com.garlevel.fs_plus.moment.data.entity

data class AdvertisementItem(
	val id: Int?,
	val title: String?,
	val imgPath: String?,
	val position: String?,
	val url: String?
)
