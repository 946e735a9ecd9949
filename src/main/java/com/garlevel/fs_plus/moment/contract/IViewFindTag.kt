/*
 * Carries two separate paged streams, one of TimelineCategoryModel categories and one of tag
 * items. Each stream has its own refresh, load-more, complete and no-more callbacks, so the two
 * can page independently.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem

interface IViewFindTag : IViewAppBase {

    fun onRefreshCategory(items: List<TimelineCategoryModel>)

    fun onLoadMoreCategory(items: List<TimelineCategoryModel>)

    fun onLoadCategoryComplete()

    fun onNoMoreCategory()

    fun onRefreshTags(items: List<IFindCategoryTagItem>)

    fun onLoadMoreTags(items: List<IFindCategoryTagItem>)

    fun onLoadTagsComplete()

    fun onNoMoreTags()

    /**
     * Only the tag stream has a loading toggle; the category stream has none.
     */
    fun showLoadingTags(showing: Boolean)

}
