package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.TimelineCategoryModel

/**
 * A category row of the find-category lists.
 */
data class FindCategoryItem(val data: TimelineCategoryModel) : IFindCategoryTagItem
