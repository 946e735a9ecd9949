/*
 * Paged list view for a column category that also receives the category model itself.
 */
package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewList
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.CategoryModel

/**
 * 专栏分类
 */
interface IViewVolcengineCategory :
    IViewList<IContentItem> {

    fun onCategoryGet(category: CategoryModel)
}
