/*
 * String codes telling image modules apart from video modules.
 */
package com.garlevel.fs_plus.index.data

/**
 * Type - 图片（image）视频（video）
 */
object ModuleMediaType {
    const val IMAGE = "image"
    const val VIDEO = "video"
}
