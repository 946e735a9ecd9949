/*
 * Builds analytics events for the app's screens and sends each one to two tracking handlers
 * through TrackManager. Every public method picks a fixed event id and page code, then passes
 * trackEvent a lambda that fills a String-to-Any? parameter map. trackEvent hands that same lambda
 * to TrackManager once for each handler class. Five public-page methods (refresh, leave, screen
 * show, units show, units click) first stamp the fixed application type, name and platform through
 * addGlobalParams; four of those also append numbered extra keys through addOtherParams.
 * getSourceDesc is a separate lookup from an integer source code to a display label, and the
 * object keeps no mutable state, so calls need no particular order.
 */
package com.garlevel.fs_plus.common.util.track

import com.garlevel.tracker.TrackManager
import kotlin.jvm.JvmStatic

object BothTracker {

    /**
     * Parameter-map keys shared by all events. Changing a value renames that field for both
     * handlers at once, because both receive the same map-filling lambda.
     */
    private const val KEY_APPLICATION_TYPE = "application_type"
    private const val KEY_APPLICATION_NAME = "application_name"
    private const val KEY_SYSTEM_PLATFORM_TYPE = "system_platform_type"
    private const val KEY_SERVICE_TYPE = "service_type"
    private const val KEY_SERVICE_NAME = "service_name"
    private const val KEY_OWNER_CHANNEL = "owner_channel"
    private const val KEY_BANNER_ID = "banner_id"
    private const val KEY_BANNER_NAME = "banner_name"
    private const val KEY_BANNER_URL = "banner_url"
    private const val KEY_MODULE_NAME = "module_name"
    private const val KEY_BUTTON_NAME = "button_name"
    private const val KEY_ACTIVITY_NAME = "activity_name"
    private const val KEY_ACTIVITY_ID = "activity_id"
    private const val KEY_PAGE_NAME = "page_name"
    private const val KEY_COLUMN_NAME = "column_name"
    private const val KEY_CHANNEL_NAME = "channel_name"
    private const val KEY_CLICK_TYPE = "click_type"
    private const val KEY_CONTENT_NAME = "content_name"
    private const val KEY_CONTENT_ID = "content_id"
    private const val KEY_RANK_NUM = "rank_num"
    private const val KEY_STAY_DURATION = "stay_duration"
    private const val KEY_PUBLIC_PAGE_NAME = "public_page_name"
    private const val KEY_USER_CODE = "user_code"
    private const val KEY_AUTHOR_NAME = "author_name"
    private const val KEY_POST_ID = "post_id"
    private const val KEY_TOGGLE_ON = "toggle_on"
    private const val KEY_PAGE_TYPE = "page_type"
    private const val KEY_CONTENT_TYPE = "content_type"
    private const val KEY_OTHER_INFO = "other_info"
    private const val KEY_CONTENT_LOCATION = "content_location"
    private const val KEY_SCREEN_NUM = "screen_num"
    private const val KEY_SCREEN_OTHER = "screen_other"
    private const val KEY_SHOW_OTHER = "show_other"
    private const val KEY_REFRESH_OTHER = "refresh_other"
    private const val KEY_LEAVE_OTHER = "leave_other"
    private const val KEY_CLICK_OTHER = "click_other"
    private const val KEY_VIDEO_OTHER = "video_other"

    // 应用类型定义
    private const val NAME_MOBILE_PLATFORM = "客户端"
    /**
     * Constant values written by addGlobalParams only, so only the five public-page events carry
     * application type, application name and platform.
     */
    private const val NAME_FOSHAN_PLUS = "佛山+"
    private const val NAME_ANDROID = "android"

    // ============ 事件名称定义 ============
    // 生活-首页
    private const val EVENT_HOMEPAGE_CHANNEL_PAGE_SHOW = "homepage_channelpage_show"
    // 生活-生活服务频道页
    private const val EVENT_SERVICE_TYPE_TAB = "service_type_tab"
    private const val EVENT_SERVICE_CLICK = "service_click"
    // 生活-佛山街坊频道页
    private const val EVENT_COMMUNITY_HOME_BANNER_SHOW = "communityhome_banner_show"
    private const val EVENT_COMMUNITY_HOME_BANNER_CLICK = "communityhome_banner_click"
    private const val EVENT_COMMUNITY_HOME_RECOMMEND_CLICK = "communityhome_recommend_click"
    private const val EVENT_COMMUNITY_HOME_TOP_BUTTON_CLICK = "communityhome_top_button_click"
    // 活动页
    private const val EVENT_ACTIVITY_SHOW = "activity_show"
    private const val EVENT_ACTIVITY_CLICK = "activity_click"
    // 个人中心
    private const val EVENT_PERSONAL_PAGE_SHOW = "personal_page_show"
    // 福利派
    private const val EVENT_FULIPAI_CLICK = "bonus_page_show"
    // 数媒频道页
    private const val EVENT_MEDIA_CLICK = "media_click"
    private const val EVENT_MORE_RADIO_SHOW = "more_radioshow"
    // 有声频道页
    private const val EVENT_AUDIO_CHANNEL_CONTENT_CLICK = "audiochannel_content_click"
    // 公共页面
    private const val EVENT_PUBLIC_PAGE_REFRESH = "public_page_refresh"
    private const val EVENT_PUBLIC_PAGE_LEAVE = "public_page_leave"
    private const val EVENT_PUBLIC_SCREEN_SHOW = "public_screen_show"
    private const val EVENT_POST_CLICK = "post_click"
    private const val EVENT_POST_LOVE_CLICK = "ab_foshanfun_list_thumpsup_click"
    private const val EVENT_POST_COMMENT_CLICK = "comment_click"
    private const val EVENT_POST_SHARE_CLICK = "ab_foshanfun_list_share_click"
    private const val EVENT_POST_VIDEO_PLAY = "post_video_play"
    private const val EVENT_UNITS_SHOW = "public_units_show"
    private const val EVENT_UNITS_CLICK = "public_units_click"

    // ============ 数据上报方法 ============

    /**
     * 首页-频道页浏览数据上报
     * @param pageName 页面名称
     * @param ownerChannel 所属模块
     */
    @JvmStatic
    fun trackHomepageChannelPageShow(pageName: String?, ownerChannel: String?) {
        // The page code passed as the second argument is a literal per method, not a constant.
        // Null arguments are still written, so the key is present with a null value rather than
        // absent.
        trackEvent(EVENT_HOMEPAGE_CHANNEL_PAGE_SHOW, "home_page") {
            it[KEY_PAGE_NAME] = pageName
            it[KEY_OWNER_CHANNEL] = ownerChannel
        }
    }

    /**
     * 服务类目tab点击数据上报
     * @param serviceType 服务类型
     */
    @JvmStatic
    fun trackServiceTypeTab(serviceType: String?) {
        trackEvent(EVENT_SERVICE_TYPE_TAB, "life_service_page") {
            it[KEY_SERVICE_TYPE] = serviceType
        }
    }

    /**
     * 服务详情点击数据上报
     * @param serviceName 生活服务名称
     */
    @JvmStatic
    fun trackServiceClick(serviceName: String?) {
        trackEvent(EVENT_SERVICE_CLICK, "life_service_page") {
            it[KEY_SERVICE_NAME] = serviceName
        }
    }

    /**
     * 顶部banner浏览数据上报
     * @param bannerId banner ID
     * @param bannerName banner名称
     * @param bannerUrl banner地址
     */
    @JvmStatic
    fun trackCommunityHomeBannerShow(bannerId: String?, bannerName: String?, bannerUrl: String?) {
        trackEvent(EVENT_COMMUNITY_HOME_BANNER_SHOW, "foshan_street_page") {
            it[KEY_BANNER_ID] = bannerId
            it[KEY_BANNER_NAME] = bannerName
            it[KEY_BANNER_URL] = bannerUrl
        }
    }

    /**
     * 顶部banner点击数据上报
     * @param bannerId banner ID
     * @param bannerName banner名称
     * @param bannerUrl banner地址
     */
    @JvmStatic
    fun trackCommunityHomeBannerClick(bannerId: String?, bannerName: String?, bannerUrl: String?) {
        trackEvent(EVENT_COMMUNITY_HOME_BANNER_CLICK, "foshan_street_page") {
            it[KEY_BANNER_ID] = bannerId
            it[KEY_BANNER_NAME] = bannerName
            it[KEY_BANNER_URL] = bannerUrl
        }
    }

    /**
     * 推荐模块点击数据上报
     * @param moduleName 模块名称
     */
    @JvmStatic
    fun trackCommunityHomeRecommendClick(moduleName: String?) {
        trackEvent(EVENT_COMMUNITY_HOME_RECOMMEND_CLICK, "foshan_street_page") {
            it[KEY_MODULE_NAME] = moduleName
        }
    }

    /**
     * 顶部按钮点击数据上报
     * @param buttonName 按钮名称
     */
    @JvmStatic
    fun trackCommunityHomeTopButtonClick(buttonName: String?) {
        trackEvent(EVENT_COMMUNITY_HOME_TOP_BUTTON_CLICK, "foshan_street_page") {
            it[KEY_BUTTON_NAME] = buttonName
        }
    }

    /**
     * 活动页浏览数据上报
     * @param activityId 活动ID
     * @param activityName 活动名称
     * @param bannerUrl 活动banner地址
     */
    @JvmStatic
    fun trackActivityShow(activityId: String?, activityName: String?, bannerUrl: String?) {
        trackEvent(EVENT_ACTIVITY_SHOW, "activity_page") {
            it[KEY_ACTIVITY_ID] = activityId
            it[KEY_ACTIVITY_NAME] = activityName
            it[KEY_BANNER_URL] = bannerUrl
        }
    }

    /**
     * 活动页点击数据上报
     * @param activityId 活动ID
     * @param activityName 活动名称
     * @param bannerUrl 活动banner地址
     */
    @JvmStatic
    fun trackActivityClick(activityId: String?, activityName: String?, bannerUrl: String?) {
        trackEvent(EVENT_ACTIVITY_CLICK, "activity_page") {
            it[KEY_ACTIVITY_ID] = activityId
            it[KEY_ACTIVITY_NAME] = activityName
            it[KEY_BANNER_URL] = bannerUrl
        }
    }

    /**
     * 个人中心浏览数据上报
     */
    @JvmStatic
    fun trackPersonalPageShow() {
        trackEvent(EVENT_PERSONAL_PAGE_SHOW, "my_page") {
            // The page name is a fixed label, so this event takes no arguments and always reports
            // the same page.
            it[KEY_PAGE_NAME] = "个人中心页"
        }
    }

    /**
     * 福利派点击数据上报
     */
    @JvmStatic
    fun trackFuLiPaiClick() {
        trackEvent(EVENT_FULIPAI_CLICK, "welfare_page") {
            it[KEY_PAGE_NAME] = "福利派页"
        }
    }

    /**
     * 媒体内容点击数据上报
     * @param pageName 页面名称
     * @param columnName 栏目名称
     * @param channelName 频道名称
     * @param clickType 点击内容类型
     */
    @JvmStatic
    fun trackMediaClick(pageName: String?, columnName: String?, channelName: String?, clickType: String?) {
        trackEvent(EVENT_MEDIA_CLICK, "digital_media_page") {
            it[KEY_PAGE_NAME] = pageName
            it[KEY_COLUMN_NAME] = columnName
            it[KEY_CHANNEL_NAME] = channelName
            it[KEY_CLICK_TYPE] = clickType
        }
    }

    /**
     * 收听更多节目数据上报
     */
    @JvmStatic
    fun trackMoreRadioShow() {
        trackEvent(EVENT_MORE_RADIO_SHOW, "digital_media_page") {
            // Uses the button-name key with a fixed label, unlike the other digital-media event,
            // which takes its values from the caller.
            it[KEY_BUTTON_NAME] = "收听更多节目"
        }
    }

    /**
     * 有声频道页点击数据上报
     * @param contentName 内容名称
     * @param contentId 内容ID
     * @param moduleName 模块名称
     * @param rankNum 排名号
     */
    @JvmStatic
    fun trackAudioChannelContentClick(contentName: String?, contentId: String?, moduleName: String?, rankNum: Int) {
        trackEvent(EVENT_AUDIO_CHANNEL_CONTENT_CLICK, "audio_channel_page") {
            it[KEY_CONTENT_NAME] = contentName
            it[KEY_CONTENT_ID] = contentId
            it[KEY_MODULE_NAME] = moduleName
            // The rank is stored as its decimal string (3 becomes "3"), whereas trackPageRefresh
            // stores its duration as a raw Long. The receiving side therefore sees different value
            // types across events.
            it[KEY_RANK_NUM] = rankNum.toString()
        }
    }

    /**
     * 页面刷新数据上报
     * @param pageName APP-页面名称
     * @param durationMs 停留时长
     * @param contentId 内容ID
     * @param contentName 内容名称
     * @param otherParams 顺序添加，key为refresh_other1、refresh_other2......
     */
    @JvmStatic
    fun trackPageRefresh(
        pageName: String?,
        durationMs: Long,
        contentId: String?,
        contentName: String?,
        vararg otherParams: String
    ) {
        trackEvent(EVENT_PUBLIC_PAGE_REFRESH, "common_page") {
            // Global keys go in first. None of the keys written after them overlap, so the order
            // has no effect on the final map.
            addGlobalParams(it)
            it[KEY_PUBLIC_PAGE_NAME] = pageName
            // Stored as a Long in the Any? map without conversion. The name says milliseconds, but
            // no unit conversion happens here.
            it[KEY_STAY_DURATION] = durationMs
            it[KEY_CONTENT_ID] = contentId
            it[KEY_CONTENT_NAME] = contentName

            // 处理other参数：顺序添加到refresh_other1、refresh_other2......
            if (otherParams.isNotEmpty()) {
                // The spread operator re-passes the caller's varargs, so their order becomes the
                // key numbering. For ("a", "b") this writes refresh_other1="a" and
                // refresh_other2="b". With no extras, no refresh_other key is written.
                addOtherParams(it, KEY_REFRESH_OTHER, *otherParams)
            }
        }
    }

    /**
     * 页面退出数据上报
     * @param pageName APP-页面名称
     * @param durationMs 停留时长
     * @param contentId 内容ID
     * @param contentName 内容名称
     * @param otherInfo 其它注释信息
     * @param otherParams 顺序添加，key为leave_other1、leave_other2......
     */
    @JvmStatic
    fun trackPageLeave(
        pageName: String?,
        durationMs: Long,
        contentId: String?,
        contentName: String?,
        otherInfo: String? = null,
        vararg otherParams: String
    ) {
        // otherInfo has a default but sits before the vararg, so a Kotlin caller wanting extras
        // must pass otherInfo positionally or name the vararg. Without @JvmOverloads, Java callers
        // must supply every argument, including an array for the extras.
        trackEvent(EVENT_PUBLIC_PAGE_LEAVE, "common_page") {
            addGlobalParams(it)
            it[KEY_PUBLIC_PAGE_NAME] = pageName
            it[KEY_STAY_DURATION] = durationMs
            it[KEY_CONTENT_ID] = contentId
            it[KEY_CONTENT_NAME] = contentName
            it[KEY_OTHER_INFO] = otherInfo

            // 处理other参数：顺序添加到leave_other1、leave_other2......
            if (otherParams.isNotEmpty()) {
                // Extras are numbered from 1 under the leave_other prefix, following the same rule
                // as the refresh event.
                addOtherParams(it, KEY_LEAVE_OTHER, *otherParams)
            }
        }
    }

    /**
     * 屏数浏览数据上报
     * @param pageName APP-页面名称
     * @param screenNum 屏数
     */
    @JvmStatic
    fun trackScreenShow(pageName: String?, screenNum: String?) {
        trackEvent(EVENT_PUBLIC_SCREEN_SHOW, "common_page") {
            // Screen-show events carry the global app and platform keys, like the refresh and
            // leave events.
            addGlobalParams(it)
            it[KEY_PUBLIC_PAGE_NAME] = pageName
            // The same page name fills both the public page name and the content name, so for this
            // event the two fields always match.
            it[KEY_CONTENT_NAME] = pageName
            it[KEY_SCREEN_NUM] = screenNum
        }
    }

    /**
     * 帖子点击数据上报
     * @param pageName 点击位置，上报为按钮名称
     * @param contentId 内容ID（帖子id）
     * @param contentName 内容名称（帖子标题）
     * @param userCode 用户唯一标识
     * @param authorName 作者名称
     */
    @JvmStatic
    fun trackPostClick(pageName: String?, contentId: String?, contentName: String?, userCode: String?, authorName: String?) {
        trackEvent(EVENT_POST_CLICK, "common_page") {
            // The caller's pageName is written under the button-name key, not the page-name key,
            // as the parameter doc states for all post events.
            it[KEY_BUTTON_NAME] = pageName
            it[KEY_CONTENT_ID] = contentId
            it[KEY_CONTENT_NAME] = contentName
            it[KEY_USER_CODE] = userCode
            it[KEY_AUTHOR_NAME] = authorName
        }
    }

    /**
     * 帖子点赞数据上报
     * @param pageName 上报为按钮名称
     * @param contentId 内容ID（帖子id）
     * @param contentName 内容名称（帖子标题）
     * @param isCancel 是否取消点赞
     * @param userCode 用户唯一标识
     * @param authorName 作者名称
     */
    @JvmStatic
    fun trackPostLoveClick(
        pageName: String?,
        contentId: String?,
        contentName: String?,
        isCancel: Boolean,
        userCode: String?,
        authorName: String?
    ) {
        trackEvent(EVENT_POST_LOVE_CLICK, "common_page") {
            it[KEY_BUTTON_NAME] = pageName
            it[KEY_CONTENT_ID] = contentId
            it[KEY_CONTENT_NAME] = contentName
            // The flag is inverted before storing: isCancel=true reports toggle_on=false, and a
            // fresh like reports true. It is stored as a Boolean, not a string.
            it[KEY_TOGGLE_ON] = !isCancel
            it[KEY_USER_CODE] = userCode
            it[KEY_AUTHOR_NAME] = authorName
        }
    }

    /**
     * 帖子评论按钮埋点
     * @param pageName 上报为按钮名称
     * @param contentId 内容ID
     * @param contentName 内容名称，只上报前100个字符
     * @param userCode 用户唯一标识
     * @param authorName 作者名称
     */
    @JvmStatic
    fun trackPostCommentClick(
        pageName: String?,
        contentId: String?,
        contentName: String?,
        userCode: String?,
        authorName: String?
    ) {
        trackEvent(EVENT_POST_COMMENT_CLICK, "common_page") {
            it[KEY_BUTTON_NAME] = pageName
            it[KEY_CONTENT_ID] = contentId
            // Only the comment event truncates contentName, through trimContent. The click, like,
            // share and video events send the caller's text unchanged.
            it[KEY_CONTENT_NAME] = trimContent(contentName)
            it[KEY_USER_CODE] = userCode
            it[KEY_AUTHOR_NAME] = authorName
        }
    }

    /**
     * 帖子分享数据上报
     * @param pageName 上报为按钮名称
     * @param contentId 内容ID（帖子id）
     * @param contentName 内容名称（帖子标题）
     * @param userCode 用户唯一标识
     * @param authorName 作者名称
     */
    @JvmStatic
    fun trackPostShareClick(pageName: String?, contentId: String?, contentName: String?, userCode: String?, authorName: String?) {
        trackEvent(EVENT_POST_SHARE_CLICK, "common_page") {
            it[KEY_BUTTON_NAME] = pageName
            it[KEY_CONTENT_ID] = contentId
            it[KEY_CONTENT_NAME] = contentName
            it[KEY_USER_CODE] = userCode
            it[KEY_AUTHOR_NAME] = authorName
        }
    }

    /**
     * 帖子视频播放数据上报
     * @param pageName 上报为按钮名称
     * @param postId 帖子id
     * @param contentName 内容名称（帖子标题）
     * @param userCode 用户唯一标识
     * @param authorName 作者名称
     */
    @JvmStatic
    fun trackPostVideoPlay(pageName: String?, postId: String?, contentName: String?, userCode: String?, authorName: String?) {
        trackEvent(EVENT_POST_VIDEO_PLAY, "common_page") {
            it[KEY_BUTTON_NAME] = pageName
            // The video event keys the post by post_id, whereas the other post events use
            // content_id for the same kind of identifier.
            it[KEY_POST_ID] = postId
            it[KEY_CONTENT_NAME] = contentName
            it[KEY_USER_CODE] = userCode
            it[KEY_AUTHOR_NAME] = authorName
        }
    }

    /**
     * 点位展示上报
     * @param pageName APP-页面名称
     * @param pageType 页面类型
     * @param contentId 内容ID
     * @param contentName 内容名称
     * @param contentType 内容类型
     * @param otherInfo 其它注释信息
     * @param contentLocation 内容描述
     * @param otherParams 顺序添加，key为show_other1、show_other2......
     */
    @JvmStatic
    fun trackUnitsShow(
        pageName: String?,
        pageType: String?,
        contentId: String?,
        contentName: String?,
        contentType: String?,
        otherInfo: String? = null,
        contentLocation: String? = null,
        vararg otherParams: String
    ) {
        trackEvent(EVENT_UNITS_SHOW, "common_page") {
            // Global keys come first. The page type, content type, location and otherInfo are then
            // written even when null, so each key is always present.
            addGlobalParams(it)
            it[KEY_PUBLIC_PAGE_NAME] = pageName
            it[KEY_PAGE_TYPE] = pageType
            it[KEY_CONTENT_ID] = contentId
            it[KEY_CONTENT_NAME] = contentName
            it[KEY_CONTENT_TYPE] = contentType
            it[KEY_CONTENT_LOCATION] = contentLocation
            it[KEY_OTHER_INFO] = otherInfo

            // 处理other参数：顺序添加到show_other1、show_other2......
            if (otherParams.isNotEmpty()) {
                // Extras are numbered from 1 under the show_other prefix. They are added after the
                // fixed keys, and no show_otherN key collides with them.
                addOtherParams(it, KEY_SHOW_OTHER, *otherParams)
            }
        }
    }

    /**
     * 点位点击上报
     * @param pageName APP-页面名称
     * @param pageType 页面类型
     * @param contentId 内容ID
     * @param contentName 内容名称
     * @param contentType 内容类型
     * @param otherInfo 其它注释信息
     * @param contentLocation 内容描述
     * @param otherParams 顺序添加，key为click_other1、click_other2......
     */
    @JvmStatic
    fun trackUnitsClick(
        pageName: String?,
        pageType: String?,
        contentId: String?,
        contentName: String?,
        contentType: String?,
        otherInfo: String? = null,
        contentLocation: String? = null,
        vararg otherParams: String
    ) {
        trackEvent(EVENT_UNITS_CLICK, "common_page") {
            // Fills the same key set as trackUnitsShow, differing only in event id and extras
            // prefix. The two methods should be changed together to keep the show and click fields
            // aligned.
            addGlobalParams(it)
            it[KEY_PUBLIC_PAGE_NAME] = pageName
            it[KEY_PAGE_TYPE] = pageType
            it[KEY_CONTENT_ID] = contentId
            it[KEY_CONTENT_NAME] = contentName
            it[KEY_CONTENT_TYPE] = contentType
            it[KEY_OTHER_INFO] = otherInfo
            it[KEY_CONTENT_LOCATION] = contentLocation

            // 处理other参数：顺序添加到click_other1、click_other2......
            if (otherParams.isNotEmpty()) {
                // Extras are numbered from 1 under the click_other prefix. An empty vararg writes
                // no click_other key at all.
                addOtherParams(it, KEY_CLICK_OTHER, *otherParams)
            }
        }
    }

    // ============ 通用方法 ============

    /**
     * 添加通用参数（应用类型、应用名称、平台类型）
     */
    private fun addGlobalParams(params: MutableMap<String, Any?>) {
        // These assignments overwrite any value already under the same key. Because each caller
        // invokes this before writing its own keys, the global values cannot replace caller data.
        params[KEY_APPLICATION_TYPE] = NAME_MOBILE_PLATFORM
        params[KEY_APPLICATION_NAME] = NAME_FOSHAN_PLUS
        params[KEY_SYSTEM_PLATFORM_TYPE] = NAME_ANDROID
    }

    /**
     * 处理可变参数，按顺序添加为 前缀1、前缀2......
     */
    private fun addOtherParams(params: MutableMap<String, Any?>, keyPrefix: String, vararg otherParams: String) {
        // The key is the prefix plus the 1-based position. With prefix leave_other and values
        // ("x", "y", "z"), this writes leave_other1 to leave_other3. An empty array writes
        // nothing, so the callers' isNotEmpty check only skips the call.
        otherParams.forEachIndexed { index, value ->
            params["$keyPrefix${index + 1}"] = value
        }
    }

    /**
     * 埋点内容 100字
     */
    private fun trimContent(content: String?): String? {
        val trim100Content = content
        // A null input counts as length 0, so null passes through unchanged as null.
        if ((trim100Content?.length ?: 0) > 100) {
            // Keeps the first 100 characters. A 150-character title becomes characters 0 to 99,
            // while a title of exactly 100 characters falls through and is returned whole.
            return trim100Content?.substring(0, 100)
        }
        return trim100Content
    }

    /**
     * 埋点，同时上报到两个统计平台
     */
    private fun trackEvent(
        eventId: String,
        pageCode: String? = null,
        block: ((MutableMap<String, Any?>) -> Unit)? = null
    ) {
        // The same lambda instance goes to both calls, so anything it does beyond filling the map
        // it receives would be repeated if each handler runs it. The calls are made in sequence,
        // and neither depends on the other's result.
        TrackManager.trackEvent(BytedanceTrackHandler::class.java, eventId, pageCode, block)
        // Second destination. Any event added to this object reaches both handlers only by going
        // through trackEvent, not by calling TrackManager directly.
        TrackManager.trackEvent(AliQtTrackHandler::class.java, eventId, pageCode, block)
    }


    /**
     * 来源描述
     */
    @JvmStatic
    fun getSourceDesc(source: Int): String {
        // Maps a numeric source code to a display label through a fixed when table, with codes
        // that are neither contiguous nor ordered. Any code not listed, such as 0 or a negative
        // value, returns an empty string, so callers cannot tell an unknown code from a missing
        // one by the result alone.
        return when(source) {
            21 -> "互动首页"
            1 -> "帖子详情页"
            6 -> "稿件详情页"
            23 -> "火山推荐稿件详情页"
            19 -> "首页推荐"
            22 -> "友趣页"
            25 -> "节目互动社区页"
            24 -> "视频详情页"
            26 -> "五区页"
            27 -> "订阅号频道页"
            else -> ""
        }
    }
}
