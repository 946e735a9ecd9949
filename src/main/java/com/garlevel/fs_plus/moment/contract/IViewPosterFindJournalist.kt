/*
 * Adds to the IContentItem post list a callback carrying a list of process type strings.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.data.entity.IContentItem

interface IViewPosterFindJournalist : IViewPostList<IContentItem> {

    fun onHandleProcessType(items: List<String>)

}
