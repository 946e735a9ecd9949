package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.TimelineCategoryModel

/**
 * The blocks a refreshed discover page inserts among its posts.
 */
data class DiscoverInsertItem(
    val categories: List<TimelineCategoryModel>?,
    val communities: List<TimelineCategoryModel>?,
    val posterList: List<PosterListItem>?,
    val bestPlaceItem: RecommendPlaceListItem?,
    val askPostList: List<PostModel>?
)
