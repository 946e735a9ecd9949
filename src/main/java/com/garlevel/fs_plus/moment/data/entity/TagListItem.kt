/*
 * Named, nullable tag list as an IContentItem; position is mutable and transient, so serializers
 * honoring that flag skip it.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.PostTagModel

data class TagListItem(
    val name: String?,
    val tagList: List<PostTagModel>?,
    @Transient var position: Int?
) : IContentItem
