/*
 * Bundles timeline categories, a type string and a mutable position as one IContentItem entry.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.TimelineCategoryModel

data class MomentCategoryListItem(
    val categories: List<TimelineCategoryModel>,
    val type: String,
    var position: Int
) : IContentItem
