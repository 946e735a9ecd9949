/*
 * Maps a path string and its query values to one screen of the moment, neighbor, broadcast, ask,
 * report, take and poster features, and its Boolean result says whether the path was handled. The
 * caller passes a Context, the path and a map of query values to routePage. A single when block
 * compares the path by exact string equality against the private constants in the companion
 * object. Branches that need an identifier parse it from the "id" entry, and a few also read
 * "subid" or "title"; they return false when that entry is absent or not a number, while the other
 * branches open their page with no check. Each launch is wrapped in a RouteHelper.doActionOrLog
 * call that gets this class's simple name and a message naming the branch, and the four posting
 * paths first go through ClickUtils.isNoLogin. The class keeps no state, so calls may come in any
 * order.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.collection.ArrayMap
import com.garlevel.fs_plus.activity.AllHotWordActivity
import com.garlevel.fs_plus.activity.AuthorListActivity
import com.garlevel.fs_plus.activity.MomentActivityListActivity
import com.garlevel.fs_plus.activity.MomentCategoryPostActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.activity.MomentPostActivity
import com.garlevel.fs_plus.activity.MomentShellActivity
import com.garlevel.fs_plus.activity.MomentTagAskPostActivity
import com.garlevel.fs_plus.activity.MomentTagPostActivity
import com.garlevel.fs_plus.activity.MomentTopicPostActivity
import com.garlevel.fs_plus.activity.NeighborCategoryPostActivity
import com.garlevel.fs_plus.activity.NeighborPostActivity
import com.garlevel.fs_plus.activity.NeighborTagPostActivity
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeCategoryActivity
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeDetailActivity
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeTagActivity
import com.garlevel.fs_plus.moment.activity.AskPostDetailActivity
import com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity
import com.garlevel.fs_plus.moment.activity.MomentFindCategoryTagActivity
import com.garlevel.fs_plus.moment.activity.MomentPostDetailActivity
import com.garlevel.fs_plus.moment.activity.NeighborFindCategoryTagActivity
import com.garlevel.fs_plus.moment.activity.PostAskTagActivity
import com.garlevel.fs_plus.moment.activity.PostCommentDetailActivity
import com.garlevel.fs_plus.moment.activity.PostRadioActivity
import com.garlevel.fs_plus.moment.activity.ProgramInteractionActivity
import com.garlevel.fs_plus.moment.activity.RadioCategoryActivity
import com.garlevel.fs_plus.moment.activity.RadioTagActivity
import com.garlevel.fs_plus.moment.data.PostType
import com.garlevel.fs_plus.utils.ClickUtils

/**
 * Holds no instance fields, so a single instance can be reused for every routePage call.
 */
class TimelineRouteGroup : IRouteGroup {
    /**
     * Path and key constants are private and are only read inside routePage; matching compares
     * whole strings, so "/moment/detail/" or "/MOMENT/detail" falls through to the else branch and
     * yields false.
     */
    companion object {
        //首页
        private const val PATH_MAIN = "/main"

        //发现
        private const val PATH_DISCOVER_MAIN = "/discover/main"

        //订阅
        private const val PATH_SUBSCRIBE_MAIN = "/subscribe/main"

        //活动
        private const val PATH_ACTIVITY_MAIN = "/activity/main"
        /**
         * Needs an "id" query value that parses as Int, plus an optional "title"; see the
         * PATH_ACTIVITY_CATEGORY branch.
         */
        private const val PATH_ACTIVITY_CATEGORY = "/activity/category"

        //邻里
        private const val PATH_NEIGHBOR_MAIN = "/neighbor/main"
        /**
         * Both neighbor find paths take no query values; they open the same screen and differ only
         * in the integer mode passed to it.
         */
        private const val PATH_NEIGHBOR_FIND_CATEGORY = "/neighbor/find/category"
        private const val PATH_NEIGHBOR_FIND_TAG = "/neighbor/find/tag"
        /**
         * Opens the neighbor posting screen behind the login check in its branch, with no query
         * values read.
         */
        private const val PATH_NEIGHBOR_POST = "/neighbor/post"
        /**
         * Neighbor, broadcast and moment detail paths all open MomentPostDetailActivity with the
         * parsed id, so a change to that screen's start call affects all three routes.
         */
        private const val PATH_NEIGHBOR_DETAIL = "/neighbor/detail"
        private const val PATH_NEIGHBOR_CATEGORY = "/neighbor/category"
        private const val PATH_NEIGHBOR_TAG = "/neighbor/tag"

        //广播
        private const val PATH_BROADCAST_MAIN = "/broadcast/main"
        /**
         * Takes no query values; its branch builds the start intent itself and goes through the
         * login check first.
         */
        private const val PATH_BROADCAST_POST = "/broadcast/post"
        private const val PATH_BROADCAST_DETAIL = "/broadcast/detail"
        private const val PATH_BROADCAST_CATEGORY = "/broadcast/category"
        private const val PATH_BROADCAST_TAG = "/broadcast/tag"

        //报料
        private const val PATH_REPORT_LIST = "/report/search"
        private const val PATH_REPORT_DETAIL = "/report/detail"

        //求助
        private const val PATH_ASK_MAIN = "/ask/main"
        private const val PATH_ASK_DETAIL = "/ask/detail"
        private const val PATH_ASK_TAG = "/ask/tag"
        /**
         * Matched against "/ask/search"; unlike PATH_REPORT_LIST this route requires an "id" and
         * returns false without it.
         */
        private const val PATH_ASK_EXPERT_LIST = "/ask/search"
        /**
         * Kept distinct from PATH_ASK_TAG by whole-string matching, so "/ask/tag/post" never
         * reaches the tag list branch even though it starts with "/ask/tag".
         */
        private const val PATH_ASK_TAG_POST = "/ask/tag/post"

        //海报
        private const val PATH_POSTER_DETAIL = "/moment/poster"

        //拍客
        private const val PATH_TAKE_CATEGORY = "/take/category"
        private const val PATH_TAKE_DETAIL = "/take/detail"
        private const val PATH_TAKE_TAG = "/take/tag"

        //热门话题
        private const val PATH_TAG_TOP_RANK = "/tag/toprank"

        //随心发
        private const val PATH_MOMENT_MAIN = "/moment/main"
        private const val PATH_MOMENT_CATEGORY = "/moment/category"
        private const val PATH_MOMENT_TOPIC = "/moment/topic"
        private const val PATH_MOMENT_TAG = "/moment/tag"
        private const val PATH_MOMENT_FIND_CATEGORY = "/moment/find/category"
        private const val PATH_MOMENT_FIND_TAG = "/moment/find/tag"
        private const val PATH_MOMENT_POST = "/moment/post"
        private const val PATH_MOMENT_DETAIL = "/moment/detail"
        private const val PATH_COMMENT_DETAIL = "/moment/comment"

        // params
        private const val PARAM_ID = "id"
        /**
         * Optional in both branches that read it; a missing or non-numeric value becomes 0.
         */
        private const val PARAM_SUB_ID = "subid"
        /**
         * Read only by PATH_ACTIVITY_CATEGORY, where it may be null and is passed on unchanged.
         */
        private const val PARAM_TITLE = "title"
    }

    /**
     * Returns true once a path is recognised and its required values parse, even when the login
     * check then skips the launch; returns false for an unknown path or a required id that is
     * missing or not a valid number. For example, "/moment/tag" with id=42 opens
     * MomentTagPostActivity with 42 and returns true, while id=abc returns false before anything
     * is launched.
     */
    override fun routePage(
        context: Context,
        path: String,
        queryMap: ArrayMap<String, String>,
        otherParams: Bundle?
    ): Boolean {
        // Every branch either returns false early or falls out of the when to the final return
        // true, so a new branch that must reject input needs its own explicit return false.
        when (path) {
            // The four main-tab paths pass a fixed string code to RouteHelper.goMainPageTab and
            // read no query values, so routePage always returns true for them.
            PATH_MAIN -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_MAIN") {
                    RouteHelper.goMainPageTab(context, "994")
                }
            }

            PATH_DISCOVER_MAIN -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_DISCOVER_MAIN") {
                    RouteHelper.goMainPageTab(context, "9947")
                }
            }

            PATH_SUBSCRIBE_MAIN -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_SUBSCRIBE_MAIN") {
                    RouteHelper.goMainPageTab(context, "9940")
                }
            }

            PATH_ACTIVITY_MAIN -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_ACTIVITY_MAIN") {
                    RouteHelper.goMainPageTab(context, "3")
                }
            }

            // Ask, neighbor and moment main pages share MomentShellActivity and differ only in the
            // integer passed (3, 5 and 1); the log message repeats that value, so keep the two in
            // step when changing it.
            PATH_ASK_MAIN -> {
                RouteHelper.doActionOrLog(
                    javaClass.simpleName,
                    "PATH_ASK_MAIN, id 3"
                ) {
                    MomentShellActivity.startActivity(
                        context,
                        3
                    )
                }
            }

            PATH_BROADCAST_MAIN -> {
                // Parsed as Long, so a value past the Int range such as 3000000000 is accepted
                // here; an empty or non-numeric id makes the route return false.
                val programId = queryMap[PARAM_ID]?.toLongOrNull()
                if (programId != null) {
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_BROADCAST_MAIN, id: $programId"
                    ) {
                        // Builds the Intent and starts it from the given Context directly, where
                        // most branches call a static startActivity helper instead.
                        val intent = ProgramInteractionActivity.getStartIntent(
                            context,
                            programId
                        )
                        context.startActivity(intent)
                    }
                } else {
                    return false
                }
            }

            PATH_ACTIVITY_CATEGORY -> {
                // The id is required but the title is not: id=7 with no title starts
                // MomentActivityListActivity with 7 and a null title, while a missing id returns
                // false before the title is read.
                val categoryId = queryMap[PARAM_ID]?.toIntOrNull()
                if (categoryId != null) {
                    val title = queryMap[PARAM_TITLE]
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_ACTIVITY_CATEGORY, id $categoryId, title: $title"
                    ) {
                        MomentActivityListActivity.startActivity(
                            context,
                            categoryId, title
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_NEIGHBOR_MAIN -> {
                RouteHelper.doActionOrLog(
                    javaClass.simpleName,
                    "PATH_NEIGHBOR_MAIN, id 5"
                ) {
                    MomentShellActivity.startActivity(
                        context,
                        5
                    )
                }
            }

            PATH_NEIGHBOR_FIND_CATEGORY -> {
                // Runs with no query values, so this path cannot fail the parse step.
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_NEIGHBOR_FIND_CATEGORY") {
                    // 0: category page
                    NeighborFindCategoryTagActivity.startActivity(
                        context,
                        0
                    )
                }
            }

            PATH_NEIGHBOR_FIND_TAG -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_NEIGHBOR_FIND_TAG") {
                    // 1: tag page
                    NeighborFindCategoryTagActivity.startActivity(
                        context,
                        1
                    )
                }
            }

            PATH_NEIGHBOR_POST -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_NEIGHBOR_POST") {
                    // The posting screen opens only when isNoLogin returns false; when it returns
                    // true nothing is launched, but routePage still reports true.
                    if (!ClickUtils.isNoLogin(context, true)) {
                        NeighborPostActivity.startActivity(
                            context,
                            null, null
                        )
                    }
                }
            }

            PATH_NEIGHBOR_DETAIL -> {
                // A neighbor post id goes to the same detail screen as broadcast and moment posts;
                // "-3" parses to -3 and passes the null check.
                val postId = queryMap[PARAM_ID]?.toIntOrNull()
                if (postId != null) {
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_NEIGHBOR_DETAIL, id $postId"
                    ) {
                        MomentPostDetailActivity.startActivity(
                            context,
                            postId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_NEIGHBOR_CATEGORY -> {
                // The category id is passed straight to NeighborCategoryPostActivity; no range
                // check is made here.
                val categoryId = queryMap[PARAM_ID]?.toIntOrNull()
                if (categoryId != null) {
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_NEIGHBOR_CATEGORY, id $categoryId"
                    ) {
                        NeighborCategoryPostActivity.startActivity(
                            context,
                            categoryId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_NEIGHBOR_TAG -> {
                // A tag id such as "12" opens the neighbor tag list with 12; "12.0" fails
                // toIntOrNull and returns false.
                val tagId = queryMap[PARAM_ID]?.toIntOrNull()
                if (tagId != null) {
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_NEIGHBOR_TAG, id $tagId"
                    ) {
                        NeighborTagPostActivity.startActivity(context, tagId)
                    }
                } else {
                    return false
                }
            }

            PATH_BROADCAST_POST -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_BROADCAST_POST") {
                    // Same login gate as the neighbor post branch, and the routing result is true
                    // either way.
                    if (!ClickUtils.isNoLogin(context, true)) {
                        context.startActivity(PostRadioActivity.getStartIntent(context))
                    }
                }
            }

            PATH_BROADCAST_DETAIL -> {
                // Parsed as Int, unlike PATH_BROADCAST_MAIN's Long, so broadcast post ids above
                // the Int range are rejected here.
                val postId = queryMap[PARAM_ID]?.toIntOrNull()
                if (postId != null) {
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_BROADCAST_DETAIL, id $postId"
                    ) {
                        MomentPostDetailActivity.startActivity(
                            context,
                            postId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_BROADCAST_CATEGORY -> {
                // The category screen is started from an intent built on the caller's Context, the
                // same pattern as the broadcast tag branch below.
                val categoryId = queryMap[PARAM_ID]?.toIntOrNull()
                if (categoryId != null) {
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_BROADCAST_CATEGORY, id $categoryId"
                    ) {
                        context.startActivity(
                            RadioCategoryActivity.getStartIntent(
                                context,
                                categoryId
                            )
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_BROADCAST_TAG -> {
                // A missing "id" returns false before RadioTagActivity's intent is built.
                val tagId = queryMap[PARAM_ID]?.toIntOrNull()
                if (tagId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_BROADCAST_TAG, id $tagId") {
                        context.startActivity(
                            RadioTagActivity.getStartIntent(
                                context,
                                tagId
                            )
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_REPORT_DETAIL -> {
                // Report detail opens FindJournalistDetailActivity with the parsed Int id.
                val postId = queryMap[PARAM_ID]?.toIntOrNull()
                if (postId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_REPORT_DETAIL, id $postId") {
                        FindJournalistDetailActivity.startActivity(
                            context,
                            postId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_REPORT_LIST -> {
                // A missing or non-numeric subid becomes 0, so this branch has no failure path:
                // "/report/search" with no query still opens the author list with sub id 0.
                val authorSubId = queryMap[PARAM_SUB_ID]?.toIntOrNull() ?: 0
                // The display name is looked up by the key "REPORT", the same literal passed to
                // AuthorListActivity below, so the two must change together.
                val typeName =
                    PostType.getName(context, "REPORT")
                RouteHelper.doActionOrLog(
                    javaClass.simpleName,
                    "PATH_REPORT_LIST, subId: $authorSubId, name: $typeName"
                ) {
                    // The fourth argument is the literal 2 here, whereas PATH_ASK_EXPERT_LIST
                    // passes the parsed tag id in that position.
                    AuthorListActivity.startActivity(
                        context,
                        typeName,
                        "REPORT",
                        2,
                        authorSubId
                    )
                }
            }

            PATH_ASK_DETAIL -> {
                // Ask posts use AskPostDetailActivity rather than the shared post detail screen.
                val postId = queryMap[PARAM_ID]?.toIntOrNull()
                if (postId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_ASK_DETAIL, id $postId") {
                        AskPostDetailActivity.startActivity(
                            context,
                            postId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_ASK_TAG -> {
                // An ask tag id opens MomentTagAskPostActivity; a missing id returns false.
                val tagId = queryMap[PARAM_ID]?.toIntOrNull()
                if (tagId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_ASK_TAG, id $tagId") {
                        MomentTagAskPostActivity.startActivity(
                            context,
                            tagId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_ASK_TAG_POST -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_ASK_TAG_POST") {
                    // Same login gate; PostAskTagActivity takes only the Context.
                    if (!ClickUtils.isNoLogin(context, true)) {
                        PostAskTagActivity.startActivity(context)
                    }
                }
            }

            PATH_ASK_EXPERT_LIST -> {
                val tagId = queryMap[PARAM_ID]?.toIntOrNull()
                // Both values are parsed before the check, but only tagId decides success:
                // id=9&subid=x opens the list with tag 9 and sub id 0, while subid=4 alone returns
                // false.
                val authorSubId = queryMap[PARAM_SUB_ID]?.toIntOrNull() ?: 0
                if (tagId != null) {
                    // Looked up only after tagId passes, with the key "ASK" that is also passed to
                    // AuthorListActivity.
                    val typeName =
                        PostType.getName(context, "ASK")
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_ASK_EXPERT_LIST, id: $tagId, subId: $authorSubId, name: $typeName"
                    ) {
                        AuthorListActivity.startActivity(
                            context,
                            typeName,
                            "ASK",
                            tagId,
                            authorSubId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_POSTER_DETAIL -> {
                // Parsed as Long like the broadcast main id, so large poster ids are accepted.
                val postId = queryMap[PARAM_ID]?.toLongOrNull()
                if (postId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_POSTER_DETAIL, id $postId") {
                        MomentPosterActivity.startActivity(
                            context,
                            postId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_TAKE_CATEGORY -> {
                // A take category id opens AllPeopleTakeCategoryActivity; an unparsable id returns
                // false.
                val categoryId = queryMap[PARAM_ID]?.toIntOrNull()
                if (categoryId != null) {
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_TAKE_CATEGORY, id $categoryId"
                    ) {
                        AllPeopleTakeCategoryActivity.startActivity(
                            context,
                            categoryId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_TAKE_DETAIL -> {
                // A take post id opens AllPeopleTakeDetailActivity, not the shared post detail
                // screen.
                val postId = queryMap[PARAM_ID]?.toIntOrNull()
                if (postId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_TAKE_DETAIL, id $postId") {
                        AllPeopleTakeDetailActivity.startActivity(
                            context,
                            postId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_TAKE_TAG -> {
                // A take tag id opens AllPeopleTakeTagActivity; "abc" returns false.
                val tagId = queryMap[PARAM_ID]?.toIntOrNull()
                if (tagId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_TAKE_TAG, id $tagId") {
                        AllPeopleTakeTagActivity.startActivity(
                            context,
                            tagId
                        )
                    }
                } else {
                    return false
                }
            }

            PATH_TAG_TOP_RANK -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_TAG_TOP_RANK") {
                    // AllHotWordActivity opens with the fixed integer 2 and no query values, so
                    // this route always returns true.
                    AllHotWordActivity.startActivity(
                        context,
                        2
                    )
                }
            }

            PATH_MOMENT_MAIN -> {
                RouteHelper.doActionOrLog(
                    javaClass.simpleName,
                    "PATH_MOMENT_MAIN, id 1"
                ) {
                    MomentShellActivity.startActivity(
                        context,
                        1
                    )
                }
            }

            PATH_MOMENT_POST -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_MOMENT_POST") {
                    // Same login gate as the other posting paths; both extra arguments are null
                    // because no query values are read.
                    if (!ClickUtils.isNoLogin(context, true)) {
                        MomentPostActivity.startActivity(context, null, null)
                    }
                }
            }

            PATH_MOMENT_CATEGORY -> {
                // A moment category id such as 4 opens MomentCategoryPostActivity with 4.
                val categoryId = queryMap[PARAM_ID]?.toIntOrNull()
                if (categoryId != null) {
                    RouteHelper.doActionOrLog(
                        javaClass.simpleName,
                        "PATH_MOMENT_CATEGORY, id $categoryId"
                    ) {
                        MomentCategoryPostActivity.startActivity(context, categoryId)
                    }
                } else {
                    return false
                }
            }

            PATH_MOMENT_TAG -> {
                // A moment tag id opens MomentTagPostActivity; an empty "id" returns false.
                val tagId = queryMap[PARAM_ID]?.toIntOrNull()
                if (tagId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_MOMENT_TAG, id $tagId") {
                        MomentTagPostActivity.startActivity(context, tagId)
                    }
                } else {
                    return false
                }
            }

            PATH_MOMENT_TOPIC -> {
                // Topic ids use the same "id" key as tags and categories; only the path chooses
                // which screen opens.
                val topicId = queryMap[PARAM_ID]?.toIntOrNull()
                if (topicId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_MOMENT_TOPIC, id $topicId") {
                        MomentTopicPostActivity.startActivity(context, topicId)
                    }
                } else {
                    return false
                }
            }

            PATH_MOMENT_DETAIL -> {
                // Moment detail shares MomentPostDetailActivity with the neighbor and broadcast
                // detail paths.
                val postId = queryMap[PARAM_ID]?.toIntOrNull()
                if (postId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_MOMENT_DETAIL, id $postId") {
                        MomentPostDetailActivity.startActivity(context, postId)
                    }
                } else {
                    return false
                }
            }

            PATH_MOMENT_FIND_CATEGORY -> {
                // Reads no query values and always returns true.
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_MOMENT_FIND_CATEGORY") {
                    // 0: category page
                    MomentFindCategoryTagActivity.startActivity(context, 0)
                }
            }

            PATH_MOMENT_FIND_TAG -> {
                RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_MOMENT_FIND_TAG") {
                    // 1: tag page
                    MomentFindCategoryTagActivity.startActivity(context, 1)
                }
            }

            PATH_COMMENT_DETAIL -> {
                // The id passed to PostCommentDetailActivity comes from the same "id" key; this
                // route reads no separate comment key.
                val postId = queryMap[PARAM_ID]?.toIntOrNull()
                if (postId != null) {
                    RouteHelper.doActionOrLog(javaClass.simpleName, "PATH_COMMENT_DETAIL, id $postId") {
                        PostCommentDetailActivity.startActivity(context, postId)
                    }
                } else {
                    return false
                }
            }

            else -> {
                // Logs under the tag "RouteHelper" rather than this class's name, so filter on
                // that tag when tracing unmatched timeline paths; the false result marks the path
                // as unhandled.
                Log.i("RouteHelper", "timeline host with no match path: $path")
                return false
            }
        }
        // Reached only by branches that did not return false, including the login-gated ones whose
        // page may not have opened.
        return true
    }
}
