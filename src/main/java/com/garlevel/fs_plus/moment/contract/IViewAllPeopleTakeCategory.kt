/*
 * Extends the generic IContentItem post list view with one callback that delivers a single
 * category, which may be null.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.TimelineCategoryModel

interface IViewAllPeopleTakeCategory : IViewPostList<IContentItem> {

    fun onCategoryData(item: TimelineCategoryModel?)

}
