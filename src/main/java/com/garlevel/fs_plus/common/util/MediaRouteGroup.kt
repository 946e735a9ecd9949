package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.collection.ArrayMap
import com.garlevel.fs_plus.broadcast.activity.BroadcastMediaActivity
import com.garlevel.fs_plus.broadcast.activity.MusicAlbumActivity
import com.garlevel.fs_plus.broadcast.activity.MusicDetailActivity

class MediaRouteGroup : IRouteGroup {

    override fun routePage(
        context: Context,
        path: String,
        queryMap: ArrayMap<String, String>,
        otherParams: Bundle?
    ): Boolean {
        when (path) {
            PATH_AUDIO_PLAY -> {
                // audio play page: needs both the audio id and the album id.
                val broadcastId = queryMap[PARAM_ID] ?: return false
                val albumId = queryMap[PARAM_ALBUM_ID] ?: return false

                // start audio play activity.
                doActionOrLog("MediaRouteGroup", "PATH_AUDIO_PLAY, id: $broadcastId, albumId: $albumId") {
                    // Argument order is album id first, then audio id.
                    context.startActivity(
                        MusicDetailActivity.getStartIntent(context, albumId, broadcastId, 1)
                    )
                }
                return true
            }
            PATH_AUDIO_ALBUM -> {
                // audio album page: needs the album id.
                val id = queryMap[PARAM_ID] ?: return false

                // start audio album detail activity.
                doActionOrLog("MediaRouteGroup", "PATH_AUDIO_ALBUM, id: $id") {
                    context.startActivity(MusicAlbumActivity.getStartIntent(context, id))
                }
                return true
            }
            PATH_PAPER -> {
                // start broadcast media activity.
                doActionOrLog("MediaRouteGroup", "PATH_PAPER") {
                    BroadcastMediaActivity.startActivity(context)
                }
                return true
            }
            else -> {
                // Unknown paths are only logged, then fall through to return false.
                Log.i("RouteHelper", "media host with no match path: $path")
            }
        }
        return false
    }

    companion object {
        /**
         * Shared key: on the play page it carries the audio id, on the album page the album id.
         */
        private const val PARAM_ID = "id"                 // with audio or album id param.
        /**
         * Lookup is case-sensitive, so the query key must be exactly lowercase "albumid".
         */
        private const val PARAM_ALBUM_ID = "albumid"      // with album id param.

        private const val PATH_AUDIO_PLAY = "/audio/play"   // audio play page
        private const val PATH_AUDIO_ALBUM = "/audio/album" // audio album page
        private const val PATH_PAPER = "/paper"             // paper page (without page params.)
    }
}
