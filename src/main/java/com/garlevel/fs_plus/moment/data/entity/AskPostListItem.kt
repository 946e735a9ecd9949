/*
 * List of posts as one IContentItem; position is a mutable field marked transient.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.PostModel

data class AskPostListItem(
	val datas: List<PostModel>,
	@Transient
	var position: Int?
) : IContentItem
