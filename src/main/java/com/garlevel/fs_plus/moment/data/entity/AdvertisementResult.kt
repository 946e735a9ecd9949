/*
 * Nullable result wrapper holding ret, msg, a deprecated advertisements list and one advertisement
 * model.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.TimelineAdvertisementModel

data class AdvertisementResult(
	val ret: Int?,
	val msg: String?,
	@Deprecated("not use in future")
	val advertisements: List<AdvertisementItem>?,
	val advertisement: TimelineAdvertisementModel?)
