/*
 * Groups the sections of a discovery timeline (post lists, category and community lists, member
 * and tag lists, a place recommendation, broadcast frequencies), each nullable so a missing
 * section stays null.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.TimelineCategoryModel

data class TimelineDiscoveryItem(
    val timelinePost: List<PostModel>?,
    val broadcastPost: List<PostModel>?,
    val fireWorksPost: List<PostModel>?,
    val categoryList: List<TimelineCategoryModel>?,
    val hotCommunityList: List<TimelineCategoryModel>?,
    val interactMemberList: List<PosterListItem>?,
    val interactTagList: List<TagListItem>?,
    val bestPlacesInfo: RecommendPlaceListItem?,
    val askPost: List<PostModel>?,
    val broadcastFrequencies: List<FrequencyInfo>?,
    @Transient var result: List<IContentItem>? = null,
    @Transient var adBanner: List<AdBannerInfo>? = null,
    @Transient var adIcons: List<IContentItem>? = null,
    @Transient var adFloatBanner: List<AdBannerInfo>? = null
)
