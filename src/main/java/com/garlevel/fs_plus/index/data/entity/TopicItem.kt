/*
 * Wraps one news model as a single search item.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.NewsModel

data class TopicItem(val topic: NewsModel): ISearchItem {
}
