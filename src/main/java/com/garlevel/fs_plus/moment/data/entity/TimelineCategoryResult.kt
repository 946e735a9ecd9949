/*
 * Response with a status code, message, one category, an advertisement and a tag list; every field
 * is nullable.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineAdvertisementModel
import com.garlevel.fs_plus.model.TimelineCategoryModel

data class TimelineCategoryResult(
    val ret: Int?,
    val msg: String?,
    val data: TimelineCategoryModel?,
    val advertisement: TimelineAdvertisementModel?,
    val tags: List<PostTagModel>?
)
