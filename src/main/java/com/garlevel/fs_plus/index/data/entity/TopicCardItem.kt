/*
 * Holds one topic card's info, its optional news list and a more-news flag.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

data class TopicCardItem(val info:TopicCardInfo, val newsList:List<NewsItem>?,val hasMore:Boolean) : IContentItem {
}
