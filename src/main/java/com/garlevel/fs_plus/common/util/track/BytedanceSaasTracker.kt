/*
 * Reports content-feed events to TrackManager under the BytedanceSaasTrackHandler class key: feed
 * show, click, page stay, and play and completion in manual, auto and swipe modes. Each public
 * method calls the private trackEvent with one event name and a lambda that fills the parameter
 * map. Every lambda writes the same six base fields, then adds the fields its event needs. The
 * object holds no state besides constants, so calls need no particular order. signIn and signOut
 * pass user identity to the same handler class.
 */
package com.garlevel.fs_plus.common.util.track

import com.garlevel.tracker.TrackManager
import kotlin.jvm.JvmStatic

object BytedanceSaasTracker {

    /**
     * These nine names are the event ids, and each public track method sends exactly one of them.
     */
    private const val EVENT_CMS_CLIENT_SHOW = "cms_client_show" // 端内展示
    private const val EVENT_CMS_GO_DETAIL = "cms_go_detail" // 端内点击
    private const val EVENT_CMS_STAY_PAGE = "cms_stay_page" // 停留
    private const val EVENT_CMS_VIDEO_PLAY = "cms_video_play" // 首次播放
    private const val EVENT_CMS_VIDEO_OVER = "cms_video_over" // 完播
    private const val EVENT_CMS_VIDEO_PLAY_AUTO = "cms_video_play_auto" // 自动播放
    private const val EVENT_CMS_VIDEO_OVER_AUTO = "cms_video_over_auto" // 自动播放完播
    private const val EVENT_CMS_VIDEO_PLAY_DRAW = "cms_video_play_draw" // 连滑播放
    private const val EVENT_CMS_VIDEO_OVER_DRAW = "cms_video_over_draw" // 连滑完播

    /**
     * Every track method writes req_id, category_name, group_id, enter_from, __items and
     * params_for_special. Stay events add stay_time and percent, completion events add duration
     * and percent, and auto or swipe events add root_gid.
     */
    private const val KEY_REQ_ID = "req_id"
    private const val KEY_CATEGORY_NAME = "category_name" // Tab名称，如推荐页
    private const val KEY_GROUP_ID = "group_id" // 内容GID
    private const val KEY_ENTER_FROM = "enter_from" // 进入方式
    private const val KEY_ROOT_GID = "root_gid" // 自动播放首次的GID
    private const val KEY_STAY_TIME = "stay_time" // 停留时间
    private const val KEY_PERCENT = "percent" // 停留进度、完播进度
    private const val KEY_DURATION = "duration" // 播放时长
    private const val KEY_PARAMS_FOR_SPECIAL = "params_for_special"
    private const val KEY_ITEMS = "__items" // 内容信息列表(JSONArray格式)

    @JvmStatic
    fun signIn(userId: String?) {
        TrackManager.signIn(BytedanceSaasTrackHandler::class.java, userId)
    }

    /**
     * Clears identity for the BytedanceSaasTrackHandler class only, which mirrors signIn.
     */
    @JvmStatic
    fun signOut() {
        TrackManager.signOut(BytedanceSaasTrackHandler::class.java)
    }

    /**
     * 端内展示
     */
    @JvmStatic
    fun trackCmsClientShow(trackId: String?, screenId: String?, itemId: String?) {
        // Sends only the six base fields, with no extra fields.
        trackEvent(EVENT_CMS_CLIENT_SHOW) { param ->
            param[KEY_REQ_ID] = trackId
            param[KEY_CATEGORY_NAME] = screenId
            // group_id is sent as a Long: "123" becomes 123L, while null, "" or "abc" become 0L.
            // The __items field still carries the raw string, so the two can disagree.
            param[KEY_GROUP_ID] = itemId?.toLongOrNull() ?: 0L
            param[KEY_ENTER_FROM] = "click_category" // 固定值
            param[KEY_ITEMS] = getItemId(itemId)
            param[KEY_PARAMS_FOR_SPECIAL] = "content_manager_system" // 固定值
        }
    }

    /**
     * 端内点击
     */
    @JvmStatic
    fun trackCmsGoDetail(trackId: String?, screenId: String?, itemId: String?) {
        trackEvent(EVENT_CMS_GO_DETAIL) { param ->
            param[KEY_REQ_ID] = trackId
            param[KEY_CATEGORY_NAME] = screenId
            param[KEY_GROUP_ID] = itemId?.toLongOrNull() ?: 0L
            param[KEY_ENTER_FROM] = "click_category" // 固定值
            param[KEY_ITEMS] = getItemId(itemId)
            param[KEY_PARAMS_FOR_SPECIAL] = "content_manager_system" // 固定值
        }
    }

    /**
     * 停留
     */
    @JvmStatic
    fun trackCmsStayPage(trackId: String?, screenId: String?, itemId: String?, stayTime: Long, percent: Long) {
        // stayTime and percent are passed through unchanged with no range check, so their units
        // and bounds are set by the caller.
        trackEvent(EVENT_CMS_STAY_PAGE) { param ->
            param[KEY_REQ_ID] = trackId
            param[KEY_CATEGORY_NAME] = screenId
            param[KEY_GROUP_ID] = itemId?.toLongOrNull() ?: 0L
            param[KEY_ENTER_FROM] = "click_category" // 固定值
            param[KEY_ITEMS] = getItemId(itemId)
            param[KEY_PARAMS_FOR_SPECIAL] = "content_manager_system" // 固定值
            param[KEY_STAY_TIME] = stayTime
            param[KEY_PERCENT] = percent
        }
    }

    /**
     * 首次播放
     */
    @JvmStatic
    fun trackCmsVideoPlay(trackId: String?, screenId: String?, itemId: String?) {
        // Sends the same base fields as show and click and differs only in event id.
        trackEvent(EVENT_CMS_VIDEO_PLAY) { param ->
            param[KEY_REQ_ID] = trackId
            param[KEY_CATEGORY_NAME] = screenId
            param[KEY_GROUP_ID] = itemId?.toLongOrNull() ?: 0L
            param[KEY_ENTER_FROM] = "click_category" // 固定值
            param[KEY_ITEMS] = getItemId(itemId)
            param[KEY_PARAMS_FOR_SPECIAL] = "content_manager_system" // 固定值
        }
    }

    /**
     * 完播
     */
    @JvmStatic
    fun trackCmsVideoOver(trackId: String?, screenId: String?, itemId: String?, duration: Long, percent: Long) {
        // duration and percent are written after the base fields, with no conversion or check.
        trackEvent(EVENT_CMS_VIDEO_OVER) { param ->
            param[KEY_REQ_ID] = trackId
            param[KEY_CATEGORY_NAME] = screenId
            param[KEY_GROUP_ID] = itemId?.toLongOrNull() ?: 0L
            param[KEY_ENTER_FROM] = "click_category" // 固定值
            param[KEY_ITEMS] = getItemId(itemId)
            param[KEY_PARAMS_FOR_SPECIAL] = "content_manager_system" // 固定值

            param[KEY_DURATION] = duration
            param[KEY_PERCENT] = percent
        }
    }

    /**
     * 自动播放
     */
    @JvmStatic
    fun trackCmsVideoPlayAuto(trackId: String?, screenId: String?, itemId: String?, firstItemId: String?) {
        // root_gid keeps the raw String, unlike group_id, so a null firstItemId stays null instead
        // of becoming 0.
        trackEvent(EVENT_CMS_VIDEO_PLAY_AUTO) { param ->
            param[KEY_REQ_ID] = trackId
            param[KEY_CATEGORY_NAME] = screenId
            param[KEY_GROUP_ID] = itemId?.toLongOrNull() ?: 0L
            param[KEY_ENTER_FROM] = "click_category" // 固定值
            param[KEY_ITEMS] = getItemId(itemId)
            param[KEY_PARAMS_FOR_SPECIAL] = "content_manager_system" // 固定值
            param[KEY_ROOT_GID] = firstItemId
        }
    }

    /**
     * 自动播放完播
     */
    @JvmStatic
    fun trackCmsVideoOverAuto(trackId: String?, screenId: String?, itemId: String?, firstItemId: String?, duration: Long, percent: Long) {
        // Combines the completion fields (duration, percent) with root_gid from the auto-play
        // start.
        trackEvent(EVENT_CMS_VIDEO_OVER_AUTO) { param ->
            param[KEY_REQ_ID] = trackId
            param[KEY_CATEGORY_NAME] = screenId
            param[KEY_GROUP_ID] = itemId?.toLongOrNull() ?: 0L
            param[KEY_ENTER_FROM] = "click_category" // 固定值
            param[KEY_ITEMS] = getItemId(itemId)
            param[KEY_PARAMS_FOR_SPECIAL] = "content_manager_system" // 固定值

            param[KEY_DURATION] = duration
            param[KEY_PERCENT] = percent
            param[KEY_ROOT_GID] = firstItemId
        }
    }

    /**
     * 连滑播放
     */
    @JvmStatic
    fun trackCmsVideoPlayDraw(trackId: String?, screenId: String?, itemId: String?, firstItemId: String?) {
        // Carries the same fields as the auto-play event, with a different event id.
        trackEvent(EVENT_CMS_VIDEO_PLAY_DRAW) { param ->
            param[KEY_REQ_ID] = trackId
            param[KEY_CATEGORY_NAME] = screenId
            param[KEY_GROUP_ID] = itemId?.toLongOrNull() ?: 0L
            param[KEY_ENTER_FROM] = "click_category" // 固定值
            param[KEY_ITEMS] = getItemId(itemId)
            param[KEY_PARAMS_FOR_SPECIAL] = "content_manager_system" // 固定值
            param[KEY_ROOT_GID] = firstItemId
        }
    }

    /**
     * 连滑完播
     */
    @JvmStatic
    fun trackCmsVideoOverDraw(trackId: String?, screenId: String?, itemId: String?, firstItemId: String?, duration: Long, percent: Long) {
        // Carries the same fields as auto-play completion, with a different event id.
        trackEvent(EVENT_CMS_VIDEO_OVER_DRAW) { param ->
            param[KEY_REQ_ID] = trackId
            param[KEY_CATEGORY_NAME] = screenId
            param[KEY_GROUP_ID] = itemId?.toLongOrNull() ?: 0L
            param[KEY_ENTER_FROM] = "click_category" // 固定值
            param[KEY_ITEMS] = getItemId(itemId)
            param[KEY_PARAMS_FOR_SPECIAL] = "content_manager_system" // 固定值

            param[KEY_DURATION] = duration
            param[KEY_PERCENT] = percent
            param[KEY_ROOT_GID] = firstItemId
        }
    }

    /**
     * Builds JSON array text by string interpolation: "42" gives [{"group_item":[{"id":"42"}]}],
     * and null gives an empty id. It is stored as a String, not as a parsed JSON array.
     */
    private fun getItemId(id: String?): String {
        return "[{\"group_item\":[{\"id\":\"${id ?: ""}\"}]}]" //内容信息列表
    }

    /**
     * The optional block fills the parameter map for one event. Every call here routes to
     * TrackManager with the BytedanceSaasTrackHandler class as the target.
     */
    private fun trackEvent(eventId: String, block: ((MutableMap<String, Any?>) -> Unit)? = null) {
        TrackManager.trackEvent(BytedanceSaasTrackHandler::class.java, eventId, block = block)
    }
}
