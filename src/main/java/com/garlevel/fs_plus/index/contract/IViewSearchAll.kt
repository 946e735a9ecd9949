/*
 * Contract for the "all" search tab: results arrive as one list, and later callbacks report like,
 * subscription and category-subscription changes by list position or by item.
 */
package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.CategoryModel

/**
 * 搜索-全部
 */
interface IViewSearchAll : IViewAppBase {

    fun onShowRefreshing(isShow: Boolean)

    /**
     * 搜索结果
     */
    fun onResultGet(items: List<IContentItem>)

    /**
     * 更新专项订阅
     */
    fun onMomentCategorySubscribeChanged()

    /**
     * 新闻点赞状态更新
     */
    fun onLoveChanged(position: Int)

    /**
     * 订阅状态更新
     */
    fun onFoshanHaoSubscribeChanged(position: Int)

    /**
     * 订阅成功
     */
    fun onFoshanHaoSubscribeSuccess(item: CategoryModel)

}
