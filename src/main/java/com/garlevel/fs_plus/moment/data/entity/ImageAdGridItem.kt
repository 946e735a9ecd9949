package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

/**
 * 图片与广告的宫格
 */
data class ImageAdGridItem(val contents: List<IContentItem>, val position: Int) : IContentItem
