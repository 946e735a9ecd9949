/*
 * Wraps one topic model as a content item for a topic detail header.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.TopicNewsModel

data class TopicDetailHeadItem(val topic: TopicNewsModel) : IContentItem {
}
