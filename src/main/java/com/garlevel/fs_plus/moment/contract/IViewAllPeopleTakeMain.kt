/*
 * Extends the IContentItem post list view with a callback that delivers a whole list of categories
 * in one call.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.TimelineCategoryModel

interface IViewAllPeopleTakeMain : IViewPostList<IContentItem> {

    fun onCategoryData(items: List<TimelineCategoryModel>)

}
