/*
 * Immutable record of nullable image URL, value fields, title and PostModel.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostModel

data class MapContentItem(
    val imgUrl: String?,
    val valueId: Int?,
    val valueType: Int?,
    val value: String?,
    val title: String?,
    val post: PostModel?
)
