/*
 * Extends the IContentItem post list view for a tag page with tag data, a subscribing toggle and
 * the new subscription state.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel

interface IViewTimelineBaseTag : IViewPostList<IContentItem> {

    /**
     * The tag and its category arrive together, and neither is null.
     */
    fun onTagData(tag: PostTagModel, category: TimelineCategoryModel)

    fun showSubscribing(doing: Boolean)

    /**
     * Receives the new subscribed state as a Boolean.
     */
    fun onSubscribeChanged(newState: Boolean)

}
