/*
 * View callback that receives a single loaded music album detail result.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewMusicAlbum : IViewAppBase {
    fun onDataGet(result: MusicAlbumDetail)
}
