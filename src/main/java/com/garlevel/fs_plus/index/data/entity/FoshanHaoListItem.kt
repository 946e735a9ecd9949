/*
 * Groups content items into one search result, with a title, link text and link URL that default
 * to null when omitted.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

data class FoshanHaoListItem(
    val items: List<IContentItem>,
    val title: String? = null,
    val intentDesc: String? = null,
    val intentUrl: String? = null
): ISearchItem
