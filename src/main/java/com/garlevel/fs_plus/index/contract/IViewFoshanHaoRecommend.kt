package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewList
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.CategoryModel

/**
 * 佛山号推荐列表
 */
interface IViewFoshanHaoRecommend :
    IViewList<IContentItem> {

    /**
     * 一键订阅/解除订阅
     */
    fun onSubscribeAllChanged()

    /**
     * 订阅成功
     */
    fun onFoshanHaoSubscribeSuccess(item: CategoryModel)

    /**
     * 订阅状态更新
     */
    fun onFoshanHaoSubscribeChanged(position: Int)
}
