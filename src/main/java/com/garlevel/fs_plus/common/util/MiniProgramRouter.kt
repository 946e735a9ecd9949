/*
 * Routes a mini-program URI to the route group registered for its lowercased host, passing on the
 * lowercased path, the parsed query pairs and the extra bundle.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.collection.ArrayMap
import java.net.URI
import java.util.Locale

class MiniProgramRouter : IRouter {
    private val map = ArrayMap<String, IRouteGroup>()
    /**
     * Shared by every call and cleared before each parse, so its contents are replaced on the next
     * routePage call.
     */
    private val queryMap = ArrayMap<String, String>()

    init {
        map[HOST_WX] = WxRouteGroup()
    }

    override fun routePage(context: Context, uri: URI, otherParams: Bundle?): Boolean {
        val host = uri.host?.lowercase(Locale.ROOT)
        if (host.isNullOrEmpty()) {
            Log.i("RouteHelper", "unknown host MiniProgram")
            return false
        }
        val path = uri.path?.lowercase(Locale.ROOT) ?: ""

        queryMap.clear()
        RouteHelper.getQueries(uri.rawQuery, queryMap)
        // A host with no registered group yields false.
        return map[host]?.routePage(context, path, queryMap, otherParams) ?: false
    }

    companion object {
        private const val HOST_WX = "wx"
    }
}
