/*
 * Wraps one NewsModel so it can sit among ISearchItem list entries.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.NewsModel

data class NewsItem(
    val news: NewsModel
) : ISearchItem
