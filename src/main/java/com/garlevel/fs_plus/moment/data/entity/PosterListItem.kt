/*
 * Bundles a named list of posters, an optional intent description and URL, and a transient list
 * position as one content item.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.PosterModel

data class PosterListItem(
        val name: String?,
        val intentDescription: String?,
        val intentUrl: String?,
        val posterList: List<PosterModel>?,
        @Transient
        var position: Int?
) : IContentItem
