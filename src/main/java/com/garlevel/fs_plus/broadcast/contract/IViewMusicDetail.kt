/*
 * View callbacks for a music detail screen: a loading flag, the album detail, the neighbouring
 * tracks and a love state change.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewMusicDetail : IViewAppBase {
    fun onGettingData(getting: Boolean)

    fun onDataGet(result: MusicAlbumDetail)

    /**
     * Both neighbour-track callbacks take a nullable audio, so implementations must handle a
     * missing track.
     */
    fun onPreAudioGet(result: MusicAudio?)

    fun onNextAudioGet(result: MusicAudio?)

    fun onLoveChange(isLove: Boolean)
}
