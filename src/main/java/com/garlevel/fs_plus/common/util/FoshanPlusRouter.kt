/*
 * Routes a URI to a page by its host, using a map of route groups built once at construction.
 * routePage lowercases the host and path and parses the raw query into queryMap. It then passes
 * the path, queries and extra Bundle to the group for that host. A missing, empty or unknown host
 * returns false.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.collection.ArrayMap

import java.net.URI

internal class FoshanPlusRouter : IRouter {
    companion object {
        private const val HOST_LIVE = "live"
        private const val HOST_NEWS = "news"
        private const val HOST_MY = "my"
        private const val HOST_MEDIA = "media"
        private const val HOST_LOGIN = "login"
        private const val HOST_MESSAGE = "message"
        private const val HOST_TIMELINE = "timeline"
        private const val HOST_SEARCH = "search"
    }

    private val map: ArrayMap<String, IRouteGroup>
    private val queryMap: ArrayMap<String, String> = ArrayMap()

    init {
        map = ArrayMap()
        map[HOST_LIVE] = LiveRouteGroup()
        map[HOST_NEWS] = NewsRouteGroup()
        map[HOST_MESSAGE] = MessageRouteGroup()
        map[HOST_TIMELINE] = TimelineRouteGroup()
        map[HOST_MY] = MyRouteGroup()
        map[HOST_SEARCH] = SearchGroup()
        map[HOST_MEDIA] = MediaRouteGroup()
        map[HOST_LOGIN] = LoginRouteGroup()
    }

    override fun routePage(context: Context, uri: URI, otherParams: Bundle?): Boolean {
        val host = uri.host?.lowercase()
        if (host.isNullOrEmpty()) {
            Log.i("RouteHelper", "unknown host FoshanPlus")
            return false
        }
        val group = uri.path?.lowercase() ?: ""
        // queryMap is one shared instance, cleared first so queries from an earlier call don't
        // carry over. A group that holds on to it would see it change on the next call.
        queryMap.clear()
        RouteHelper.getQueries(uri.rawQuery, queryMap)

        return map[host]?.routePage(context, group, queryMap, otherParams) ?: false
    }
}
