package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

/**
 * 活动公告 Banner。
 */
data class ActivityBannerItem(val list: List<AdBannerInfo>, val position: Int) : IContentItem
