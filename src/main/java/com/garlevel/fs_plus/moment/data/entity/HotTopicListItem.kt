package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

/**
 * Description : 热门话题Item
 */
data class HotTopicListItem(val datas: List<MapContentItem>?, val intentUrl: String?, @Transient var position: Int?) : IContentItem
