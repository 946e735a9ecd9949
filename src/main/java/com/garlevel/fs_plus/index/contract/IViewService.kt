/*
 * Contract for the app service page: service entries, image ads and banner ads each arrive through
 * their own callback, alongside a refresh indicator toggle.
 */
package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.index.data.entity.IServiceItem

/**
 * APP服务
 */
interface IViewService : IViewAppBase {

    fun onShowRefreshing(isShow: Boolean)

    fun onRefreshData(items: List<IServiceItem>)

    /**
     * 服务图片广告
     */
    fun onImageAdGet(items: List<IContentItem>)

    /**
     * 服务通栏广告
     */
    fun onBannerAdGet(items: List<IContentItem>)
}
