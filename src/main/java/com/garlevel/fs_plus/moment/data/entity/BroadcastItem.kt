/*
 * IContentItem with a nullable frequency list and a mutable, transient, nullable position.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

data class BroadcastItem(
	val datas: List<FrequencyInfo>?,
	@Transient
	var position: Int?,
) : IContentItem
