/*
 * Pairs a tag with its category; unlike PostTagResult, neither may be null.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel

data class PostTagInfo(val tag: PostTagModel, val category: TimelineCategoryModel)
