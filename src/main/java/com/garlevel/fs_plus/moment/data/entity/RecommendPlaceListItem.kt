/*
 * Wraps map content items and a transient position as one content item.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

data class RecommendPlaceListItem(
        val datas: List<MapContentItem>?,
        @Transient
        var position: Int?
) : IContentItem
