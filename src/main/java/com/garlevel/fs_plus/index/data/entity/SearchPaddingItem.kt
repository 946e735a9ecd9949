package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

// 内容和底部之间占位Item
class SearchPaddingItem : IContentItem
