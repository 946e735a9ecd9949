package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.IconEntranceModel
import kotlin.jvm.Transient

/**
 * 横向广告
 */
data class HorizontalAdItem(val datas: List<IconEntranceModel>?, @Transient var position: Int?) : IContentItem
