/*
 * Groups the lists of a combined search result: news, video and topic entries all reuse NewsModel,
 * alongside categories, timeline posts and activities, each nullable.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.model.PostModel

data class SearchAllResult(
    val newsList: List<NewsModel>?,
    val videoList: List<NewsModel>?,
    val topicList: List<NewsModel>?,
    val foshanCategoryList: List<CategoryModel>?,
    val timelinePosts: List<PostModel>?,
    val activityList: List<ActivityInfo>?
)
