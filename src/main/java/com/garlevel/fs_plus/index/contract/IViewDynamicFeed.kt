package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewList
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo

/**
 * 动态列表
 */
interface IViewDynamicFeed:
    IViewList<IContentItem>{

    /**
     * 动态浮动广告
     */
    fun onFloatAdGet(list : List<AdBannerInfo>?)

    /**
     * 把新闻点赞状态更新
     */
    fun onLoveChanged(position: Int)

    /**
     * 把选项的投票更新
     */
    fun onVoteChanged(position: Int)
}
