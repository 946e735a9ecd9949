/*
 * Maps a BasicDataModel to two display models, an activity entry and an icon entry, copying the
 * matching fields in each.
 */
@file:JvmName("OtherEntityEx")

package com.garlevel.fs_plus.index.data.util

import com.garlevel.fs_plus.index.data.entity.ActivityInfo
import com.garlevel.fs_plus.model.IconEntranceModel
import com.garlevel.fs_plus.model.config.BasicDataModel

/**
 * 获取活动的展示信息
 */
fun BasicDataModel.toActivityInfo(): ActivityInfo {
    return ActivityInfo(
        id,
        showTitle,
        startTime,
        endTime,
        media?.getOrNull(0)?.filePath,
        url
    )
}

/**
 * 转为广告的展示信息
 */
fun BasicDataModel.toAdInfo(): IconEntranceModel {
    return IconEntranceModel().also {
        it.id = this.id
        it.title = this.showTitle
        it.url = this.url
        // The image path is the first media entry's filePath, or null when media is null or empty.
        it.imgPath = this.media?.getOrNull(0)?.filePath
    }
}
