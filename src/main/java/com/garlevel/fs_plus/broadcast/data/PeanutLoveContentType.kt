package com.garlevel.fs_plus.broadcast.data

/**
 * 喜爱类型
 *
 */
object PeanutLoveContentType {
    /**
     * 评论
     */
    const val TYPE_COMMENT = 3
    /**
     * 单曲专辑
     */
    const val TYPE_ALBUM_MUSIC = 23
}
