package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.CategoryModel

/**
 * 佛山号 Item
 *
 */
data class FoshanHaoItem(
    /**佛山号信息*/
    val item: CategoryModel
): ISearchItem
