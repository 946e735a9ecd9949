/*
 * Extends the IContentItem post list view with callbacks for lists of journalist authors and
 * advertisement items.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.moment.data.entity.AdvertisementItem

/**
 * The deprecation message says the interface is retired and may be deleted later, and Kotlin flags
 * every use of it.
 */
@Deprecated(message = "该类已废弃，后续可删除")
interface IViewFindJournalistMain : IViewPostList<IContentItem> {

    fun onJournalistData(items: List<AuthorModel>)

    fun onAdvertisementListData(items: List<AdvertisementItem>)

}
