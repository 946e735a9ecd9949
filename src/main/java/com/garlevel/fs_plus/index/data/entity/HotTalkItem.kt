/*
 * Wraps one NewsModel so it can sit among IContentItem entries.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.NewsModel

data class HotTalkItem(
    val news: NewsModel
) : IContentItem
