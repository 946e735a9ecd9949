/*
 * Lets a holder report whether it can play video, and start it.
 */
package com.garlevel.fs_plus.common.widget

interface IPlayVideoHolder {
    /**
     * holder 是否能播放视频
     */
    fun canPlayVideo(): Boolean

    fun startPlay()
}
