/*
 * View callbacks for a paged music list, with separate results for a refresh and for loading more,
 * plus signals for load completion and end of data.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewMusicList : IViewAppBase {
    fun showingRefresh(show: Boolean)

    fun onRefreshGet(items: List<MusicAudio>)

    fun onLoadMoreGet(items: List<MusicAudio>)

    fun onLoadDataComplete()

    fun onNoMoreData()
}
