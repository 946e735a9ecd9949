/*
 * Wraps a single PostTagModel and its position as an IContentItem.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.PostTagModel

data class TagItem(
    val tag: PostTagModel,
    val position: Int
) : IContentItem
