/*
 * Opens a mini program for a route. It reads appid, path and query from the query map and parses
 * three boolean flags. It then hands everything to NewsIntentUtils.launchFinAppMiniProgram inside
 * RouteHelper.doActionOrLog, with a log message listing the values.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import com.garlevel.fs_plus.utils.NewsIntentUtils

class FinAppRouteGroup : IRouteGroup {

    companion object {
        private const val PARAM_APP_ID = "appid"
        private const val PARAM_PATH = "path"
        private const val PARAM_QUERY = "query"
        private const val PARAM_SINGLE_TASK = "singletask"
        private const val PARAM_SINGLE_PROCESS = "singleprocess"
        private const val PARAM_NEED_X5 = "needx5"
    }

    override fun routePage(context: Context, path: String, queryMap: ArrayMap<String, String>, otherParams: Bundle?): Boolean {
        val appId = queryMap[PARAM_APP_ID]
        val fullPath = queryMap[PARAM_PATH]
        val query = queryMap[PARAM_QUERY]
        // Flags match case-insensitively. A missing or non-boolean value such as "yes" falls back
        // to true for singletask and singleprocess, and to false for needx5.
        val singleTask = queryMap[PARAM_SINGLE_TASK]?.lowercase()?.toBooleanStrictOrNull() ?: true
        val singleProcess =
            queryMap[PARAM_SINGLE_PROCESS]?.lowercase()?.toBooleanStrictOrNull() ?: true
        val needX5 = queryMap[PARAM_NEED_X5]?.lowercase()?.toBooleanStrictOrNull() ?: false
        RouteHelper.doActionOrLog("FinAppRouteGroup", "routePage, appId: $appId, path: $fullPath, query: $query, singleTask: $singleTask, singleProcess: $singleProcess, needX5: $needX5") {
            NewsIntentUtils.launchFinAppMiniProgram(context, appId, fullPath, query, singleTask, singleProcess, needX5)
        }
        // Returns true whatever the launch does, so the route counts as handled even when appid is
        // absent.
        return true
    }
}
