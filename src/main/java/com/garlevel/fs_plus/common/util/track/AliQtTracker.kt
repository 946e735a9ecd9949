/*
 * Builds analytics records for one tracker target and builds query strings for shared links. Each
 * tracking method hands an event id or a page code to TrackManager, with AliQtTrackHandler as the
 * target class, plus a lambda that writes keyed values into a mutable map. Some methods mark a
 * page (setPageProperty) and others record an action on a page (trackEvent). Content events go
 * through shared helpers: titles are cut by trimContent, and the integer content type is turned
 * into labels by getContentTypeDesc, getContentDisplay and getItemType. Recommendation fields come
 * either from an AIRecItem whose sourceType is "AIREC" or from fixed client defaults.
 * registerGlobalProperties and getShareParams add app-wide fields and link parameters.
 */
package com.garlevel.fs_plus.common.util.track

import com.garlevel.fs_plus.BuildConfig
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.data.entity.AIRecItem
import com.garlevel.fs_plus.index.data.DislikeType
import com.garlevel.tracker.TrackManager

object AliQtTracker {

    /**
     * The four getters run when TrackManager invokes the block, not when this property is created.
     * Version values are fixed per build, while the flow source and channel name reflect whatever
     * PagePresetProp holds at that moment.
     */
    private val registerGlobalPropertiesBlock: ((MutableMap<String, Any?>) -> Unit) = { eventMap ->
        eventMap[AliQtTrackHandler.KEY_APP_VERSION] = BuildConfig.VERSION_NAME
        eventMap[AliQtTrackHandler.KEY_APP_VERSION_CODE] = BuildConfig.VERSION_CODE
        eventMap[AliQtTrackHandler.KEY_SOURCE_OF_FLOW] = PagePresetProp.getSourceOfFlow()
        eventMap[AliQtTrackHandler.KEY_CURRENT_CHANNEL_NAME] = PagePresetProp.getCurrentChannelName()
    }

    /**
     * The backslash escapes stop Kotlin string templating, so the stored value holds two literal
     * dollar signs and no variable is substituted.
     */
    private const val EVENT_USER_PROFILE = "\$\$_user_profile"

    /**
     * Keys used only by trackUserInfo; the event sends them together as one profile record.
     */
    private const val KEY_USER_TYPE = "user_type"
    private const val KEY_NICKNAME = "nickname"
    private const val KEY_BIRTHDAY = "birthday"
    private const val KEY_GENDER = "gender"
    private const val KEY_AGE = "age"
    private const val KEY_PROVINCE = "province"
    private const val KEY_CITY = "city"
    private const val KEY_DISTRICT = "district"
    private const val KEY_FOCUS_USERS = "focus_users"
    private const val KEY_FANS = "fans"
    private const val KEY_DYNAMIC = "dynamic"
    private const val KEY_HIS_CUMULATIVE_GET_INTEGRAL = "his_cumulative_get_integral"
    private const val KEY_HIS_CUMULATIVE_ISSUE_INTEGRAL = "his_cumulative_issue_integral"
    private const val KEY_CURRENT_INTEGRAL = "current_integral"
    private const val KEY_COMPANY_PLATFORM = "company_platform"


    /**
     * Call this before tracking anything that should carry app version and channel fields. It
     * passes the shared block to TrackManager for this handler class.
     */
    @JvmStatic
    fun registerGlobalProperties() {
        TrackManager.registerGlobalProperties(
            AliQtTrackHandler::class.java, registerGlobalPropertiesBlock
        )
    }

    @JvmStatic
    fun signIn(userId: String?) {
        // The id is forwarded unchanged, null included. Any check on it happens inside
        // TrackManager.
        TrackManager.signIn(AliQtTrackHandler::class.java, userId)
    }

    @JvmStatic
    fun signOut() {
        // Forwards a sign-out for this handler only; other handlers registered with TrackManager
        // are not addressed here.
        TrackManager.signOut(AliQtTrackHandler::class.java)
    }

    @JvmStatic
    fun trackUserInfo(
        userType: String?,
        nickname: String?,
        birthday: String?,
        gender: String?,
        age: Int?,
        province: String?, city: String?, district: String?,
        focusUserCount: String?,
        fansCount: String?,
        dynamicCount: String?,
        historyIntegral: Int?,
        historyCostIntegral: Int?,
        currentIntegral: Int?
    ) {
        // Sent with no page code, so the profile is not tied to a page. Every optional text field
        // is replaced by an empty string when null, so the map always contains each key.
        trackEvent(EVENT_USER_PROFILE) { eventMap ->
            eventMap[KEY_USER_TYPE] = userType
            eventMap[KEY_NICKNAME] = nickname ?: ""
            eventMap[KEY_BIRTHDAY] = birthday ?: ""
            eventMap[KEY_GENDER] = gender ?: ""
            // A null age becomes an empty string, so this key holds an Int in some records and a
            // String in others.
            eventMap[KEY_AGE] = age ?: ""
            eventMap[KEY_PROVINCE] = province ?: ""
            eventMap[KEY_CITY] = city ?: ""
            eventMap[KEY_DISTRICT] = district ?: ""
            eventMap[KEY_FOCUS_USERS] = focusUserCount ?: ""
            eventMap[KEY_FANS] = fansCount ?: ""
            eventMap[KEY_DYNAMIC] = dynamicCount ?: ""
            // The three points totals fall back to 0 rather than to an empty string. These keys
            // therefore always carry an Int.
            eventMap[KEY_HIS_CUMULATIVE_GET_INTEGRAL] = historyIntegral ?: 0
            eventMap[KEY_HIS_CUMULATIVE_ISSUE_INTEGRAL] = historyCostIntegral ?: 0
            eventMap[KEY_CURRENT_INTEGRAL] = currentIntegral ?: 0
        }
    }

    @JvmStatic
    fun onPageStart(pageCode: String?) {
        TrackManager.onPageStart(AliQtTrackHandler::class.java, pageCode)
    }

    @JvmStatic
    fun onPageEnd(pageCode: String?) {
        TrackManager.onPageEnd(AliQtTrackHandler::class.java, pageCode)
    }

    /**
     * Every share string starts with this pair, and the other parts are appended with '&'.
     */
    private const val BASE_SHARE_PARAMS = "utm_source=fsandroid"

    @JvmStatic
    fun getShareParams(type: Int, id: Int?) : String {
        // Converts the numeric id to text so both overloads share one builder. A null id stays
        // null, and the builder then leaves out utm_term.
        return getShareParams(type, id?.toString())
    }

    /**
     * 分享链接的来源统计参数
     */
    @JvmStatic
    @JvmOverloads
    fun getShareParams(type: Int, id: String? = null) : String {
        // Maps the share type to medium and campaign parameters. Types 1 and 2 give the same pair.
        // Type 9 adds only a campaign, with no medium. Any other value adds nothing.
        val typeParams = when (type) {
            1, 2 -> "utm_medium=news&utm_campaign=context"
            3 -> "utm_medium=news&utm_campaign=live"
            4 -> "utm_medium=news&utm_campaign=channel"
            5 -> "utm_medium=news&utm_campaign=subject"
            6 -> "utm_medium=community&utm_campaign=post"
            7 -> "utm_medium=community&utm_campaign=circle"
            8 -> "utm_medium=community&utm_campaign=topic"
            // 我的邀请
            9 -> "utm_campaign=myinvite"
            else -> ""
        }

        var params = BASE_SHARE_PARAMS
        // The check keeps an unknown type from leaving a dangling '&' in the result.
        if (typeParams.isNotEmpty()) {
            params = "$params&$typeParams"
        }
        // Both null and "" skip utm_term. The id is inserted without URL encoding.
        if (!id.isNullOrEmpty()) {
            // itemId
            params = "$params&utm_term=$id"
        }
        // 所属用户
        if (!App.getUid().isNullOrEmpty()) {
            // The current user id is read again here. When it is null or empty, no utm_belong1 is
            // added, so logged-out shares carry no owner.
            params = "$params&utm_belong1=${App.getUid()}"
        }
        // Example: type 6, id "42" and uid "u1" give
        // "utm_source=fsandroid&utm_medium=community&utm_campaign=post&utm_term=42&utm_belong1=u1".
        // Type 0 with no id and no uid gives only "utm_source=fsandroid".
        return params
    }

    /**
     * 开屏页
     */
    private const val EVENT_OSP_AD_CLK = "osp_ad_clk"

    private const val KEY_CONTENT_CODE = "content_code"
    private const val KEY_CONTENT_TITLE = "content_title"

    @JvmStatic
    fun trackOpenScreenPage(contentCode: String?, contentTitle: String?) {
        // Sets properties of the open-screen page itself, not an event. trackOspAdClick below
        // sends the matching click as an event under the same page code.
        setPageProperty(PAGE_OPEN_SCREEN_PAGE) { map ->
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
        }
    }

    @JvmStatic
    fun trackOspAdClick(contentCode: String?, contentTitle: String?) {
        // Writes the same two keys as trackOpenScreenPage, so page views and clicks can be matched
        // by content code.
        trackEvent(EVENT_OSP_AD_CLK, PAGE_OPEN_SCREEN_PAGE) { map ->
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
        }
    }


    /**
     * 登录页
     */
    private const val EVENT_SP_SIGN_SUBMIT = "sp_sign_submit"
    private const val EVENT_SP_SIGN_RESULT = "sp_sign_result"

    private const val KEY_REGISTER_TYPE = "register_type"
    private const val KEY_REQUEST_RESULT = "request_result"
    private const val KEY_FAIL_REASON = "fail_reason"

    @JvmStatic
    fun trackSignPage() {
        // Marks the sign page with no extra properties; the block argument is left at its null
        // default.
        setPageProperty(PAGE_SIGN_PAGE)
    }

    @JvmStatic
    fun trackSignPageSubmit(registerType: String?) {
        // The register type is stored as given; no mapping is applied.
        trackEvent(EVENT_SP_SIGN_SUBMIT, PAGE_SIGN_PAGE) { map ->
            map[KEY_REGISTER_TYPE] = registerType
        }
    }

    @JvmStatic
    fun trackSignPageResult(requestResult: String?, failReason: String?) {
        trackEvent(EVENT_SP_SIGN_RESULT, PAGE_SIGN_PAGE) { map ->
            map[KEY_REQUEST_RESULT] = requestResult
            // The failure reason goes through trimContent, so at most 100 characters are sent; a
            // null reason stays null.
            map[KEY_FAIL_REASON] = trimContent(failReason)
        }
    }


    /**
     * 首页
     */
    private const val EVENT_HP_MY_ACCOUNT_CLK = "hp_my_account_clk"
    /**
     * Most of the events below are sent under PAGE_COMMON_PAGE rather than under a specific page,
     * because they can fire from many screens.
     */
    private const val EVENT_BOTTOM_NAV_CLK = "bottom_nav_clk"
    private const val EVENT_SEARCH_CLK = "search_clk"
    private const val EVENT_CHANNEL_CLK = "channel_clk"
    private const val EVENT_AD_EXP = "ad_exp"
    private const val EVENT_AD_CLK = "ad_clk"
    private const val EVENT_INFO_EXP = "info_exp"
    private const val EVENT_INFO_CLK = "info_clk"
    private const val EVENT_DISLIKE_CLK = "dislike_clk"
    private const val EVENT_SPECIAL_CLK = "special_clk"
    private const val EVENT_VIDEO_PLAY = "video_play"
    private const val EVENT_COMMENT_CLK = "comment_clk"
    private const val EVENT_THUMB_UP_CLK = "thumb_up_clk"
    private const val EVENT_SHARE_CLK = "share_clk"
    private const val EVENT_COLLECTION_CLK = "collection_clk"
    private const val EVENT_CANCEL_COLLECTION_CLK = "cancel_collection_clk"
    private const val EVENT_VPP_ATTENTION_CLK = "vpp_attention_clk"
    private const val EVENT_VPP_CANCEL_ATTENTION_CLK = "vpp_cancel_attention_clk"
    private const val EVENT_SP_HOT_SPOT_CLK = "sp_hot_spot_clk"
    private const val EVENT_TASK_CLK = "task_clk"
    private const val EVENT_PERSONAL_COMM_INFO_CLK = "personal_comm_info_clk"
    private const val EVENT_CIRCLES_CLK = "circle_clk"
    private const val EVENT_TOPIC_CLK = "topic_clk"
    private const val EVENT_POST_CLK = "post_clk"
    // @Deprecated 阿里 Qt 埋点文档 1.4 版本已去掉此埋点信息
    private const val EVENT_INVITE_SUCCESS = "invite_success"

    /**
     * Key constants are shared across events, so renaming one changes the field name in every
     * event that writes it.
     */
    private const val KEY_REFERER_PAGE_NAME = "referer_page_name"
    private const val KEY_CURRENT_PAGE_NAME = "current_page_name"
    private const val KEY_CHANNEL_NAME = "channel_name"
    private const val KEY_MODULE_NAME = "module_name"
    private const val KEY_CONTENT_TYPE = "content_type"
    private const val KEY_LIVE_STATUS = "live_status"
    private const val KEY_IS_SHARE = "is_share"
    private const val KEY_SORT_NUMBER = "sort_number"
    private const val KEY_CONTENT_LABEL = "content_label"
    private const val KEY_AUTHOR_NAME = "author_name"
    private const val KEY_AUTHOR_FIRST_TYPE = "author_first_type"
    private const val KEY_AUTHOR_SECOND_TYPE = "author_second_type"
    private const val KEY_THEME_FIRST_CLA = "theme_first_cla"
    private const val KEY_THEME_SECOND_CLA = "theme_second_cla"
    private const val KEY_CONTENT_CLA = "content_cla"
    private const val KEY_CONTENT_SUBJECT_MATTER = "content_subject_matter"
    private const val KEY_CONTENT_DISPLAY = "content_display"
    private const val KEY_MODULE_CLA = "module_cla"
    private const val KEY_TASK_NAME = "task_name"
    private const val KEY_IN_PERSON_OR_NOT = "in_person_or_not"
    private const val KEY_CLA_NAME = "cla_name"
    private const val KEY_CIRCLES_NAME = "circles_name"
    private const val KEY_CIRCLES_CLA = "circles_cla"
    private const val KEY_TOPIC_NAME = "topic_name"
    private const val KEY_TOPIC_CLA = "topic_cla"
    private const val KEY_INVITER_ID = "inviter_id"
    private const val KEY_HOT_SPOT_NAME = "hot_spot_name"
    private const val KEY_HOT_SPOT_TYPE = "hot_spot_type"
    // 阿里推荐参数
    private const val KEY_BHV_TYPE = "airec_bhv_type"
    /**
     * These recommendation keys are filled by the content events (expose, click, comment, like,
     * share, collect) and by the dislike event.
     */
    private const val KEY_BHV_VALUE = "airec_bhv_value"
    private const val KEY_SCENE_ID = "airec_scene_id"
    private const val KEY_ITEM_ID = "airec_item_id"
    private const val KEY_ITEM_TYPE = "airec_item_type"
    private const val KEY_TRACE_ID = "airec_trace_id"
    private const val KEY_TRACE_INFO = "airec_trace_info"

    /**
     * Trace id used when the item did not come from the recommendation service. It tells
     * self-collected records apart from records with a real trace.
     */
    private const val TYPE_TRACE_ID_SELF_HOLD = "selfhold"

    /**
     * The constant "1" serves three roles: fallback scene id, fallback trace info, and the
     * behaviour value for click, comment, like, share and collect.
     */
    private const val CLIENT_SCENE_ID = "1"
    private const val TYPE_BHV_SHARE = "share"
    private const val TYPE_BHV_CLICK = "click"
    private const val TYPE_BHV_EXPOSE = "expose"
    private const val TYPE_BHV_COMMENT = "comment"
    private const val TYPE_BHV_LIKE = "like"
    private const val TYPE_BHV_COLLECT = "collect"
    private const val TYPE_BHV_DISLIKE = "dislike"
    /**
     * Fallback trace id used when an "AIREC" item carries no traceId of its own.
     */
    private const val TYPE_TRACE_ID_ALIBABA = "Alibaba"

    private const val VALUE_BHV_DISLIKE_ITEM = "dislike_item"
    /**
     * A prefix: the author name is appended directly after '=' in trackDislikeClick.
     */
    private const val VALUE_BHV_DISLIKE_AUTHOR = "dislike_class:author="

    @JvmStatic
    fun trackHomePage(refererPage: String?)  {
        // Records the referring page name on the home page; the value may be null.
        setPageProperty(PAGE_HOME_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    @JvmStatic
    fun trackHomePageAccountClick(pageName: String?) {
        trackEvent(EVENT_HP_MY_ACCOUNT_CLK, PAGE_HOME_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
        }
    }

    @JvmStatic
    fun trackBottomNavClick(pageName: String?, btnName: String?) {
        // Bottom-navigation clicks are logged under the common page code; the current page and
        // button names come from the caller.
        trackEvent(EVENT_BOTTOM_NAV_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            // KEY_BUTTON_NAME is declared much further down. That works because const vals are
            // compile-time constants inlined at each use, so their order in the object does not
            // matter.
            map[KEY_BUTTON_NAME] = btnName
        }
    }

    @JvmStatic
    fun trackSearchClick(pageName: String?) {
        trackEvent(EVENT_SEARCH_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
        }
    }

    @JvmStatic
    fun trackChannelClick(pageName: String?, channelName: String?, city: String?) {
        trackEvent(EVENT_CHANNEL_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            // The city is stored raw under the same key the user profile uses.
            map[KEY_CITY] = city
        }
    }

    @JvmStatic
    fun trackAdExpose(
        pageName: String?,
        channelName: String?,
        city: String?,
        moduleName: String?,
        contentType: String?,
        contentCode: String?,
        contentTitle: String?,
        sortNumber: String?
    ) {
        // Ad exposure and ad click (next method) write the same eight fields and differ only in
        // event id. The content type here is a caller-given string, not the Int mapping used by
        // info events.
        trackEvent(EVENT_AD_EXP, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_CITY] = city
            map[KEY_MODULE_NAME] = moduleName
            map[KEY_CONTENT_TYPE] = contentType
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_SORT_NUMBER] = sortNumber
        }
    }

    @JvmStatic
    fun trackAdClick(
        pageName: String?,
        channelName: String?,
        city: String?,
        moduleName: String?,
        contentType: String?,
        contentCode: String?,
        contentTitle: String?,
        sortNumber: String?
    ) {
        trackEvent(EVENT_AD_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_CITY] = city
            map[KEY_MODULE_NAME] = moduleName
            map[KEY_CONTENT_TYPE] = contentType
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_SORT_NUMBER] = sortNumber
        }
    }

    @JvmStatic
    @JvmOverloads
    fun trackInfoExpose(
        pageName: String?,
        channelName: String?,
        city: String?,
        moduleName: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: Int,
        contentCla: String?,
        contentSubjectMatter: String?,
        contentLabel: String?,
        sortNumber: String?,
        authorName: String?,
        themeFirstCla: String?,
        themeSecondCla: String?,
        liveStatus: String?,
        aiRecItem: AIRecItem? = null
    ) {
        // An exposure of a content item in a list. It shares its field set with trackInfoClick;
        // only the event id and the behaviour value differ.
        trackEvent(EVENT_INFO_EXP, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_CITY] =  city
            map[KEY_MODULE_NAME] = moduleName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            // The content type label and the display label come from the same Int but from
            // different tables. For example, 2 gives "图文" as the type but "纯文字" as the display,
            // and 6 gives "直播" as the type but "视频" as the display.
            map[KEY_CONTENT_TYPE] = getContentTypeDesc(contentType)
            map[KEY_CONTENT_CLA] = contentCla
            map[KEY_CONTENT_DISPLAY] = getContentDisplay(contentType)
            map[KEY_CONTENT_SUBJECT_MATTER] = contentSubjectMatter
            map[KEY_CONTENT_LABEL] = contentLabel
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_SORT_NUMBER] = sortNumber
            map[KEY_THEME_FIRST_CLA] = themeFirstCla
            map[KEY_THEME_SECOND_CLA] = themeSecondCla
            map[KEY_LIVE_STATUS] = liveStatus
            // Always the fixed value "否"; no caller input reaches this key in this event.
            map[KEY_IS_SHARE] = "否"

            // 填充推荐参数
            val defaultItemType = getItemType(contentType)
            // The safe call makes a null aiRecItem fail this test. Inside the branch the compiler
            // smart-casts aiRecItem to non-null, so its fields are read without further checks.
            if (aiRecItem?.sourceType == "AIREC") {
                // Each recommendation field falls back separately. An item that lacks only itemId
                // still sends its own traceId, with contentCode used as the item id.
                map[KEY_ITEM_ID] = aiRecItem.itemId ?: contentCode
                map[KEY_ITEM_TYPE] = aiRecItem.itemType ?: defaultItemType
                map[KEY_TRACE_ID] = aiRecItem.traceId ?: TYPE_TRACE_ID_ALIBABA
                map[KEY_TRACE_INFO] = aiRecItem.traceInfo ?: CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = aiRecItem.sceneId ?: CLIENT_SCENE_ID
            } else {
                // 自主埋点
                map[KEY_ITEM_ID] = contentCode
                map[KEY_ITEM_TYPE] = defaultItemType
                map[KEY_TRACE_ID] = TYPE_TRACE_ID_SELF_HOLD
                map[KEY_TRACE_INFO] = CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = CLIENT_SCENE_ID
            }
            map[KEY_BHV_TYPE] = TYPE_BHV_EXPOSE
            // The behaviour value for an exposure is an empty string; the other behaviour events
            // send CLIENT_SCENE_ID.
            map[KEY_BHV_VALUE] = ""
        }
    }

    @JvmStatic
    @JvmOverloads
    fun trackInfoClick(
        pageName: String?,
        channelName: String?,
        city: String?,
        moduleName: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: Int,
        contentCla: String?,
        contentSubjectMatter: String?,
        contentLabel: String?,
        sortNumber: String?,
        authorName: String?,
        themeFirstCla: String?,
        themeSecondCla: String?,
        liveStatus: String?,
        aiRecItem: AIRecItem? = null
    ) {
        // Same field set as trackInfoExpose; keep the two in step when adding or renaming keys.
        trackEvent(EVENT_INFO_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_CITY] = city
            map[KEY_MODULE_NAME] = moduleName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_CONTENT_TYPE] = getContentTypeDesc(contentType)
            map[KEY_CONTENT_CLA] = contentCla
            map[KEY_CONTENT_DISPLAY] = getContentDisplay(contentType)
            map[KEY_CONTENT_SUBJECT_MATTER] = contentSubjectMatter
            map[KEY_CONTENT_LABEL] = contentLabel
            map[KEY_SORT_NUMBER] = sortNumber
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_THEME_FIRST_CLA] = themeFirstCla
            map[KEY_THEME_SECOND_CLA] = themeSecondCla
            map[KEY_LIVE_STATUS] = liveStatus
            map[KEY_IS_SHARE] = "否"

            // 填充推荐参数
            val defaultItemType = getItemType(contentType)
            if (aiRecItem?.sourceType == "AIREC") {
                map[KEY_ITEM_ID] = aiRecItem.itemId ?: contentCode
                map[KEY_ITEM_TYPE] = aiRecItem.itemType ?: defaultItemType
                map[KEY_TRACE_ID] = aiRecItem.traceId ?: TYPE_TRACE_ID_ALIBABA
                map[KEY_TRACE_INFO] = aiRecItem.traceInfo ?: CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = aiRecItem.sceneId ?: CLIENT_SCENE_ID
            } else {
                // 自主埋点
                map[KEY_ITEM_ID] = contentCode
                map[KEY_ITEM_TYPE] = defaultItemType
                map[KEY_TRACE_ID] = TYPE_TRACE_ID_SELF_HOLD
                map[KEY_TRACE_INFO] = CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = CLIENT_SCENE_ID
            }
            // Marks this record as a click for the recommendation service. The behaviour value "1"
            // comes from CLIENT_SCENE_ID.
            map[KEY_BHV_TYPE] = TYPE_BHV_CLICK
            map[KEY_BHV_VALUE] = CLIENT_SCENE_ID
        }
    }

    /**
     * Unlike the other content events, this one sends only recommendation fields: there is no page
     * name, title or content type.
     */
    @JvmStatic
    fun trackDislikeClick(
        contentCode: String?,
        contentType: Int,
        aiRecItem: AIRecItem?,
        dislikeType: DislikeType,
        authorName: String?
    ) {
        // 只有阿里推的数据才回传用户反馈
        if (aiRecItem?.sourceType != "AIREC") return

        // The guard has already returned for anything not tagged "AIREC", so nothing is sent for
        // self-collected items and aiRecItem is non-null from here on.
        val defaultItemType = getItemType(contentType)
        trackEvent(EVENT_DISLIKE_CLK, PAGE_COMMON_PAGE) { map ->
            if (dislikeType == DislikeType.AUTHOR) {
                // 针对作者的负反馈
                map[KEY_ITEM_ID] = ""
                map[KEY_ITEM_TYPE] = ""
                // Example: author name "Li" gives "dislike_class:author=Li"; a null name gives
                // just the prefix, ending in '='.
                map[KEY_BHV_VALUE] = VALUE_BHV_DISLIKE_AUTHOR + (authorName ?: "")
            } else {
                // Item-level dislike uses the same per-field fallbacks as the expose and click
                // branches.
                map[KEY_ITEM_ID] = aiRecItem.itemId ?: contentCode
                map[KEY_ITEM_TYPE] = aiRecItem.itemType ?: defaultItemType
                map[KEY_BHV_VALUE] = VALUE_BHV_DISLIKE_ITEM
            }
            // No trace id or trace info is written here, only the scene id with its "1" fallback.
            map[KEY_SCENE_ID] = aiRecItem.sceneId ?: CLIENT_SCENE_ID
            map[KEY_BHV_TYPE] = TYPE_BHV_DISLIKE
        }
    }

    @JvmStatic
    fun trackSpecialClick(
        pageName: String?,
        channelName: String?,
        city: String?,
        themeFirstCla: String?,
        themeSecondCla: String?
    ) {
        // Special-topic click: page, channel and city, plus the two theme class levels; there are
        // no recommendation fields.
        trackEvent(EVENT_SPECIAL_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_CITY] = city
            map[KEY_THEME_FIRST_CLA] = themeFirstCla
            map[KEY_THEME_SECOND_CLA] = themeSecondCla
        }
    }

    /**
     * Keys used only by trackVideoPlay.
     */
    private const val KEY_VIDEO_TYPE = "video_type"
    private const val KEY_VIDEO_DURATION_TOTAL = "video_duration_total"
    private const val KEY_PLAY_DURATION = "play_duration"
    private const val KEY_PLAY_METHOD = "play_method"
    private const val KEY_WHETHER_PLAY_END = "whether_play_end"
    @JvmStatic
    fun trackVideoPlay(
        pageName: String?,
        channelName: String?,
        city: String?,
        contentCode: String?,
        contentTitle: String?,
        authorName: String?,
        videoType: String?,
        liveStatus: String?,
        videoDurationTotal: Long,
        playDuration: Long,
        whetherPlayEnd: String?,
        playMethod: String?
    ) {
        trackEvent(EVENT_VIDEO_PLAY, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_CITY] = city
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_VIDEO_TYPE] = videoType
            map[KEY_LIVE_STATUS] = liveStatus
            // Both durations are Longs stored as given, with no unit conversion. Callers must
            // agree on the unit, since the map carries only the raw number.
            map[KEY_VIDEO_DURATION_TOTAL] = videoDurationTotal
            map[KEY_PLAY_DURATION] = playDuration
            map[KEY_WHETHER_PLAY_END] = whetherPlayEnd
            map[KEY_PLAY_METHOD] = playMethod
        }
    }

    @JvmStatic
    @JvmOverloads
    fun trackCommentClick(
        pageName: String?,
        authorName: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: Int,
        contentFirstType: String?,
        contentSecondType: String?,
        aiRecItem: AIRecItem? = null
    ) {
        trackEvent(EVENT_COMMENT_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            // KEY_CONTENT_FIRST_TYPE and KEY_CONTENT_SECOND_TYPE are declared near the info-page
            // constants. As inlined consts, they can be used here before that point.
            map[KEY_CONTENT_FIRST_TYPE] = contentFirstType
            map[KEY_CONTENT_SECOND_TYPE] = contentSecondType

            // 填充推荐参数
            val defaultItemType = getItemType(contentType)
            // Same recommendation block as the info events. The content type Int only sets the
            // item type here; no content type label is written.
            if (aiRecItem?.sourceType == "AIREC") {
                map[KEY_ITEM_ID] = aiRecItem.itemId ?: contentCode
                map[KEY_ITEM_TYPE] = aiRecItem.itemType ?: defaultItemType
                map[KEY_TRACE_ID] = aiRecItem.traceId ?: TYPE_TRACE_ID_ALIBABA
                map[KEY_TRACE_INFO] = aiRecItem.traceInfo ?: CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = aiRecItem.sceneId ?: CLIENT_SCENE_ID
            } else {
                // 自主埋点
                map[KEY_ITEM_ID] = contentCode
                map[KEY_ITEM_TYPE] = defaultItemType
                map[KEY_TRACE_ID] = TYPE_TRACE_ID_SELF_HOLD
                map[KEY_TRACE_INFO] = CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = CLIENT_SCENE_ID
            }
            map[KEY_BHV_TYPE] = TYPE_BHV_COMMENT
            // Comments send the behaviour value "1", the same as clicks, likes, shares and
            // collects.
            map[KEY_BHV_VALUE] = CLIENT_SCENE_ID
        }
    }

    @JvmStatic
    @JvmOverloads
    fun trackThumbUpClick(
        pageName: String?,
        authorName: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: Int,
        contentFirstType: String?,
        contentSecondType: String?,
        aiRecItem: AIRecItem? = null
    ) {
        trackEvent(EVENT_THUMB_UP_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_CONTENT_FIRST_TYPE] = contentFirstType
            map[KEY_CONTENT_SECOND_TYPE] = contentSecondType

            // 填充推荐参数
            val defaultItemType = getItemType(contentType)
            if (aiRecItem?.sourceType == "AIREC") {
                map[KEY_ITEM_ID] = aiRecItem.itemId ?: contentCode
                map[KEY_ITEM_TYPE] = aiRecItem.itemType ?: defaultItemType
                map[KEY_TRACE_ID] = aiRecItem.traceId ?: TYPE_TRACE_ID_ALIBABA
                map[KEY_TRACE_INFO] = aiRecItem.traceInfo ?: CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = aiRecItem.sceneId ?: CLIENT_SCENE_ID
            } else {
                // 自主埋点
                map[KEY_ITEM_ID] = contentCode
                map[KEY_ITEM_TYPE] = defaultItemType
                map[KEY_TRACE_ID] = TYPE_TRACE_ID_SELF_HOLD
                map[KEY_TRACE_INFO] = CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = CLIENT_SCENE_ID
            }
            // Likes are reported to the recommendation fields as TYPE_BHV_LIKE, whatever name the
            // caller's UI uses for the action.
            map[KEY_BHV_TYPE] = TYPE_BHV_LIKE
            map[KEY_BHV_VALUE] = CLIENT_SCENE_ID
        }
    }

    private const val KEY_SHARE_METHOD = "share_method"
    @JvmStatic
    @JvmOverloads
    fun trackShareClick(
        pageName: String?,
        authorName: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: Int,
        contentFirstType: String?,
        contentSecondType: String?,
        shareMethod: String?,
        aiRecItem: AIRecItem? = null
    ) {
        // Share events also carry the share method, given as free text by the caller.
        trackEvent(EVENT_SHARE_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_CONTENT_FIRST_TYPE] = contentFirstType
            map[KEY_CONTENT_SECOND_TYPE] = contentSecondType
            map[KEY_SHARE_METHOD] = shareMethod

            // 填充推荐参数
            val defaultItemType = getItemType(contentType)
            if (aiRecItem?.sourceType == "AIREC") {
                map[KEY_ITEM_ID] = aiRecItem.itemId ?: contentCode
                map[KEY_ITEM_TYPE] = aiRecItem.itemType ?: defaultItemType
                map[KEY_TRACE_ID] = aiRecItem.traceId ?: TYPE_TRACE_ID_ALIBABA
                map[KEY_TRACE_INFO] = aiRecItem.traceInfo ?: CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = aiRecItem.sceneId ?: CLIENT_SCENE_ID
            } else {
                // 自主埋点
                map[KEY_ITEM_ID] = contentCode
                map[KEY_ITEM_TYPE] = defaultItemType
                map[KEY_TRACE_ID] = TYPE_TRACE_ID_SELF_HOLD
                map[KEY_TRACE_INFO] = CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = CLIENT_SCENE_ID
            }
            map[KEY_BHV_TYPE] = TYPE_BHV_SHARE
            map[KEY_BHV_VALUE] = CLIENT_SCENE_ID
        }
    }

    @JvmStatic
    @JvmOverloads
    fun trackCollectionClick(
        pageName: String?,
        authorName: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: Int,
        isCancel: Boolean,
        aiRecItem: AIRecItem? = null
    ) {
        // isCancel picks between two event ids. The rest of the record is built the same way in
        // both cases.
        trackEvent(
            if (isCancel) EVENT_CANCEL_COLLECTION_CLK else EVENT_COLLECTION_CLK,
            PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            // Unlike comment, like and share, this event also sends the content type label derived
            // from the Int.
            map[KEY_CONTENT_TYPE] = getContentTypeDesc(contentType)

            // 填充推荐参数
            val defaultItemType = getItemType(contentType)
            if (aiRecItem?.sourceType == "AIREC") {
                map[KEY_ITEM_ID] = aiRecItem.itemId ?: contentCode
                map[KEY_ITEM_TYPE] = aiRecItem.itemType ?: defaultItemType
                map[KEY_TRACE_ID] = aiRecItem.traceId ?: TYPE_TRACE_ID_ALIBABA
                map[KEY_TRACE_INFO] = aiRecItem.traceInfo ?: CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = aiRecItem.sceneId ?: CLIENT_SCENE_ID
            } else {
                // 自主埋点
                map[KEY_ITEM_ID] = contentCode
                map[KEY_ITEM_TYPE] = defaultItemType
                map[KEY_TRACE_ID] = TYPE_TRACE_ID_SELF_HOLD
                map[KEY_TRACE_INFO] = CLIENT_SCENE_ID
                map[KEY_SCENE_ID] = CLIENT_SCENE_ID
            }
            // The behaviour type is TYPE_BHV_COLLECT even when isCancel is true, so the
            // recommendation fields do not tell collect and uncollect apart. Only the event id
            // does.
            map[KEY_BHV_TYPE] = TYPE_BHV_COLLECT
            map[KEY_BHV_VALUE] = CLIENT_SCENE_ID
        }
    }

    @JvmStatic
    fun trackVppAttentionClick(
        pageName: String?,
        authorName: String?,
        authorFirstType: String?,
        authorSecondType: String?,
        isCancel: Boolean) {
        // Follow and unfollow share one field set; only the event id follows isCancel.
        trackEvent(
            if (isCancel) EVENT_VPP_CANCEL_ATTENTION_CLK else EVENT_VPP_ATTENTION_CLK,
            PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_AUTHOR_FIRST_TYPE] = authorFirstType
            map[KEY_AUTHOR_SECOND_TYPE] = authorSecondType
        }
    }

    @JvmStatic
    fun trackHotSpotClick(pageName: String?, hotSpotName: String?, hotSpotType: String?, sortNumber: String?) {
        trackEvent(EVENT_SP_HOT_SPOT_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            // The hot-spot name is cut to 100 characters like titles; the type and sort number are
            // stored raw.
            map[KEY_HOT_SPOT_NAME] = trimContent(hotSpotName)
            map[KEY_HOT_SPOT_TYPE] = hotSpotType
            map[KEY_SORT_NUMBER] = sortNumber
        }
    }

    @JvmStatic
    fun trackTaskClick(pageName: String?, taskName: String?) {
        trackEvent(EVENT_TASK_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_TASK_NAME] = taskName
        }
    }

    @JvmStatic
    fun trackPersonalCommInfoClick(
        pageName: String?,
        channelName: String?,
        moduleName: String?,
        isPersonOrNot: String?,
        authorName: String?,
        authorFirstType: String?,
        authorSecondType: String?
    ) {
        // Same fields as trackPersonalCommInfoPage, sent as a click event instead of a page
        // property.
        trackEvent(EVENT_PERSONAL_COMM_INFO_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_MODULE_NAME] = moduleName
            map[KEY_IN_PERSON_OR_NOT] = isPersonOrNot
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_AUTHOR_FIRST_TYPE] = authorFirstType
            map[KEY_AUTHOR_SECOND_TYPE] = authorSecondType
        }
    }

    @JvmStatic
    fun trackCategoryClick(pageName: String?, channelName: String?, moduleName: String?, claName: String?, categoryName: String?) {
        // Sent under the "circle_clk" event. categoryName is stored under the circles name key and
        // claName under cla_name.
        trackEvent(EVENT_CIRCLES_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_MODULE_NAME] = moduleName
            map[KEY_CLA_NAME] = claName
            map[KEY_CIRCLES_NAME] = categoryName
        }
    }

    @JvmStatic
    fun trackTopicClick(pageName: String?, channelName: String?,  moduleName: String?, topicName: String?) {
        // Topic click: only the topic name is sent here, with no topic class.
        trackEvent(EVENT_TOPIC_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_MODULE_NAME] = moduleName
            map[KEY_TOPIC_NAME] = topicName
        }
    }

    /**
     * Event-class and question-topic keys shared by post clicks, post release and the post detail
     * page.
     */
    private const val KEY_EVENT_CLA = "event_cla"
    private const val KEY_QA_TOPIC_CLA = "qa_topic_cla"

    @JvmStatic
    fun trackPostClick(
        pageName: String?,
        channelName: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: String?,
        authorName: String?,
        authorFirstType: String?,
        authorSecondType: String?,
        categoryName: String?,
        topicName: String?,
        topicType: String?,
        eventCla: String?,
        qaTopicCla: String?) {
        // The content type is a caller-given string stored raw, not mapped through
        // getContentTypeDesc.
        trackEvent(EVENT_POST_CLK, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_CONTENT_TYPE] = contentType
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_AUTHOR_FIRST_TYPE] = authorFirstType
            map[KEY_AUTHOR_SECOND_TYPE] = authorSecondType
            map[KEY_CIRCLES_NAME] = categoryName
            map[KEY_TOPIC_NAME] = topicName
            // topicType is stored under the topic class key, the same pairing trackFspPostRelease
            // and trackTagPage use.
            map[KEY_TOPIC_CLA] = topicType
            map[KEY_EVENT_CLA] = eventCla
            map[KEY_QA_TOPIC_CLA] = qaTopicCla
        }
    }

    /**
     * Kept callable but marked deprecated, so Kotlin callers get a compiler warning. It still
     * sends the inviter id under the common page.
     */
    @Deprecated(message = "阿里 Qt 埋点文档 1.4 版本已去掉此埋点信息")
    @JvmStatic
    fun trackInviteSuccess(pageName: String?, inviterId: String?) {
        trackEvent(EVENT_INVITE_SUCCESS, PAGE_COMMON_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_INVITER_ID] = inviterId
        }
    }

    /**
     * Public page codes are passed by callers to onPageStart and onPageEnd; the private event ids
     * never leave this object.
     */
    const val PAGE_OPEN_SCREEN_PAGE = "open_screen_page"
    const val PAGE_SIGN_PAGE = "sign_page"
    const val PAGE_HOME_PAGE = "home_page"
    const val PAGE_DISCOVERY_PAGE = "discovery_page"
    const val PAGE_MY_PAGE = "my_page"

    /**
     * Shared page code for events that can fire on many screens.
     */
    const val PAGE_COMMON_PAGE = "common_page"

    const val PAGE_INFO_PAGE = "info_page"
    private const val KEY_CONTENT_SECOND_TYPE = "content_second_type"
    private const val KEY_CONTENT_FIRST_TYPE = "content_first_type"

    @JvmStatic
    fun trackInfoPage(
        refererPage: String?,
        channelName: String?,
        city: String?,
        moduleCla: String?,
        authorName: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: Int,
        contentCla: String?,
        contentSubjectMatter: String?,
        contentLabel: String?,
        themeFirstCla: String?,
        themeSecondCla: String?,
        liveStatus: String?
    ) {
        // Page properties for a content detail page, built from the same Int content type as the
        // list events.
        setPageProperty(PAGE_INFO_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_CITY] = city
            map[KEY_MODULE_CLA] = moduleCla
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_CONTENT_CODE] = contentCode
            // The title is stored as given here, without trimContent, so it may be longer than 100
            // characters. trackIpReadFinish does the same.
            map[KEY_CONTENT_TITLE] = contentTitle
            map[KEY_CONTENT_TYPE] = getContentTypeDesc(contentType)
            map[KEY_CONTENT_CLA] = contentCla
            map[KEY_CONTENT_SUBJECT_MATTER] = contentSubjectMatter
            map[KEY_CONTENT_LABEL] = contentLabel
            map[KEY_THEME_FIRST_CLA] = themeFirstCla
            map[KEY_THEME_SECOND_CLA] = themeSecondCla
            map[KEY_LIVE_STATUS] = liveStatus
            // Same fixed "否" as in the list events.
            map[KEY_IS_SHARE] = "否"
        }
    }

    private const val EVENT_IP_READ_FINISH = "ip_read_finish"
    @JvmStatic
    fun trackIpReadFinish(
        refererPage: String?,
        channelName: String?,
        city: String?,
        moduleCla: String?,
        authorName: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: Int,
        contentCla: String?,
        contentSubjectMatter: String?,
        contentLabel: String?,
        themeFirstCla: String?,
        themeSecondCla: String?,
        liveStatus: String?
    ) {
        // Repeats the info page's property set as an event when reading finishes, so both records
        // can be matched on contentCode.
        trackEvent(EVENT_IP_READ_FINISH, PAGE_INFO_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_CITY] = city
            map[KEY_MODULE_CLA] = moduleCla
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = contentTitle
            map[KEY_CONTENT_TYPE] = getContentTypeDesc(contentType)
            map[KEY_CONTENT_CLA] = contentCla
            map[KEY_CONTENT_SUBJECT_MATTER] = contentSubjectMatter
            map[KEY_CONTENT_LABEL] = contentLabel
            map[KEY_THEME_FIRST_CLA] = themeFirstCla
            map[KEY_THEME_SECOND_CLA] = themeSecondCla
            map[KEY_LIVE_STATUS] = liveStatus
            map[KEY_IS_SHARE] = "否"
        }
    }

    const val PAGE_THEME_PAGE = "theme_page"

    private const val KEY_THEME_NAME = "theme_name"

    @JvmStatic
    fun trackTopicPage(refererPage: String?, themeName: String?) {
        // Records under the theme page code, with the name stored under theme_name.
        setPageProperty(PAGE_THEME_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_THEME_NAME] = themeName
        }
    }


    // 视频列表页
    const val PAGE_VIDEO_PAGE = "video_page"

    @JvmStatic
    fun trackVideoPage(refererPage: String?) {
        // The video list page carries only the referring page.
        setPageProperty(PAGE_VIDEO_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 视频详情页
    const val PAGE_VIDEO_DETAIL_PAGE = "video_detail_page"
    private const val EVENT_VDP_DETAIL_CLK = "vdp_detail_clk"
    @JvmStatic
    fun trackVideoDetailPage(refererPage: String?, authorName: String?, contentCode: String?, contentTitle: String?) {
        // Detail page properties; the title is cut to 100 characters.
        setPageProperty(PAGE_VIDEO_DETAIL_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
        }
    }

    @JvmStatic
    fun trackVdpDetailClick(pageName: String?, authorName: String?, contentCode: String?, contentTitle: String?) {
        // The click carries the caller's current page name while being filed under the video
        // detail page code.
        trackEvent(EVENT_VDP_DETAIL_CLK, PAGE_VIDEO_DETAIL_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
        }
    }

    // 区县列表页
    const val PAGE_DISTRICTS_PAGE = "districts_page"
    private const val EVENT_DP_CITY_CLK = "dp_city_clk"
    @JvmStatic
    fun trackDistrictsPage(refererPage: String?, city: String?) {
        // The district list page records the city it was opened for.
        setPageProperty(PAGE_DISTRICTS_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_CITY] = city
        }
    }

    @JvmStatic
    fun trackDpCityClick(city: String?) {
        // A city tap on that page sends only the city.
        trackEvent(EVENT_DP_CITY_CLK, PAGE_DISTRICTS_PAGE) { map ->
            map[KEY_CITY] = city
        }
    }

    // 搜索页
    const val PAGE_SEARCH_PAGE = "search_page"

    private const val KEY_SEARCH_TYPE = "search_type"

    @JvmStatic
    fun trackSearchPage(refererPage: String?, searchType: String?) {
        // The search type is free text from the caller and is reused by the search result page
        // under the same key.
        setPageProperty(PAGE_SEARCH_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_SEARCH_TYPE] = searchType
        }
    }

    // 热点排行页
    const val PAGE_HOT_SPOT_RANKING_PAGE = "hot_spot_ranking_page"
    @JvmStatic
    fun trackHotSpotRankingPage(refererPage: String?) {
        // The hot-spot ranking page carries only the referring page.
        setPageProperty(PAGE_HOT_SPOT_RANKING_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 搜索结果页
    const val PAGE_SEARCH_RESULT_PAGE = "search_result_page"

    private const val KEY_SEARCH_RESULT_NUM = "search_result_num"
    private const val KEY_SEARCH_KEYWORD = "search_keyword"
    private const val KEY_SEARCH_CHANNEL = "search_channel"

    @JvmStatic
    fun trackSearchResultPage(
        searchResultNum: Int,
        searchKeyword: String?,
        searchChannel: String?,
        searchType: String?) {
        setPageProperty(PAGE_SEARCH_RESULT_PAGE) { map ->
            map[KEY_SEARCH_RESULT_NUM] = searchResultNum
            map[KEY_SEARCH_KEYWORD] = searchKeyword
            map[KEY_SEARCH_CHANNEL] = searchChannel
            map[KEY_SEARCH_TYPE] = searchType
        }
    }

    // 佛山街 (频道页)
    const val PAGE_FOSHAN_STREET_PAGE = "foshan_street_page"
    private const val EVENT_FSP_TOP_BUTTON_CLK = "fsp_top_button_clk"
    private const val EVENT_FSP_AUTHOR_CLK = "fsp_author_clk"
    private const val EVENT_FSP_POST_RELEASE = "fsp_post_release"

    /**
     * Button name key, also used by bottom navigation and by the My and Life Service button
     * clicks.
     */
    private const val KEY_BUTTON_NAME = "button_name"

    @JvmStatic
    fun trackFoshanStreetPage(refererPage: String?) {
        setPageProperty(PAGE_FOSHAN_STREET_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    @JvmStatic
    fun trackFspTopBtnClick(pageName: String?, channelName: String?, btnName: String?) {
        // The top button and author clicks below share the same three fields; only the event id
        // differs.
        trackEvent(EVENT_FSP_TOP_BUTTON_CLK, PAGE_FOSHAN_STREET_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_BUTTON_NAME] = btnName
        }
    }

    @JvmStatic
    fun trackFspAuthorClick(pageName: String?, channelName: String?, btnName: String?) {
        trackEvent(EVENT_FSP_AUTHOR_CLK, PAGE_FOSHAN_STREET_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_BUTTON_NAME] = btnName
        }
    }

    @JvmStatic
    fun trackFspPostRelease(
        channelName: String?,
        authorName: String?,
        authorFirstType: String?,
        authorSecondType: String?,
        contentTitle: String?,
        contentType: String?,
        categoryType: String?,
        categoryName: String?,
        topicType: String?,
        topicName: String?,
        eventCla: String?,
        qaTopicCla: String?) {
        // Post release carries no page name or content code, only descriptive fields, with the
        // title cut to 100 characters.
        trackEvent(EVENT_FSP_POST_RELEASE, PAGE_FOSHAN_STREET_PAGE) { map ->
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_AUTHOR_FIRST_TYPE] = authorFirstType
            map[KEY_AUTHOR_SECOND_TYPE] = authorSecondType
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_CONTENT_TYPE] = contentType
            // categoryType goes to the circles class key and categoryName to the circles name key,
            // matching trackCategoryPage.
            map[KEY_CIRCLES_CLA] = categoryType
            map[KEY_CIRCLES_NAME] = categoryName
            map[KEY_TOPIC_CLA] = topicType
            map[KEY_TOPIC_NAME] = topicName
            map[KEY_EVENT_CLA] = eventCla
            map[KEY_QA_TOPIC_CLA] = qaTopicCla
        }
    }

    // 发现页
    @JvmStatic
    fun trackDiscoveryPage(refererPage: String?) {
        // The discovery page reuses the PAGE_DISCOVERY_PAGE constant declared with the other
        // public page codes.
        setPageProperty(PAGE_DISCOVERY_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 圈子列表页
    const val PAGE_CIRCLES_PAGE = "circles_page"

    @JvmStatic
    fun trackCategoryPage(refererPage: String?, categoryType: String?, categoryName: String?) {
        // The circle list page records its class and name under the circles keys.
        setPageProperty(PAGE_CIRCLES_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_CIRCLES_CLA] = categoryType
            map[KEY_CIRCLES_NAME] = categoryName
        }
    }

    // 话题页
    const val PAGE_TOPIC_PAGE = "topic_page"

    @JvmStatic
    fun trackTagPage(refererPage: String?, topicType: String?, topicName: String?) {
        // Writes to the topic page code, with topicType under the topic class key.
        setPageProperty(PAGE_TOPIC_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_TOPIC_CLA] = topicType
            map[KEY_TOPIC_NAME] = topicName
        }
    }

    // 帖子详情页
    const val PAGE_POST_DETAIL_PAGE = "post_detail_page"
    private const val EVENT_PDP_TOPIC_ASK = "pdp_topic_ask"
    private const val EVENT_PDP_TOPIC_QA_CLK = "pdp_topic_qa_clk"

    /**
     * Keys for question totals, points value and public flag, used only by the post detail page
     * and its question events.
     */
    private const val KEY_QA_TOTAL = "qa_total"
    private const val KEY_INTEGRAL_VALUE = "integral_value"
    private const val KEY_IS_PUBLIC = "is_public"

    @JvmStatic
    fun trackPostDetailPage(
        refererPage: String?,
        contentCode: String?,
        contentTitle: String?,
        contentType: String?,
        authorName: String?,
        authorFirstType: String?,
        authorSecondType: String?,
        categoryName: String?,
        topicName: String?,
        eventCla: String?,
        qaTopicCla: String?,
        qaTotal: Int) {
        setPageProperty(PAGE_POST_DETAIL_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_CONTENT_TYPE] = contentType
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_AUTHOR_FIRST_TYPE] = authorFirstType
            map[KEY_AUTHOR_SECOND_TYPE] = authorSecondType
            map[KEY_CIRCLES_NAME] = categoryName
            map[KEY_TOPIC_NAME] = topicName
            map[KEY_EVENT_CLA] = eventCla
            map[KEY_QA_TOPIC_CLA] = qaTopicCla
            // The question total is an Int, stored as given.
            map[KEY_QA_TOTAL] = qaTotal
        }
    }

    @JvmStatic
    fun trackPdpTopicAsk(
        topicName: String?,
        qaTopicCla: String?,
        authorName: String?,
        authorFirstType: String?,
        authorSecondType: String?,
        integralValue: Int,
        isPublic: String?) {
        // The ask event and the question click below send the same seven fields under the post
        // detail page; only the event id differs.
        trackEvent(EVENT_PDP_TOPIC_ASK, PAGE_POST_DETAIL_PAGE) { map ->
            map[KEY_TOPIC_NAME] = topicName
            map[KEY_QA_TOPIC_CLA] = qaTopicCla
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_AUTHOR_FIRST_TYPE] = authorFirstType
            map[KEY_AUTHOR_SECOND_TYPE] = authorSecondType
            // The points value is an Int, so a missing value must be passed as a number by the
            // caller.
            map[KEY_INTEGRAL_VALUE] = integralValue
            map[KEY_IS_PUBLIC] = isPublic
        }
    }

    @JvmStatic
    fun trackPdpTopicQaClick(
        topicName: String?,
        qaTopicCla: String?,
        authorName: String?,
        authorFirstType: String?,
        authorSecondType: String?,
        integralValue: Int,
        isPublic: String?) {
        trackEvent(EVENT_PDP_TOPIC_QA_CLK, PAGE_POST_DETAIL_PAGE) { map ->
            map[KEY_TOPIC_NAME] = topicName
            map[KEY_QA_TOPIC_CLA] = qaTopicCla
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_AUTHOR_FIRST_TYPE] = authorFirstType
            map[KEY_AUTHOR_SECOND_TYPE] = authorSecondType
            map[KEY_INTEGRAL_VALUE] = integralValue
            map[KEY_IS_PUBLIC] = isPublic
        }
    }

    // 作者列表页
    const val PAGE_AUTHOR_LIST_PAGE = "author_list_page"

    @JvmStatic
    fun trackAuthorListPage(refererPage: String?, authorFirstType: String?) {
        // The author list page records its first-level author type.
        setPageProperty(PAGE_AUTHOR_LIST_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_AUTHOR_FIRST_TYPE] = authorFirstType
        }
    }

    // 我的页
    private const val EVENT_MY_BUTTON_CLK = "my_button_clk"

    private const val KEY_BUTTON_TYPE = "button_type"
    @JvmStatic
    fun trackMyPage(refererPage: String?) {
        setPageProperty(PAGE_MY_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    @JvmStatic
    fun trackMyButtonClick(btnType: String?, btnName: String?) {
        // The button type and name are taken as given from the caller.
        trackEvent(EVENT_MY_BUTTON_CLK, PAGE_MY_PAGE) { map ->
            map[KEY_BUTTON_TYPE] = btnType
            map[KEY_BUTTON_NAME] = btnName
        }
    }

    // 修改信息页
    const val PAGE_MODIFY_INFO_PAGE = "modify_info_page"
    private const val EVENT_MIP_SAVE_SUCCESS = "mip_save_success"
    @JvmStatic
    fun trackModifyInfoPage(refererPage: String?) {
        setPageProperty(PAGE_MODIFY_INFO_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    @JvmStatic
    fun trackMipSaveSuccess(requestResult: String?, failReason: String?) {
        // Records whatever requestResult and failReason the caller passes, with the reason cut to
        // 100 characters, the same shape as trackSignPageResult.
        trackEvent(EVENT_MIP_SAVE_SUCCESS, PAGE_MODIFY_INFO_PAGE) { map ->
            map[KEY_REQUEST_RESULT] = requestResult
            map[KEY_FAIL_REASON] = trimContent(failReason)
        }
    }

    // 设置页
    const val PAGE_SETTINGS_PAGE = "settings_page"
    @JvmStatic
    fun trackSettingsPage(refererPage: String?) {
        setPageProperty(PAGE_SETTINGS_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 我的收藏页
    const val PAGE_COLLECTION_PAGE = "collection_page"
    @JvmStatic
    fun trackCollectionPage(refererPage: String?) {
        setPageProperty(PAGE_COLLECTION_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 我的关注页
    const val PAGE_ATTENTION_PAGE = "attention_page"
    @JvmStatic
    fun trackAttentionPage(refererPage: String?) {
        setPageProperty(PAGE_ATTENTION_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 我的订阅页
    const val PAGE_SUBSCRIPTION_PAGE = "subscription_page"
    @JvmStatic
    fun trackSubscriptionPage(refererPage: String?) {
        setPageProperty(PAGE_SUBSCRIPTION_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 我的订阅管理页
    const val PAGE_SUBS_MANAGE_PAGE = "subs_manage_page"
    @JvmStatic
    fun trackSubsManagePage(refererPage: String?) {
        setPageProperty(PAGE_SUBS_MANAGE_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 数字报列表页
    const val PAGE_DIGITAL_DAILY_LIST_PAGE = "digital_daily_list_page"
    private const val EVENT_DDLP_DAILY_CLK = "ddlp_daily_clk"

    private const val KEY_DAILY_NEWSPAPER_NAME = "daily_newspaper_name"
    @JvmStatic
    fun trackDigitalDailyListPage(refererPage: String?) {
        setPageProperty(PAGE_DIGITAL_DAILY_LIST_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    @JvmStatic
    fun trackDdlpDailyClick(paperName: String?) {
        // The newspaper tap sends only the paper name.
        trackEvent(EVENT_DDLP_DAILY_CLK, PAGE_DIGITAL_DAILY_LIST_PAGE) { map ->
            map[KEY_DAILY_NEWSPAPER_NAME] = paperName
        }
    }

    // 电子报纸页
    const val PAGE_DIGITAL_MEDIA_PAGE = "digital_media_page"

    // 音频频道页
    const val PAGE_AUDIO_CHANNEL_PAGE = "audio_channel_page"

    // 福利页
    const val PAGE_FULIPAI_PAGE = "welfare_page"

    // 我的活动页
    const val PAGE_ACTIVITY_PAGE = "activity_page"
    private const val EVENT_AP_ACTIVITY_CLK = "ap_activity_clk"
    private const val EVENT_AP_PRIZES_CLK = "ap_prizes_clk"

    private const val KEY_ACTIVITY_CODE = "activity_code"
    private const val KEY_ACTIVITY_NAME = "activity_name"
    private const val KEY_ACTIVITY_CLA = "activity_cla"

    @JvmStatic
    fun trackActivityPage(refererPage: String?) {
        setPageProperty(PAGE_ACTIVITY_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    @JvmStatic
    fun trackApActivityClick(activityCode: String?, activityName: String?, activityCla: String?) {
        // The activity tap carries code, name and class, all stored raw.
        trackEvent(EVENT_AP_ACTIVITY_CLK, PAGE_ACTIVITY_PAGE) { map ->
            map[KEY_ACTIVITY_CODE] = activityCode
            map[KEY_ACTIVITY_NAME] = activityName
            map[KEY_ACTIVITY_CLA] = activityCla
        }
    }

    @JvmStatic
    fun trackApPrizesClick(pageName: String?) {
        // The prizes tap sends the current page name under the activity page code.
        trackEvent(EVENT_AP_PRIZES_CLK, PAGE_ACTIVITY_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
        }
    }

    // 生活服务页
    const val PAGE_LIFE_SERVICE_PAGE = "life_service_page"
    private const val EVENT_LSP_SERVICE_CLK = "lsp_service_clk"
    @JvmStatic
    fun trackLifeServicePage(refererPage: String?) {
        setPageProperty(PAGE_LIFE_SERVICE_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    @JvmStatic
    fun trackLspServiceClick(btnType: String?, btnName: String?) {
        // Same button type and name pair as trackMyButtonClick, filed under the life service page.
        trackEvent(EVENT_LSP_SERVICE_CLK, PAGE_LIFE_SERVICE_PAGE) { map ->
            map[KEY_BUTTON_TYPE] = btnType
            map[KEY_BUTTON_NAME] = btnName
        }
    }

    // 推送页
    const val PAGE_PUSH_PAGE = "push_page"
    @JvmStatic
    fun trackPushPage(refererPage: String?) {
        setPageProperty(PAGE_PUSH_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 订阅号页
    const val PAGE_SUBSCRIBE_REPORTER_PAGE = "subscribe_reporter_page"
    @JvmStatic
    fun trackSubscribeReporterPage(refererPage: String?) {
        setPageProperty(PAGE_SUBSCRIBE_REPORTER_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 获奖公示页
    const val PAGE_PRIZES_PAGE = "prizes_page"
    @JvmStatic
    fun trackPrizesPage(refererPage: String?) {
        setPageProperty(PAGE_PRIZES_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 佛山订阅页
    const val PAGE_FOSHAN_SUBSCRIPTION_PAGE = "foshan_subscription_page"
    @JvmStatic
    fun trackFoshanSubscriptionPage(refererPage: String?) {
        setPageProperty(PAGE_FOSHAN_SUBSCRIPTION_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    // 个人社区信息页
    const val PAGE_PERSONAL_COMM_INFO_PAGE = "personal_comm_info_page"
    @JvmStatic
    fun trackPersonalCommInfoPage(
        refererPage: String?,
        channelName: String?,
        moduleName: String?,
        isPersonOrNot: String?,
        authorName: String?,
        authorFirstType: String?,
        authorSecondType: String?) {
        // Page-property counterpart of trackPersonalCommInfoClick with the same keys, except that
        // the referring page replaces the current page.
        setPageProperty(PAGE_PERSONAL_COMM_INFO_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
            map[KEY_CHANNEL_NAME] = channelName
            map[KEY_MODULE_NAME] = moduleName
            map[KEY_IN_PERSON_OR_NOT] = isPersonOrNot
            map[KEY_AUTHOR_NAME] = authorName
            map[KEY_AUTHOR_FIRST_TYPE] = authorFirstType
            map[KEY_AUTHOR_SECOND_TYPE] = authorSecondType
        }
    }

    // 我的消息页
    const val PAGE_MESSAGE_PAGE = "message_page"
    private const val EVENT_MP_MESSAGE_CLK = "mp_message_clk"
    @JvmStatic
    fun trackMessagePage(refererPage: String?) {
        setPageProperty(PAGE_MESSAGE_PAGE) { map ->
            map[KEY_REFERER_PAGE_NAME] = refererPage
        }
    }

    @JvmStatic
    fun trackMpMessageClick(pageName: String?, contentCode: String?, contentTitle: String?, contentType: String?) {
        // Message click: the content type is a raw string, and the title is cut to 100 characters.
        trackEvent(EVENT_MP_MESSAGE_CLK, PAGE_MESSAGE_PAGE) { map ->
            map[KEY_CURRENT_PAGE_NAME] = pageName
            map[KEY_CONTENT_CODE] = contentCode
            map[KEY_CONTENT_TITLE] = trimContent(contentTitle)
            map[KEY_CONTENT_TYPE] = contentType
        }
    }

    /**
     * Caps text at 100 UTF-16 chars; substring counts chars, not visible characters. Shorter text
     * comes back unchanged.
     */
    private fun trimContent(content: String?) : String? {
        // A null input returns null at once, so the caller writes a null value rather than an
        // empty string.
        content ?: return content
        var retStr = content
        // Example: a 150-char title keeps chars 0 to 99; a title of exactly 100 chars is left
        // whole.
        if (retStr.length > 100) retStr = retStr.substring(0, 100)
        return retStr
    }

    /**
     * Single path for all events: passes the event id, page code and map-filling block to
     * TrackManager for AliQtTrackHandler. Both defaults are null, but every call in this object
     * passes a page code.
     */
    private fun trackEvent(
        eventId: String,
        pageCode: String? = null,
        block: ((MutableMap<String, Any?>) -> (Unit))? = null) {
        TrackManager.trackEvent(AliQtTrackHandler::class.java, eventId, pageCode, block)
    }

    /**
     * Page counterpart of trackEvent: the block fills properties for the given page code rather
     * than for an event.
     */
    private fun setPageProperty(
        pageCode: String? = null,
        block: ((MutableMap<String, Any?>) -> (Unit))? = null) {
        TrackManager.setPageProperty(AliQtTrackHandler::class.java, pageCode, block)
    }

    /**
     * Display label by content type: 1 and 5 are image-text, 2 is plain text, and 3, 4 and 6 are
     * video. Any other value, including 7 to 9, gives an empty string.
     */
    private fun getContentDisplay(contentType: Int) : String {
        return when (contentType) {
            1, 5 -> "图文"
            2 -> "纯文字"
            3, 4, 6 -> "视频"
            else -> ""
        }
    }

    /**
     * Type label: 1, 2 and 5 are image-text, 3 and 4 are video, and 6 is live. Other values give
     * an empty string, so a new content type sends "" until it is added here.
     */
    private fun getContentTypeDesc(contentType: Int) : String {
        return when (contentType) {
            1, 2, 5 -> "图文"
            3, 4 -> "视频"
            6 -> "直播"
            else -> ""
        }
    }

    // 内容类型转换为阿里推荐的 item_type
    private fun getItemType(contentType: Int) : String {
        // Item type for the recommendation fields. This is the only mapping that covers 7, 8 and
        // 9; unknown values give an empty item type.
        return when (contentType) {
            1 -> "image"
            2, 5 -> "article"
            3, 6 -> "video"
            4 -> "shortvideo"
            7 -> "item"
            8 -> "recipe"
            9 -> "audio"
            else -> ""
        }
    }

    /**
     * Public helper that turns a source code into a page label for callers. Codes with no entry,
     * such as 5 or anything above 27, return an empty string.
     */
    @JvmStatic
    fun getSourceDesc(source: Int) : String {
        return when (source) {
            1 -> "帖子详情页"
            2 -> "话题页"
            3 -> "友圈页"
            4 -> "个人社区信息页"
            6 -> "资讯详情页"
            7 -> "搜索页"
            // Three different source codes share the same street-page label, so the label alone
            // cannot tell them apart.
            8, 11, 21 -> "佛山街页"
            9 -> "发现页"
            10 -> "我的消息页"
            12 -> "我的报料页"
            13 -> "我的提问页"
            14 -> "红包页"
            15 -> "评论详情页"
            16 -> "我的页"
            17 -> "我的关注页"
            18 -> "精选活动页"
            19 -> "首页"
            20 -> "搜索结果页"
            22 -> "友趣页"
            23 -> "火山推荐稿件详情页"
            24 -> "视频详情页"
            25 -> "节目互动社区页"
            26 -> "五区页"
            27 -> "订阅号频道页"
            else -> ""
        }
    }
}
