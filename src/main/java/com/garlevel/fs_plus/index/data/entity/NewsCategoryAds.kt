package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.IconEntranceModel

// 新闻分类-广告位
data class NewsCategoryAds(
    val rightFloating: List<IconEntranceModel>?
)
