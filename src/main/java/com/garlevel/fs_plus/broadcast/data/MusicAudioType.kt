/*
 * Int codes for the two audio-list orders: 0 is descending and 1 is ascending.
 */
package com.garlevel.fs_plus.broadcast.data

object MusicAudioType {
    /**
     * 音频列表降序
     */
    const val SORT_DESC = 0

    /**
     * 音频列表升序
     */
    const val SORT_ASC = 1
}
