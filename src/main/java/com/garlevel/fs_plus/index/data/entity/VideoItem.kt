/*
 * Groups video news models and an optional keyword into one search item.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.NewsModel

data class VideoItem(val videos: List<NewsModel>,val keyword:String?) : ISearchItem {
}
