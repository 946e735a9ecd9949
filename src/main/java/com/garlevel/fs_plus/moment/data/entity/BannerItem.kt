/*
 * IContentItem holding a banner info list and a fixed, non-null position.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

data class BannerItem(val list: List<AdBannerInfo>, val position: Int) : IContentItem
