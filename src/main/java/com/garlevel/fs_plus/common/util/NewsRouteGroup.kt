/*
 * Turns a path from the news route group into a screen launch. routePage matches the path against
 * fixed constants and reads an optional id and title from the query map. It then starts an
 * activity or a main-page tab inside RouteHelper.doActionOrLog, passing a message that names the
 * path and its parameters. Returning true tells the caller the path was handled. False means
 * either an unknown path or a missing or unparsable id for a route that needs one. The class holds
 * no state, and no branch reads otherParams.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.collection.ArrayMap
import com.garlevel.fs_plus.activity.AllFoshanhaoActivity
import com.garlevel.fs_plus.activity.AllHotWordActivity
import com.garlevel.fs_plus.activity.NewsWebViewActivity
import com.garlevel.fs_plus.activity.SubCategoryActivity
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity
import com.garlevel.fs_plus.activity.TopicNewsActivity
import com.garlevel.fs_plus.activity.VideoListActivity
import com.garlevel.fs_plus.index.activity.OtherNewsWebViewActivity
import com.garlevel.fs_plus.index.activity.VolcengineCategoryActivity
import com.garlevel.fs_plus.index.activity.VolcengineTopicActivity

class NewsRouteGroup : IRouteGroup {
    companion object {
        private const val PARAM_ID = "id"
        private const val PARAM_TITLE = "title"
        private const val PATH_SUBSCRIBE_ALL_CATEGORY = "/subscribe/allcategory"
        private const val PATH_VIDEO_DETAIL = "/video/detail"
        private const val PATH_TOP_RANK = "/toprank"
        private const val PATH_SUBSCRIBE_MAIN = "/subscribe/main"
        private const val PATH_SERVICE_MAIN = "/service/main"
        private const val PATH_VIDEO_MAIN = "/video/main"
        private const val PATH_SUBSCRIBE_CATEGORY = "/subscribe/category"
        private const val PATH_OTHER_DETAIL = "/other/detail"
        private const val PATH_VOLCENGINE_CATEGORY = "/volcengine/category"
        private const val PATH_VIDEO_TOP_RANK = "/video/toprank"
        private const val PATH_VOLCENGINE_TOPIC = "/volcengine/topic"
        private const val PATH_CATEGORY = "/category"
        private const val PATH_DISTRICT_MAIN = "/district/main"
        private const val PATH_RECOMMEND_MAIN = "/recommend/main"
        private const val PATH_TOPIC = "/topic"
        private const val PATH_DETAIL = "/detail"
    }

    /**
     * Query values are raw strings, so numeric routes parse them with toIntOrNull: "12" gives 12,
     * while "abc" or "" gives null. On null, some routes fall back to a default launch, and others
     * return false before anything is started.
     */
    override fun routePage(context: Context, path: String, queryMap: ArrayMap<String, String>, otherParams: Bundle?): Boolean {
        when (path) {
            PATH_SUBSCRIBE_ALL_CATEGORY -> {
                // A missing or non-numeric id is not an error here; it only selects the
                // one-argument overload.
                val id = queryMap[PARAM_ID]?.toIntOrNull()
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_SUBSCRIBE_ALL_CATEGORY: id: $id") {
                    if (id == null) {
                        AllFoshanhaoActivity.startActivity(context)
                    } else {
                        AllFoshanhaoActivity.startActivity(context, id)
                    }
                }
                return true
            }
            PATH_VIDEO_DETAIL -> {
                // The id stays a string and is required. With no id key, the route returns false
                // without launching.
                val id = queryMap[PARAM_ID] ?: return false
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_VIDEO_DETAIL, id: $id") {
                    VideoListActivity.startActivity(context, id)
                }
                return true
            }
            PATH_TOP_RANK -> {
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_TOP_RANK") {
                    // The top-rank routes share one activity; 0 here versus 1 in the
                    // /video/toprank branch is the only difference between them.
                    AllHotWordActivity.startActivity(context, 0)
                }
                return true
            }
            PATH_SUBSCRIBE_MAIN -> {
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_SUBSCRIBE_MAIN") {
                    // The main-tab routes pass a fixed string key to RouteHelper.goMainPageTab
                    // instead of starting an activity directly.
                    RouteHelper.goMainPageTab(context, "9960")
                }
                return true
            }
            PATH_SERVICE_MAIN -> {
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_SERVICE_MAIN") {
                    RouteHelper.goMainPageTab(context, "9963")
                }
                return true
            }
            PATH_VIDEO_MAIN -> {
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_VIDEO_MAIN") {
                    RouteHelper.goMainPageTab(context, "9962")
                }
                return true
            }
            PATH_SUBSCRIBE_CATEGORY -> {
                // Unlike /subscribe/allcategory, this route needs a numeric id: "7" launches with
                // 7, but a missing or non-numeric value returns false.
                val id = queryMap[PARAM_ID]?.toIntOrNull() ?: return false
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_SUBSCRIBE_CATEGORY: id: $id") {
                    SubscribeCategoryActivity.startActivity(context, id)
                }
                return true
            }
            PATH_OTHER_DETAIL -> {
                // There is no presence check here: a null id is passed straight on, and empty
                // strings fill the two remaining arguments.
                val id = queryMap[PARAM_ID]
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_OTHER_DETAIL, id: $id") {
                    OtherNewsWebViewActivity.startActivity(context, id, "", "")
                }
                return true
            }
            PATH_VOLCENGINE_CATEGORY -> {
                // The id is required but not parsed, so any non-null string, even an empty one, is
                // forwarded as the category id.
                val id = queryMap[PARAM_ID] ?: return false
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_VOLCENGINE_CATEGORY: id: $id") {
                    VolcengineCategoryActivity.startActivity(context, id)
                }
                return true
            }
            PATH_VIDEO_TOP_RANK -> {
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_VIDEO_TOP_RANK") {
                    AllHotWordActivity.startActivity(context, 1)
                }
                return true
            }
            PATH_VOLCENGINE_TOPIC -> {
                // getStartIntent builds the intent, which is started on the given context; id may
                // be null.
                val id = queryMap[PARAM_ID]
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_VOLCENGINE_TOPIC, id: $id") {
                    context.startActivity(VolcengineTopicActivity.getStartIntent(context, id))
                }
                return true
            }
            PATH_CATEGORY -> {
                // This follows the same parse-or-fail rule as /subscribe/category.
                val id = queryMap[PARAM_ID]?.toIntOrNull() ?: return false
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_CATEGORY: id: $id") {
                    SubCategoryActivity.startActivity(context, id)
                }
                return true
            }
            PATH_DISTRICT_MAIN -> {
                val districtId = queryMap[PARAM_ID]?.toIntOrNull()
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_DISTRICT_MAIN, id: $districtId") {
                    // The id is appended after a # separator: id "5" yields "999#5", while a
                    // missing or non-numeric id yields plain "999".
                    val params = if (districtId == null) {
                        "999"
                    } else {
                        "999" + "#" + districtId
                    }
                    RouteHelper.goMainPageTab(context, params)
                }
                return true
            }
            PATH_RECOMMEND_MAIN -> {
                val recommendId = queryMap[PARAM_ID]?.toIntOrNull()
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_RECOMMEND_MAIN") {
                    // This uses the same scheme as the district route: id "3" gives "9961#3", and
                    // otherwise "9961".
                    val params = if (recommendId == null) {
                        "9961"
                    } else {
                        "9961" + "#" + recommendId
                    }
                    RouteHelper.goMainPageTab(context, params)
                }
                return true
            }
            PATH_TOPIC -> {
                val id = queryMap[PARAM_ID]
                val title = queryMap[PARAM_TITLE]
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_TOPIC, id: $id, title: $title") {
                    TopicNewsActivity.startActivity(context, id, title)
                }
                return true
            }
            PATH_DETAIL -> {
                val id = queryMap[PARAM_ID]
                val title = queryMap[PARAM_TITLE]
                RouteHelper.doActionOrLog("NewsRouteGroup", "routePage, PATH_DETAIL, id: $id, title: $title") {
                    // An empty string and 0 fill the arguments this route does not take from the
                    // query; id and title may be null.
                    NewsWebViewActivity.startActivity(context, id, "", title, 0)
                }
                return true
            }
        }

        // This is reached only when no branch matched, since every branch returns; the log tag is
        // RouteHelper.
        Log.i("RouteHelper", "news host with no match path: $path")
        return false
    }
}
