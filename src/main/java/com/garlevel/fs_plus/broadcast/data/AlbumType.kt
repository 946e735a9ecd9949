/*
 * Maps an album status code to a localized label: 1 and 2 return string resources, and any other
 * value or null returns null.
 */
package com.garlevel.fs_plus.broadcast.data

import android.content.Context
import com.garlevel.fs_plus.R

object AlbumType {
    @JvmStatic
    fun getAlbumStatus(context: Context, status: Int?): String? {
        return when (status) {
            1 -> context.getString(R.string.broadcast_continuesAlbum)
            2 -> context.getString(R.string.broadcast_finishAlbum)
            else -> null
        }
    }
}
