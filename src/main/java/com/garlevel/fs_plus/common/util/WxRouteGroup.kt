/*
 * Routes a page request to a mini program launch, reading appid, username and path from the query
 * map.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle

import androidx.collection.ArrayMap

import com.garlevel.fs_plus.utils.NewsIntentUtils

class WxRouteGroup : IRouteGroup {

    companion object {
        private const val PARAM_APP_ID = "appid"
        private const val PARAM_USER_NAME = "username"
        private const val PARAM_PATH = "path"
    }

    override fun routePage(context: Context, path: String, queryMap: ArrayMap<String, String>, otherParams: Bundle?): Boolean {
        val userName = queryMap[PARAM_USER_NAME]
        val routePath = queryMap[PARAM_PATH]
        val appId = queryMap[PARAM_APP_ID]
        // Missing query keys come through as null and are passed on as they are.
        doActionOrLog("WxRouteGroup", "routePage, username: $userName, path: $routePath, appid: $appId") {
            NewsIntentUtils.launchMiniProgram(context, appId, userName, routePath)
        }
        // Returns true for every path and query, whatever the outcome of the launch block.
        return true
    }
}
