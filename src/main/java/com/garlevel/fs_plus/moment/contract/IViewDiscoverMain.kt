/*
 * Extends the IContentItem post list view with ad delivery, a refresh-start signal and
 * subscription-change notices.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo

interface IViewDiscoverMain : IViewPostList<IContentItem> {

    /**
     * Banner ads and icon items arrive together in one call, as two separate lists.
     */
    fun onTopAdGet(adBanner: List<AdBannerInfo>, adIcons: List<IContentItem>)

    /**
     * The floating ad list is nullable, so implementers must handle null.
     */
    fun onFloatAdGet(ads: List<AdBannerInfo>?)

    fun onStartRefresh()

    /**
     * Category subscription changes carry no position, while poster changes carry one.
     */
    fun onSubscribeCategoryChanged()

    fun onSubscribePosterChanged(position: Int)

}
