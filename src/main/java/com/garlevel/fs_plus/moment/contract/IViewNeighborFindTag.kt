/*
 * View callbacks for two paged lists kept side by side, tags as find category tag items and
 * categories as timeline category models, each with refresh, load-more, end and complete signals.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem

interface IViewNeighborFindTag : IViewAppBase {
    /**
     * Only the tag list has a loading flag; categories have none.
     */
    fun showLoadingTags(showing: Boolean)
    fun onLoadTagsComplete()
    fun onNoMoreTags()
    fun onLoadMoreCategory(list: List<TimelineCategoryModel>)
    fun onNoMoreCategory()
    fun onRefreshTags(list: List<IFindCategoryTagItem>)
    fun onRefreshCategory(list: List<TimelineCategoryModel>)
    fun onLoadMoreTags(list: List<IFindCategoryTagItem>)
    fun onLoadCategoryComplete()
}
