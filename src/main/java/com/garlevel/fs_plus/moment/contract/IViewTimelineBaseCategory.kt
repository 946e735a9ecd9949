/*
 * Extends the IContentItem post list view for a category page with an ad, category data, hot tags,
 * subscription changes and a refresh-start signal.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineAdvertisementModel
import com.garlevel.fs_plus.model.TimelineCategoryModel

interface IViewTimelineBaseCategory : IViewPostList<IContentItem> {

    /**
     * The advertisement may be null.
     */
    fun onAdvertisementGet(item: TimelineAdvertisementModel?)

    fun onCategoryData(item: TimelineCategoryModel?)

    /**
     * Here the category is non-null, while onCategoryData accepts null.
     */
    fun onSubscribeCategoryChanged(category: TimelineCategoryModel)

    fun onStartRefresh()

    /**
     * The hot tag list may be null.
     */
    fun onHotTagsGet(items: List<PostTagModel>?)

}
