package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

/**
 * Description : 地图内容列表Item
 */
data class LightMapListItem(val datas: List<MapContentItem>?, val intentUrl: String?, @Transient var position: Int?) : IContentItem
