/*
 * Holds a return code, message, tag and category, each nullable, so any may be absent.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel

data class PostTagResult(
    val ret: Int?,
    val msg: String?,
    val data: PostTagModel?,
    val category: TimelineCategoryModel?
)
