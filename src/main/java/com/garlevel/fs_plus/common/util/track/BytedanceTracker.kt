/*
 * Records the app's analytics events. Each public track method turns its arguments into key/value
 * properties and passes them, with an event-name constant, to TrackManager under the
 * BytedanceTrackHandler type. Every public method calls the private trackEvent with its event
 * constant. Methods that carry properties also pass a lambda that puts each argument under a
 * shared key constant, and methods without properties pass no lambda. Because many events reuse
 * the same key constants, renaming one key changes that property in every event that uses it. The
 * object keeps no state between calls and needs no call order. getSourceDesc stands apart and maps
 * an integer source code to a Chinese label.
 */
package com.garlevel.fs_plus.common.util.track

import com.garlevel.tracker.TrackManager

/**
 * 字节跳动埋点
 */
object BytedanceTracker {
    /**
     * Read only by trackPostLoveClick, which stores the negation of its isCancel flag under this
     * key.
     */
    private const val KEY_TOGGLE_ON = "toggle_on"

    /**
     * 推广回流
     */
    private const val EVENT_USER_GROWTH_PROMOTION_REVIEW = "UserGrowth_promotion_reveiw"
    private const val KEY_PROMOTION_ID = "promotionId"
    /**
     * Sends the promotion event with a single promotionId property. A null promotionCode is put
     * into the builder map as a null value, because the map's value type is Any? and this method
     * does not filter nulls.
     */
    @JvmStatic
    fun trackPromotion(promotionCode: String?) {
        trackEvent(EVENT_USER_GROWTH_PROMOTION_REVIEW) {
            put(KEY_PROMOTION_ID, promotionCode)
        }
    }

    /**
     * 便捷分享埋点
     */
    private const val EVENT_USER_GROWTH_SHARE_REVIEW = "UserGrowth_share_reveiw"
    /**
     * Shared by trackInvite and trackInviteAfterLogin, so both events report the sharing member's
     * id under the same property name.
     */
    private const val KEY_HOST_MEMBER_ID = "host_memberid"
    /**
     * Has the same payload as trackInviteAfterLogin, and only the event name differs. The caller
     * picks the event by the moment it reports, so passing the same id to both methods produces
     * two events with one key and two names.
     */
    @JvmStatic
    fun trackInvite(shareMemberId: String?) {
        trackEvent(EVENT_USER_GROWTH_SHARE_REVIEW) {
            put(KEY_HOST_MEMBER_ID, shareMemberId)
        }
    }

    /**
     * 便捷分享登录后埋点
     */
    private const val EVENT_USER_GROWTH_LOGIN = "UserGrowth_login"
    /**
     * Reuses KEY_HOST_MEMBER_ID from the invite event, so a change to that constant renames the
     * property in both events at once.
     */
    @JvmStatic
    fun trackInviteAfterLogin(shareMemberId: String?) {
        trackEvent(EVENT_USER_GROWTH_LOGIN) {
            put(KEY_HOST_MEMBER_ID, shareMemberId)
        }
    }

    /**
     * 提交注册
     */
    private const val EVENT_SUBMIT_REGISTER = "submit_register"
    /**
     * KEY_REGISTER_TYPE, KEY_USER_NAME, KEY_MOBILE and KEY_INVITER_ID are shared with
     * trackRegisterSuccess, which keeps the submit and result events joinable on the same property
     * names. KEY_USER_NAME is also used by the reporter, consult and professor events.
     */
    private const val KEY_REGISTER_TYPE = "registerType"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_MOBILE = "mobile"
    private const val KEY_INVITER_ID = "inviter_id"
    /**
     * Puts all four arguments in one block, nulls included, so the event always carries the same
     * four keys. The order of the put calls does not matter because each key is distinct.
     */
    @JvmStatic
    fun trackSubmitRegister(registerType: String?, userName: String?, mobile: String?, inviterId: String?) {
        trackEvent(EVENT_SUBMIT_REGISTER) {
            put(KEY_REGISTER_TYPE, registerType)
            put(KEY_USER_NAME, userName)
            put(KEY_MOBILE, mobile)
            put(KEY_INVITER_ID, inviterId)
        }
    }

    /**
     * 邀请码点击
     */
    private const val EVENT_PERSONAL_INVITATION_CODE_CLICK = "personal_invitation_code_click"
    private const val KEY_MODULE_SOURCE = "module_source"
    @JvmStatic
    fun trackPersonalInvitationCodeClick(moduleSource: String?) {
        trackEvent(EVENT_PERSONAL_INVITATION_CODE_CLICK) {
            put(KEY_MODULE_SOURCE, moduleSource)
        }
    }

    /**
     * 注册结果
     */
    private const val EVENT_REGISTER_SUCCESS = "register_success"
    /**
     * KEY_IS_SUCCESS is also written by trackLogin, and KEY_FAIL_REASON by both
     * trackRegisterSuccess and trackLogin.
     */
    private const val KEY_IS_SUCCESS = "is_success"
    private const val KEY_FAIL_REASON = "fail_reason"
    /**
     * Writes failReason whatever isSuccess is, because the method does not tie the two together. A
     * caller reporting success therefore decides what reason, if any, goes out. The isSuccess
     * Boolean is boxed into the Any? map as is.
     */
    @JvmStatic
    fun trackRegisterSuccess(
        isSuccess: Boolean,
        registerType: String?,
        userName: String?,
        mobile: String?,
        failReason: String?,
        inviterId: String?,
    ) {
        trackEvent(EVENT_REGISTER_SUCCESS) {
            put(KEY_IS_SUCCESS, isSuccess)
            put(KEY_REGISTER_TYPE, registerType)
            put(KEY_USER_NAME, userName)
            put(KEY_MOBILE, mobile)
            put(KEY_FAIL_REASON, failReason)
            put(KEY_INVITER_ID, inviterId)
        }
    }

    /**
     * 获取验证码
     */
    private const val EVENT_VERIFICATION_GET = "verification_get"
    private const val KEY_GET_SCENE = "get_scene"
    /**
     * Sends a single get_scene property taken straight from the caller's string.
     */
    @JvmStatic
    fun trackVerificationGet(getScene: String?) {
        trackEvent(EVENT_VERIFICATION_GET) {
            put(KEY_GET_SCENE, getScene)
        }
    }

    /**
     * 登录事件（登录成功或失败时调用）
     */
    private const val EVENT_LOGIN = "login"
    private const val KEY_LOGIN_TYPE = "login_type"
    private const val KEY_MEMBER_ID = "member_id"
    /**
     * The member_id parameter is written under KEY_MEMBER_ID. As with registration, is_success and
     * fail_reason are both always put, so a successful login still carries whatever failReason the
     * caller passed.
     */
    @JvmStatic
    fun trackLogin(loginType: String?, isSuccess: Boolean, failReason: String?, member_id: String?) {
        trackEvent(EVENT_LOGIN) {
            put(KEY_LOGIN_TYPE, loginType)
            put(KEY_IS_SUCCESS, isSuccess)
            put(KEY_FAIL_REASON, failReason)
            put(KEY_MEMBER_ID, member_id)
        }
    }

    /**
     * 搜索功能
     */
    private const val EVENT_SEARCH_CLICK = "search_click"
    /**
     * KEY_PAGE_TITLE is reused by the news tab, share channel, add-to-desktop, news banner and hot
     * list events. All of them therefore report the page under one property name.
     */
    private const val KEY_PAGE_TITLE = "page_title"
    @JvmStatic
    fun trackSearchClick(pageTitle: String?) {
        trackEvent(EVENT_SEARCH_CLICK) {
            put(KEY_PAGE_TITLE, pageTitle)
        }
    }

    private const val EVENT_SEARCH_CLICK_HOT = "search_click_hot"
    private const val KEY_HOT_TITLE = "hot_title"
    /**
     * Sends only the hot_title property. The plain search click event uses page_title instead.
     */
    @JvmStatic
    fun trackSearchClickHot(hotTitle: String?) {
        trackEvent(EVENT_SEARCH_CLICK_HOT) {
            put(KEY_HOT_TITLE, hotTitle)
        }
    }

    private const val EVENT_SEARCH_DONE = "search_done"
    private const val KEY_KEYWORD = "key_word"
    /**
     * The parameter is named keyword, but the property key written is key_word.
     */
    @JvmStatic
    fun trackSearchDone(keyword: String?) {
        trackEvent(EVENT_SEARCH_DONE) {
            put(KEY_KEYWORD, keyword)
        }
    }

    private const val EVENT_SEARCH_CLICK_RESULTS = "search_click_results"
    private const val KEY_CLICK_CLASSIFY = "click_classify"
    /**
     * KEY_RANK_NUM is shared widely. Here and in most content events it receives a String. The
     * post-list, love, comment, share, LBS and moment-leave events put an Int under the same key,
     * so its value type depends on which event sent it.
     */
    private const val KEY_RANK_NUM = "rank_num"
    private const val KEY_CONTENT_NAME = "content_name"
    private const val KEY_CONTENT_ID = "content_id"
    /**
     * Passes all four arguments through unchanged. rankNum stays a String here rather than the Int
     * used by the post-list events.
     */
    @JvmStatic
    fun trackSearchClickResults(clickClassify: String?, rankNum: String?, contentName: String?, contentId: String?) {
        trackEvent(EVENT_SEARCH_CLICK_RESULTS) {
            put(KEY_CLICK_CLASSIFY, clickClassify)
            put(KEY_RANK_NUM, rankNum)
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_ID, contentId)
        }
    }

    private const val EVENT_SEARCH_MORE_RESULTS = "search_more_results"
    private const val KEY_SEARCH_CLASSIFY = "search_classify"
    @JvmStatic
    fun trackSearchMoreResults(searchClassify: String?) {
        trackEvent(EVENT_SEARCH_MORE_RESULTS) {
            put(KEY_SEARCH_CLASSIFY, searchClassify)
        }
    }

    /**
     * 新闻一级标签点击
     */
    private const val EVENT_NEWS_TOP_TAB = "news_top_tab"
    /**
     * KEY_BUTTON_NAME is the most reused key in this object. Besides tab, share and icon clicks,
     * it appears in every content detail, interaction and video event.
     */
    private const val KEY_BUTTON_NAME = "button_name"
    @JvmStatic
    fun trackNewsTopTab(buttonName: String?, pageTitle: String?) {
        trackEvent(EVENT_NEWS_TOP_TAB) {
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PAGE_TITLE, pageTitle)
        }
    }

    /**
     * 频道分享按钮点击
     */
    private const val EVENT_SHARE_CHANNEL_CLICK = "share_channel_click"
    /**
     * Its payload is identical to trackNewsTopTab and trackAddDesktopClick. Only the event name
     * tells the three apart.
     */
    @JvmStatic
    fun trackShareChannelClick(buttonName: String?, pageTitle: String?) {
        trackEvent(EVENT_SHARE_CHANNEL_CLICK) {
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PAGE_TITLE, pageTitle)
        }
    }

    /**
     * 添加到桌面按钮点击
     */
    private const val EVENT_ADD_DESKTOP_CLICK = "add_desktop_click"
    @JvmStatic
    fun trackAddDesktopClick(buttonName: String?, pageTitle: String?) {
        trackEvent(EVENT_ADD_DESKTOP_CLICK) {
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PAGE_TITLE, pageTitle)
        }
    }

    /**
     * 新闻频道banner点击
     */
    private const val EVENT_NEWS_CLICK_BANNER = "news_click_banner"
    private const val KEY_BANNER_NAME = "banner_name"
    private const val KEY_BANNER_ID = "banner_id"
    /**
     * Sends banner name, id, page title and rank. rankNum reaches the map as the caller's String,
     * unconverted.
     */
    @JvmStatic
    fun trackNewsClickBanner(bannerName: String?, bannerId: String?, pageTitle: String?, rankNum: String?) {
        trackEvent(EVENT_NEWS_CLICK_BANNER) {
            put(KEY_BANNER_NAME, bannerName)
            put(KEY_BANNER_ID, bannerId)
            put(KEY_PAGE_TITLE, pageTitle)
            put(KEY_RANK_NUM, rankNum)
        }
    }

    /**
     * 艺术频道按钮点击
     */
    private const val EVENT_ART_BUTTON_TAB = "art_button_tab"
    @JvmStatic
    fun trackArtButtonTab(buttonName: String?) {
        trackEvent(EVENT_ART_BUTTON_TAB) {
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    /**
     * 推送事件
     */
    private const val EVENT_RANGERS_PUSH_CLICK = "rangers_push_click"
    private const val KEY_PUSH_ID = "push_id"
    /**
     * Sends one push_id property. The event name is the only part that distinguishes this from
     * other single-id events.
     */
    @JvmStatic
    fun trackRangersPushClick(pushId: String?) {
        trackEvent(EVENT_RANGERS_PUSH_CLICK) {
            put(KEY_PUSH_ID, pushId)
        }
    }

    /**
     * 启动页banner展示
     */
    private const val EVENT_LAUNCH_SHOW_BANNER = "launch_show_banner"
    /**
     * KEY_PAGE_PATH is used only by the launch banner show and click events.
     */
    private const val KEY_PAGE_PATH = "page_path"
    @JvmStatic
    fun trackLaunchShowBanner(pagePath: String?, bannerName: String?, bannerId: String?) {
        trackEvent(EVENT_LAUNCH_SHOW_BANNER) {
            put(KEY_PAGE_PATH, pagePath)
            put(KEY_BANNER_NAME, bannerName)
            put(KEY_BANNER_ID, bannerId)
        }
    }

    private const val EVENT_LAUNCH_CLICK_BANNER = "launch_click_banner"
    /**
     * Has the same three properties as trackLaunchShowBanner, so show and click events can be
     * matched on page_path, banner_name and banner_id.
     */
    @JvmStatic
    fun trackLaunchClickBanner(pagePath: String?, bannerName: String?, bannerId: String?) {
        trackEvent(EVENT_LAUNCH_CLICK_BANNER) {
            put(KEY_PAGE_PATH, pagePath)
            put(KEY_BANNER_NAME, bannerName)
            put(KEY_BANNER_ID, bannerId)
        }
    }

    /**
     * 热榜点击
     */
    private const val EVENT_HOT_LIST_CLICK = "hotlist_click"
    private const val KEY_HOT_LIST_NAME = "hotlist_name"
    private const val KEY_HOT_LIST_ID = "hotlist_id"
    /**
     * KEY_CONTENT_KEY carries a List<String>? rather than a string. The list object itself is put
     * into the map, and the handler decides how it is serialized.
     */
    private const val KEY_CONTENT_KEY = "content_key"
    /**
     * Puts seven properties, one of which is the contentKey list. Null arguments, including a null
     * list, are written as null values rather than left out.
     */
    @JvmStatic
    fun trackHotListClick(
        hotListName: String?,
        hotListId: String?,
        rankNum: String?,
        contentId: String?,
        contentName: String?,
        pageTitle: String?,
        contentKey: List<String>?,
    ) {
        trackEvent(EVENT_HOT_LIST_CLICK) {
            put(KEY_HOT_LIST_NAME, hotListName)
            put(KEY_HOT_LIST_ID, hotListId)
            put(KEY_RANK_NUM, rankNum)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_PAGE_TITLE, pageTitle)
            put(KEY_CONTENT_KEY, contentKey)
        }
    }

    private const val EVENT_HOT_LIST_MORE_CLICK = "hotlist_more_click"
    /**
     * Sends only the hot list name and id. It omits rank and content fields because no item inside
     * the list was clicked.
     */
    @JvmStatic
    fun trackHotListMoreClick(hotListName: String?, hotListId: String?) {
        trackEvent(EVENT_HOT_LIST_MORE_CLICK) {
            put(KEY_HOT_LIST_NAME, hotListName)
            put(KEY_HOT_LIST_ID, hotListId)
        }
    }

    /**
     * 佛山号板块icon点击
     */
    private const val EVENT_FOSHANHAO_ICON_CLICK = "foshanhao_icon_click"
    /**
     * This and the next two methods each send a single button_name. They differ only in event
     * name, so swapping them misfiles the click.
     */
    @JvmStatic
    fun trackFoshanHaoIconClick(buttonName: String?) {
        trackEvent(EVENT_FOSHANHAO_ICON_CLICK) {
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    /**
     * 佛山号板块导航点击
     */
    private const val EVENT_FOSHANHAO_TAB_CLICK = "foshanhao_tab_click"
    @JvmStatic
    fun trackFoshanHaoTabClick(buttonName: String?) {
        trackEvent(EVENT_FOSHANHAO_TAB_CLICK) {
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    /**
     * 政务号二级导航点击
     */
    private const val EVENT_ZHENGWUHAO_SECOND_TAB_CLICK = "zhengwuhao_second_tab_click"
    @JvmStatic
    fun trackZhengwuHaoSecondTabClick(buttonName: String?) {
        trackEvent(EVENT_ZHENGWUHAO_SECOND_TAB_CLICK) {
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    /**
     * 首页banner展示
     */
    private const val EVENT_HOMEPAGE_BANNER_SHOW = "homepage_banner_show"
    /**
     * KEY_BANNER_URL, KEY_PAGE_NAME and KEY_OWNER_CHANNEL are used only by the two homepage banner
     * events.
     */
    private const val KEY_BANNER_URL = "banner_url"
    private const val KEY_PAGE_NAME = "page_name"
    private const val KEY_OWNER_CHANNEL = "owner_channel"
    /**
     * Has the same five properties as trackHomepageBannerClick, so show and click counts can be
     * compared per banner id.
     */
    @JvmStatic
    fun trackHomepageBannerShow(
        bannerId: String?,
        bannerName: String?,
        bannerUrl: String?,
        pageName: String?,
        ownerChannel: String?,
    ) {
        trackEvent(EVENT_HOMEPAGE_BANNER_SHOW) {
            put(KEY_BANNER_ID, bannerId)
            put(KEY_BANNER_NAME, bannerName)
            put(KEY_BANNER_URL, bannerUrl)
            put(KEY_PAGE_NAME, pageName)
            put(KEY_OWNER_CHANNEL, ownerChannel)
        }
    }

    /**
     * 首页banner点击
     */
    private const val EVENT_HOMEPAGE_BANNER_CLICK = "homepage_banner_click"
    @JvmStatic
    fun trackHomepageBannerClick(
        bannerId: String?,
        bannerName: String?,
        bannerUrl: String?,
        pageName: String?,
        ownerChannel: String?,
    ) {
        trackEvent(EVENT_HOMEPAGE_BANNER_CLICK) {
            put(KEY_BANNER_ID, bannerId)
            put(KEY_BANNER_NAME, bannerName)
            put(KEY_BANNER_URL, bannerUrl)
            put(KEY_PAGE_NAME, pageName)
            put(KEY_OWNER_CHANNEL, ownerChannel)
        }
    }

    /**
     * 选择城市
     */
    private const val EVENT_CHOOSE_CITY = "choose_city"
    private const val KEY_CITY_NAME = "city_name"
    /**
     * Sends the chosen city name. The same city_name key is reused by trackCitySecondaryIconClick.
     */
    @JvmStatic
    fun trackChooseCity(cityName: String?) {
        trackEvent(EVENT_CHOOSE_CITY) {
            put(KEY_CITY_NAME, cityName)
        }
    }

    /**
     * 城市二级icon点击
     */
    private const val EVENT_CITY_SECONDARY_ICON_CLICK = "city_secondary_icon_click"
    private const val KEY_SECONDARY_ICON_NAME = "secondary_icon_name"
    @JvmStatic
    fun trackCitySecondaryIconClick(cityName: String?, secondaryIconName: String?) {
        trackEvent(EVENT_CITY_SECONDARY_ICON_CLICK) {
            put(KEY_CITY_NAME, cityName)
            put(KEY_SECONDARY_ICON_NAME, secondaryIconName)
        }
    }

    /**
     * 发布提交点击
     */
    private const val EVENT_POST_SUBMIT_CLICK = "post_submit_click"
    private const val KEY_POST_TYPE = "post_type"
    /**
     * This is the only method that runs its content name through trimContent. A 150-character
     * contentName is reported as its first 100 characters, while every other event passes
     * content_name through at full length.
     */
    @JvmStatic
    fun trackPostSubmitClick(postType: String?, contentId: String?, contentName: String?, buttonName: String?) {
        trackEvent(EVENT_POST_SUBMIT_CLICK) {
            put(KEY_POST_TYPE, postType)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_NAME, trimContent(contentName))
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    /**
     * 佛山街plus点击
     */
    private const val EVENT_FOSHAN_STREET_PLUS_CLICK = "foshanjie_pius_click"
    /**
     * Passes no block, so trackEvent forwards its null default and the event carries no properties
     * of its own.
     */
    @JvmStatic
    fun trackFoshanStreetPlusClick() {
        trackEvent(EVENT_FOSHAN_STREET_PLUS_CLICK)
    }

    /**
     * 推荐的热门友好圈/话题点击
     */
    private const val EVENT_FRIENDLY_CIRCLE_CLICK = "friendly_circle_click"
    private const val KEY_CIRCLE_NAME = "circle_name"
    private const val KEY_CIRCLE_ID = "circle_id"
    /**
     * Puts circle name, id and rank. trackAllFriendlyCircleClick adds circle_type on top of the
     * same three keys.
     */
    @JvmStatic
    fun trackFriendlyCircleClick(circleName: String?, circleId: String?, rankNum: String?) {
        trackEvent(EVENT_FRIENDLY_CIRCLE_CLICK) {
            put(KEY_CIRCLE_NAME, circleName)
            put(KEY_CIRCLE_ID, circleId)
            put(KEY_RANK_NUM, rankNum)
        }
    }

    private const val EVENT_HOT_TOPIC_CLICK = "hot_topic_click"
    private const val KEY_TOPIC_NAME = "topic_name"
    private const val KEY_TOPIC_ID = "topic_id"
    /**
     * Has the same shape as trackFriendlyCircleClick with topic keys in place of circle keys.
     * trackMoreHotTopicClick adds topic_type.
     */
    @JvmStatic
    fun trackHotTopicClick(topicName: String?, topicId: String?, rankNum: String?) {
        trackEvent(EVENT_HOT_TOPIC_CLICK) {
            put(KEY_TOPIC_NAME, topicName)
            put(KEY_TOPIC_ID, topicId)
            put(KEY_RANK_NUM, rankNum)
        }
    }

    /**
     * 全部友好圈点击
     */
    private const val EVENT_ALL_FRIENDLY_CIRCLE_CLICK = "all_friendly_circle_click"
    private const val KEY_CIRCLE_TYPE = "circle_type"
    /**
     * Extends the friendly circle payload with circle_type, using the same name, id and rank keys.
     */
    @JvmStatic
    fun trackAllFriendlyCircleClick(circleType: String?, circleName: String?, circleId: String?, rankNum: String?) {
        trackEvent(EVENT_ALL_FRIENDLY_CIRCLE_CLICK) {
            put(KEY_CIRCLE_TYPE, circleType)
            put(KEY_CIRCLE_NAME, circleName)
            put(KEY_CIRCLE_ID, circleId)
            put(KEY_RANK_NUM, rankNum)
        }
    }

    /**
     * 话题更多
     */
    private const val EVENT_MORE_HOT_TOPIC_CLICK = "more_hot_topic_click"
    private const val KEY_TOPIC_TYPE = "topic_type"
    /**
     * Extends the hot topic payload with topic_type.
     */
    @JvmStatic
    fun trackMoreHotTopicClick(topicType: String?, topicName: String?, topicId: String?, rankNum: String?) {
        trackEvent(EVENT_MORE_HOT_TOPIC_CLICK) {
            put(KEY_TOPIC_TYPE, topicType)
            put(KEY_TOPIC_NAME, topicName)
            put(KEY_TOPIC_ID, topicId)
            put(KEY_RANK_NUM, rankNum)
        }
    }

    /**
     * 记者点击
     */
    private const val EVENT_REPORTER_CLICK = "reporter_click"
    private const val KEY_REPORTER_TITLE = "reporter_title"
    /**
     * KEY_USER_CODE is shared by the reporter, consult, professor, notice-user and click-user
     * events.
     */
    private const val KEY_USER_CODE = "user_code"
    @JvmStatic
    fun trackReporterClick(reporterTitle: String?, userName: String?, userCode: String?) {
        trackEvent(EVENT_REPORTER_CLICK) {
            put(KEY_REPORTER_TITLE, reporterTitle)
            put(KEY_USER_NAME, userName)
            put(KEY_USER_CODE, userCode)
        }
    }

    private const val EVENT_MORE_REPORTER_CLICK = "more_reporter_click"
    private const val KEY_REPORTER_TYPE = "reporter_type"
    /**
     * Differs from trackReporterClick only in sending reporter_type where that sends
     * reporter_title.
     */
    @JvmStatic
    fun trackMoreReporterClick(reporterType: String?, userName: String?, userCode: String?) {
        trackEvent(EVENT_MORE_REPORTER_CLICK) {
            put(KEY_REPORTER_TYPE, reporterType)
            put(KEY_USER_NAME, userName)
            put(KEY_USER_CODE, userCode)
        }
    }

    private const val EVENT_CONSULT_CLICK = "consult_click"
    private const val KEY_CONSULT_TYPE = "consult_type"
    /**
     * The parameter order is consultType, userCode, userName. This differs from the reporter
     * methods, so Java callers passing positionally must match this order.
     */
    @JvmStatic
    fun trackConsultClick(consultType: String?, userCode: String?, userName: String?) {
        trackEvent(EVENT_CONSULT_CLICK) {
            put(KEY_CONSULT_TYPE, consultType)
            put(KEY_USER_CODE, userCode)
            put(KEY_USER_NAME, userName)
        }
    }

    /**
     * 专家点击
     */
    private const val EVENT_PROFESSOR_CLICK = "professor_click"
    private const val KEY_PROFESSOR_TYPE = "professor_type"
    /**
     * Reuses KEY_MODULE_SOURCE, the key shared by the invitation code, detail page and post-list
     * events.
     */
    @JvmStatic
    fun trackProfessorClick(userCode: String?, userName: String?, professorType: String?, moduleSource: String?) {
        trackEvent(EVENT_PROFESSOR_CLICK) {
            put(KEY_USER_CODE, userCode)
            put(KEY_USER_NAME, userName)
            put(KEY_PROFESSOR_TYPE, professorType)
            put(KEY_MODULE_SOURCE, moduleSource)
        }
    }

    /**
     * 社区点击
     */
    private const val EVENT_COMMUNITY_CLICK = "community_click"
    private const val KEY_COMMUNITY_NAME = "community_name"
    private const val KEY_COMMUNITY_ID = "community_id"
    private const val KEY_IS_NOTICE = "is_notice"
    /**
     * isNotice is a non-null Boolean, so this event always carries a true or false is_notice
     * value.
     */
    @JvmStatic
    fun trackCommunityClick(communityName: String?, communityId: String?, isNotice: Boolean) {
        trackEvent(EVENT_COMMUNITY_CLICK) {
            put(KEY_COMMUNITY_NAME, communityName)
            put(KEY_COMMUNITY_ID, communityId)
            put(KEY_IS_NOTICE, isNotice)
        }
    }

    private const val EVENT_ALL_COMMUNITY_CLICK = "all_community_click"
    private const val KEY_COMMUNITY_TYPE = "community_type"
    /**
     * Adds community_type to the trackCommunityClick payload and keeps the other three keys
     * unchanged.
     */
    @JvmStatic
    fun trackAllCommunityClick(communityType: String?, communityName: String?, communityId: String?, isNotice: Boolean) {
        trackEvent(EVENT_ALL_COMMUNITY_CLICK) {
            put(KEY_COMMUNITY_TYPE, communityType)
            put(KEY_COMMUNITY_NAME, communityName)
            put(KEY_COMMUNITY_ID, communityId)
            put(KEY_IS_NOTICE, isNotice)
        }
    }

    /**
     * 小图标点击
     */
    private const val EVENT_SMALL_ICON = "small_icon"
    /**
     * Written by trackPersonalNewspaperClick and trackPersonalNewspaperMoreClick.
     */
    private const val KEY_NEWSPAPER_NAME = "newspaper_name"
    @JvmStatic
    fun trackSmallIcon(buttonName: String?) {
        trackEvent(EVENT_SMALL_ICON) {
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    /**
     * 个人主页
     */
    private const val EVENT_PERSONAL_CLICK = "personal_click"
    /**
     * A property-less event, sent with a null block.
     */
    @JvmStatic
    fun trackPersonalClick() {
        trackEvent(EVENT_PERSONAL_CLICK)
    }

    private const val EVENT_PERSONAL_ICON_CLICK = "personal_icon_click"
    @JvmStatic
    fun trackPersonalIconClick(buttonName: String?) {
        trackEvent(EVENT_PERSONAL_ICON_CLICK) {
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    private const val EVENT_PERSONAL_NEWSPAPER_CLICK = "personal_newspaper_click"
    /**
     * This and trackPersonalNewspaperMoreClick send an identical newspaper_name payload, so only
     * the event name separates them.
     */
    @JvmStatic
    fun trackPersonalNewspaperClick(newspaperName: String?) {
        trackEvent(EVENT_PERSONAL_NEWSPAPER_CLICK) {
            put(KEY_NEWSPAPER_NAME, newspaperName)
        }
    }

    private const val EVENT_PERSONAL_NEWSPAPER_MORE_CLICK = "personal_newspaper_more_click"
    @JvmStatic
    fun trackPersonalNewspaperMoreClick(newspaperName: String?) {
        trackEvent(EVENT_PERSONAL_NEWSPAPER_MORE_CLICK) {
            put(KEY_NEWSPAPER_NAME, newspaperName)
        }
    }

    private const val EVENT_PERSONAL_BUTTON_ICON_CLICK = "personal_button_icon_click"
    @JvmStatic
    fun trackPersonalButtonIconClick(buttonName: String?) {
        trackEvent(EVENT_PERSONAL_BUTTON_ICON_CLICK) {
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    /**
     * 进入详情页
     */
    private const val EVENT_PRESS_CLICK_ENTER = "press_click_enter"
    /**
     * These keys form the detail-page property set that trackPressClickEnter, trackSlideBottom,
     * trackLoadPage and the content interaction events share. KEY_PAGE is also reused by
     * trackPostListPage with an Int value.
     */
    private const val KEY_ENTER_TIME = "enter_time"
    private const val KEY_CONTENT_CLASSIFY = "content_classify"
    private const val KEY_PUBLISH_TIME = "publish_time"
    private const val KEY_SOURCE = "source"
    private const val KEY_JOURNALIST_NAME = "journalist_name"
    private const val KEY_EDITOR_NAME = "editor_name"
    private const val KEY_PAGE = "page"
    /**
     * Sends thirteen properties. enterTime and publishTime are Strings put unchanged, so their
     * format is whatever the caller builds. Adding a field here does not add it to
     * trackSlideBottom or trackLoadPage, which list their keys separately.
     */
    @JvmStatic
    fun trackPressClickEnter(
        moduleSource: String?,
        enterTime: String?,
        rankNum: String?,
        contentId: String?,
        contentName: String?,
        contentClassify: String?,
        contentKey: List<String>?,
        buttonName: String?,
        publishTime: String?,
        source: String?,
        journalistName: String?,
        editorName: String?,
        page: String?,
    ) {
        trackEvent(EVENT_PRESS_CLICK_ENTER) {
            put(KEY_MODULE_SOURCE, moduleSource)
            put(KEY_ENTER_TIME, enterTime)
            put(KEY_RANK_NUM, rankNum)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_CLASSIFY, contentClassify)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_SOURCE, source)
            put(KEY_JOURNALIST_NAME, journalistName)
            put(KEY_EDITOR_NAME, editorName)
            put(KEY_PAGE, page)
        }
    }

    /**
     * 触底
     */
    private const val EVENT_SLIDE_BOTTOM = "slide_bottom"
    /**
     * Uses the same twelve properties as trackPressClickEnter except page. The two events can be
     * joined on content_id but not on page.
     */
    @JvmStatic
    fun trackSlideBottom(
        moduleSource: String?,
        enterTime: String?,
        rankNum: String?,
        contentId: String?,
        contentName: String?,
        contentClassify: String?,
        contentKey: List<String>?,
        buttonName: String?,
        publishTime: String?,
        source: String?,
        journalistName: String?,
        editorName: String?,
    ) {
        trackEvent(EVENT_SLIDE_BOTTOM) {
            put(KEY_MODULE_SOURCE, moduleSource)
            put(KEY_ENTER_TIME, enterTime)
            put(KEY_RANK_NUM, rankNum)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_CLASSIFY, contentClassify)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_SOURCE, source)
            put(KEY_JOURNALIST_NAME, journalistName)
            put(KEY_EDITOR_NAME, editorName)
        }
    }

    /**
     * 加载页
     */
    private const val EVENT_LOAD_PAGE = "load_page"
    /**
     * KEY_CURRENT_PAGE is used only by trackLoadPage. It stands where trackPressClickEnter puts
     * page.
     */
    private const val KEY_CURRENT_PAGE = "current_page"
    /**
     * Puts current_page first and then the same twelve keys as trackSlideBottom.
     */
    @JvmStatic
    fun trackLoadPage(
        currentPage: String?,
        moduleSource: String?,
        enterTime: String?,
        rankNum: String?,
        contentId: String?,
        contentName: String?,
        contentClassify: String?,
        contentKey: List<String>?,
        buttonName: String?,
        publishTime: String?,
        source: String?,
        journalistName: String?,
        editorName: String?,
    ) {
        trackEvent(EVENT_LOAD_PAGE) {
            put(KEY_CURRENT_PAGE, currentPage)
            put(KEY_MODULE_SOURCE, moduleSource)
            put(KEY_ENTER_TIME, enterTime)
            put(KEY_RANK_NUM, rankNum)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_CLASSIFY, contentClassify)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_SOURCE, source)
            put(KEY_JOURNALIST_NAME, journalistName)
            put(KEY_EDITOR_NAME, editorName)
        }
    }

    /**
     * 广告点击/曝光
     */
    private const val EVENT_AD_SPACE_CLICK = "ad_space_click"
    /**
     * The four ad keys are shared by the click and exposure events. Those two differ only in event
     * name.
     */
    private const val KEY_MODULE_TYPE = "module_type"
    private const val KEY_AD_PLACE = "ad_place"
    private const val KEY_AD_ID = "ad_id"
    private const val KEY_AD_NAME = "ad_name"
    @JvmStatic
    fun trackAdSpaceClick(moduleType: String?, adPlace: String?, adId: String?, adName: String?) {
        trackEvent(EVENT_AD_SPACE_CLICK) {
            put(KEY_MODULE_TYPE, moduleType)
            put(KEY_AD_PLACE, adPlace)
            put(KEY_AD_ID, adId)
            put(KEY_AD_NAME, adName)
        }
    }

    private const val EVENT_AD_SPACE_EXPOSURE = "ad_space_exposure"
    /**
     * Its payload matches trackAdSpaceClick exactly, so the ratio of clicks to exposures can be
     * computed per ad_id.
     */
    @JvmStatic
    fun trackAdSpaceExposure(moduleType: String?, adPlace: String?, adId: String?, adName: String?) {
        trackEvent(EVENT_AD_SPACE_EXPOSURE) {
            put(KEY_MODULE_TYPE, moduleType)
            put(KEY_AD_PLACE, adPlace)
            put(KEY_AD_ID, adId)
            put(KEY_AD_NAME, adName)
        }
    }

    /**
     * 节目互动
     */
    private const val EVENT_VIDEO_BROADCAST_PLAY = "videobroadcast_play"
    private const val KEY_IS_AUTO = "is_auto"
    private const val KEY_IS_RENEW = "is_renew"
    private const val KEY_PLAY_TIME = "play_time"
    /**
     * isAuto and isRenew are non-null Booleans and are always present. playTime is a
     * caller-formatted String, unlike the Int playDuration of the end event.
     */
    @JvmStatic
    fun trackVideoBroadcastPlay(
        isAuto: Boolean,
        isRenew: Boolean,
        playTime: String?,
        contentName: String?,
        contentId: String?,
        contentClassify: String?,
        contentKey: List<String>?,
        buttonName: String?,
        publishTime: String?,
    ) {
        trackEvent(EVENT_VIDEO_BROADCAST_PLAY) {
            put(KEY_IS_AUTO, isAuto)
            put(KEY_IS_RENEW, isRenew)
            put(KEY_PLAY_TIME, playTime)
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_CLASSIFY, contentClassify)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PUBLISH_TIME, publishTime)
        }
    }

    private const val EVENT_VIDEO_BROADCAST_PLAY_END = "videobroadcast_play_end"
    /**
     * KEY_PLAY_DURATION is written as an Int by both trackVideoBroadcastPlayEnd and
     * trackRoomCloseClick. No unit is fixed here, so callers of both must use the same one.
     */
    private const val KEY_PLAY_DURATION = "play_duration"
    private const val KEY_IS_FINISH = "is_finish"
    /**
     * Reports the end of playback with is_finish and play_duration. It omits is_renew and
     * play_time, which only the start event sends.
     */
    @JvmStatic
    fun trackVideoBroadcastPlayEnd(
        isAuto: Boolean,
        contentName: String?,
        contentId: String?,
        contentClassify: String?,
        contentKey: List<String>?,
        buttonName: String?,
        publishTime: String?,
        playDuration: Int,
        isFinish: Boolean,
    ) {
        trackEvent(EVENT_VIDEO_BROADCAST_PLAY_END) {
            put(KEY_IS_AUTO, isAuto)
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_CLASSIFY, contentClassify)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_PLAY_DURATION, playDuration)
            put(KEY_IS_FINISH, isFinish)
        }
    }

    private const val EVENT_HOME_ROOM_CLICK = "home_room_click"
    /**
     * Sends enter_time as a String. The matching trackRoomCloseClick sends play_duration as an Int
     * instead.
     */
    @JvmStatic
    fun trackHomeRoomClick(
        contentName: String?,
        contentId: String?,
        publishTime: String?,
        enterTime: String?,
        contentKey: List<String>?,
        source: String?,
    ) {
        trackEvent(EVENT_HOME_ROOM_CLICK) {
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_ENTER_TIME, enterTime)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_SOURCE, source)
        }
    }

    private const val EVENT_ROOM_CLOSE_CLICK = "room_close_click"
    /**
     * Shares content name, id, publish time, key list and source with trackHomeRoomClick, so entry
     * and close can be paired on content_id.
     */
    @JvmStatic
    fun trackRoomCloseClick(
        contentName: String?,
        contentId: String?,
        publishTime: String?,
        playDuration: Int,
        contentKey: List<String>?,
        source: String?,
    ) {
        trackEvent(EVENT_ROOM_CLOSE_CLICK) {
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_PLAY_DURATION, playDuration)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_SOURCE, source)
        }
    }

    private const val EVENT_NOTICE_USER = "notice_user"
    /**
     * Sends the followed user's code with the button name. Unlike trackClickUser, it has no
     * is_notice flag.
     */
    @JvmStatic
    fun trackNoticeUser(userCode: String?, buttonName: String?) {
        trackEvent(EVENT_NOTICE_USER) {
            put(KEY_USER_CODE, userCode)
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    private const val EVENT_CONTENT_COMMENT = "content_comment"
    /**
     * This and the next three methods send the same nine content properties.
     * trackContentTransmitType adds forward_type. A key change must be made in each of them
     * separately.
     */
    @JvmStatic
    fun trackContentComment(
        contentName: String?,
        contentId: String?,
        contentClassify: String?,
        contentKey: List<String>?,
        buttonName: String?,
        publishTime: String?,
        source: String?,
        journalistName: String?,
        editorName: String?,
    ) {
        trackEvent(EVENT_CONTENT_COMMENT) {
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_CLASSIFY, contentClassify)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_SOURCE, source)
            put(KEY_JOURNALIST_NAME, journalistName)
            put(KEY_EDITOR_NAME, editorName)
        }
    }

    private const val EVENT_CONTENT_LIKE = "content_like"
    @JvmStatic
    fun trackContentLike(
        contentName: String?,
        contentId: String?,
        contentClassify: String?,
        contentKey: List<String>?,
        buttonName: String?,
        publishTime: String?,
        source: String?,
        journalistName: String?,
        editorName: String?,
    ) {
        trackEvent(EVENT_CONTENT_LIKE) {
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_CLASSIFY, contentClassify)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_SOURCE, source)
            put(KEY_JOURNALIST_NAME, journalistName)
            put(KEY_EDITOR_NAME, editorName)
        }
    }

    private const val EVENT_CONTENT_FAVORITE = "content_favorite"
    @JvmStatic
    fun trackContentFavorite(
        contentName: String?,
        contentId: String?,
        contentClassify: String?,
        contentKey: List<String>?,
        buttonName: String?,
        publishTime: String?,
        source: String?,
        journalistName: String?,
        editorName: String?,
    ) {
        trackEvent(EVENT_CONTENT_FAVORITE) {
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_CLASSIFY, contentClassify)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_SOURCE, source)
            put(KEY_JOURNALIST_NAME, journalistName)
            put(KEY_EDITOR_NAME, editorName)
        }
    }

    private const val EVENT_CONTENT_TRANSMIT_TYPE = "content_transmit_type"
    /**
     * KEY_FORWARD_TYPE is used only by trackContentTransmitType.
     */
    private const val KEY_FORWARD_TYPE = "forward_type"
    @JvmStatic
    fun trackContentTransmitType(
        contentName: String?,
        contentId: String?,
        contentClassify: String?,
        contentKey: List<String>?,
        buttonName: String?,
        publishTime: String?,
        source: String?,
        journalistName: String?,
        editorName: String?,
        forwardType: String?,
    ) {
        trackEvent(EVENT_CONTENT_TRANSMIT_TYPE) {
            put(KEY_CONTENT_NAME, contentName)
            put(KEY_CONTENT_ID, contentId)
            put(KEY_CONTENT_CLASSIFY, contentClassify)
            put(KEY_CONTENT_KEY, contentKey)
            put(KEY_BUTTON_NAME, buttonName)
            put(KEY_PUBLISH_TIME, publishTime)
            put(KEY_SOURCE, source)
            put(KEY_JOURNALIST_NAME, journalistName)
            put(KEY_EDITOR_NAME, editorName)
            put(KEY_FORWARD_TYPE, forwardType)
        }
    }

    private const val EVENT_CLICK_USER = "click_user"
    /**
     * Always sends is_notice, because the Boolean cannot be null. The user_code and module_source
     * values may be null.
     */
    @JvmStatic
    fun trackClickUser(userCode: String?, isNotice: Boolean, moduleSource: String?) {
        trackEvent(EVENT_CLICK_USER) {
            put(KEY_USER_CODE, userCode)
            put(KEY_IS_NOTICE, isNotice)
            put(KEY_MODULE_SOURCE, moduleSource)
        }
    }

    // 动态列表
    private const val EVENT_POST_LIST_PAGE = "ab_foshanfun_list_page"
    /**
     * KEY_MODULE_NAME is paired with KEY_MODULE_SOURCE in every post-list and follow event. It
     * carries a readable name next to the source value.
     */
    private const val KEY_MODULE_NAME = "module_name"
    /**
     * Puts page as an Int under the same page key that trackPressClickEnter fills with a String.
     */
    @JvmStatic
    fun trackPostListPage(page: Int, source: String?, sourceName: String?) {
        trackEvent(EVENT_POST_LIST_PAGE) {
            put(KEY_PAGE, page)
            put(KEY_MODULE_SOURCE, source)
            put(KEY_MODULE_NAME, sourceName)
        }
    }

    private const val EVENT_POST_LIST_CLICK = "ab_foshanfun_list_click"
    /**
     * contentId arrives as an Int here and in the other post-list events, while the content events
     * put a String under content_id. The position argument is written under rank_num.
     */
    @JvmStatic
    fun trackPostListClick(contentId: Int, source: String?, sourceName: String?, position: Int) {
        trackEvent(EVENT_POST_LIST_CLICK) {
            put(KEY_CONTENT_ID, contentId)
            put(KEY_RANK_NUM, position)
            put(KEY_MODULE_SOURCE, source)
            put(KEY_MODULE_NAME, sourceName)
        }
    }

    /**
     * The deprecation messages name a replacement elsewhere, but this method still sends its own
     * event through the same handler while callers remain.
     */
    @Deprecated("废弃，改用 BothTracker 的 ab_foshanfun_list_thumpsup_click")
    private const val EVENT_POST_LOVE_CLICK = "ab_foshanfun_list_thumpsup_click"
    @Deprecated("废弃，改用 BothTracker 的 trackPostLoveClick")
    @JvmStatic
    fun trackPostLoveClick(contentId: Int, source: String?, sourceName: String?, position: Int = 0, isCancel: Boolean) {
        trackEvent(EVENT_POST_LOVE_CLICK) {
            put(KEY_CONTENT_ID, contentId)
            put(KEY_RANK_NUM, position)
            put(KEY_MODULE_SOURCE, source)
            put(KEY_MODULE_NAME, sourceName)
            put(KEY_TOGGLE_ON, !isCancel)
        }
    }

    @Deprecated("废弃，改用 BothTracker 的 comment_click")
    private const val EVENT_POST_COMMENT_CLICK = "ab_foshanfun_list_comment_click"
    /**
     * Has the same four properties as trackPostListClick under a different event name. Like
     * trackPostLoveClick, it defaults position to 0.
     */
    @Deprecated("废弃，改用 BothTracker 的 trackPostCommentClick")
    @JvmStatic
    fun trackPostCommentClick(contentId: Int, source: String?, sourceName: String?, position: Int = 0) {
        trackEvent(EVENT_POST_COMMENT_CLICK) {
            put(KEY_CONTENT_ID, contentId)
            put(KEY_RANK_NUM, position)
            put(KEY_MODULE_SOURCE, source)
            put(KEY_MODULE_NAME, sourceName)
        }
    }

    @Deprecated("废弃，改用 BothTracker 的 ab_foshanfun_list_share_click")
    private const val EVENT_POST_SHARE_CLICK = "ab_foshanfun_list_share_click"
    /**
     * Payload and defaults match trackPostCommentClick, and only the event constant differs.
     */
    @Deprecated("废弃，改用 BothTracker 的 trackPostShareClick")
    @JvmStatic
    fun trackPostShareClick(contentId: Int, source: String?, sourceName: String?, position: Int = 0) {
        trackEvent(EVENT_POST_SHARE_CLICK) {
            put(KEY_CONTENT_ID, contentId)
            put(KEY_RANK_NUM, position)
            put(KEY_MODULE_SOURCE, source)
            put(KEY_MODULE_NAME, sourceName)
        }
    }

    //moment 进入和离开事件
    private const val EVENT_MOMENT_ENTER_CLICK = "ab_foshanfun_list_enter_click"
    /**
     * Sends just module_source when the moment list is entered. The paired leave event reports
     * duration and position instead.
     */
    @JvmStatic
    fun trackMomentEnterClick(source: String?) {
        trackEvent(EVENT_MOMENT_ENTER_CLICK) {
            put(KEY_MODULE_SOURCE, source)
        }
    }

    private const val EVENT_MOMENT_LEAVE_CLICK = "ab_foshanfun_list_leave_click"
    /**
     * KEY_DURATION is declared near the end of the object. Because it is a const val inlined at
     * compile time, using it here before its declaration is valid.
     */
    @JvmStatic
    fun trackMomentLeaveClick(duration: Int, position: Int) {
        trackEvent(EVENT_MOMENT_LEAVE_CLICK) {
            put(KEY_DURATION, duration)
            put(KEY_RANK_NUM, position)
        }
    }

    // 一键投稿
    private const val EVENT_TO_POST_CLICK = "foshanfun_click_to_post"
    private const val KEY_TYPE = "type"
    private const val KEY_FROM_POSITION = "from_position"
    private const val KEY_FROM_NAME = "from_name"
    /**
     * An event is sent only when typeName has text. A null or empty typeName returns before
     * trackEvent, so trackToPostClick(src, name, "") produces no event at all.
     */
    @JvmStatic
    fun trackToPostClick(fromSource: String?, fromSourceName: String?, typeName: String?) {
        if (typeName.isNullOrEmpty()) {
            return
        }
        trackEvent(EVENT_TO_POST_CLICK) {
            put(KEY_TYPE, typeName)
            put(KEY_FROM_POSITION, fromSource)
            put(KEY_FROM_NAME, fromSourceName)
        }
    }

    // 频道列表切换
    private const val EVENT_TIMELINE_CHANNEL_CHANGE = "foshanfun_change_channel"
    private const val KEY_CHANNEL_NAME = "channel_name"
    /**
     * Skips the event when channelName is null or empty. A non-empty name is the only property
     * sent.
     */
    @JvmStatic
    fun trackTimelineChannelChange(channelName: String?) {
        if (channelName.isNullOrEmpty()) {
            return
        }
        trackEvent(EVENT_TIMELINE_CHANNEL_CHANGE) {
            put(KEY_CHANNEL_NAME, channelName)
        }
    }

    // 搜索点击
    private const val EVENT_TIMELINE_SEARCH_CLICK = "foshanfun_click_search"
    /**
     * This and the following no-argument methods each send a bare event name with no properties.
     */
    @JvmStatic
    fun trackTimelineSearchClick() {
        trackEvent(EVENT_TIMELINE_SEARCH_CLICK)
    }

    // 签到点击
    private const val EVENT_SIGN_CLICK = "foshanfun_click_sign"
    @JvmStatic
    fun trackSignClick() {
        trackEvent(EVENT_SIGN_CLICK)
    }

    // 消息点击
    private const val EVENT_MSG_CLICK = "foshanfun_click_msg"
    @JvmStatic
    fun trackMsgClick() {
        trackEvent(EVENT_MSG_CLICK)
    }

    // 我的点击
    private const val EVENT_ME_CLICK = "foshanfun_click_me"
    @JvmStatic
    fun trackMeClick() {
        trackEvent(EVENT_ME_CLICK)
    }

    private const val EVENT_MY_REPORT_CLICK = "foshanfun_click_my_report"
    @JvmStatic
    fun trackMyReportClick() {
        trackEvent(EVENT_MY_REPORT_CLICK)
    }

    private const val EVENT_MY_ASK_CLICK = "foshanfun_click_my_ask"
    @JvmStatic
    fun trackMyAskClick() {
        trackEvent(EVENT_MY_ASK_CLICK)
    }

    private const val EVENT_MY_TAKE_CLICK = "foshanfun_click_my_take"
    @JvmStatic
    fun trackMyTakeClick() {
        trackEvent(EVENT_MY_TAKE_CLICK)
    }

    // 频道进入
    private const val EVENT_CHANNEL_ENTER = "foshanfun_enter_channel"
    /**
     * fromSource is a non-null String. A Java caller passing null is rejected by Kotlin's
     * parameter null check before any event is built. The other three values may be null.
     */
    @JvmStatic
    fun trackChannelEnter(fromSource: String, fromSourceName: String?, typeName: String?, channelName: String?) {
        trackEvent(EVENT_CHANNEL_ENTER) {
            put(KEY_FROM_POSITION, fromSource)
            put(KEY_FROM_NAME, fromSourceName)
            put(KEY_TYPE, typeName)
            put(KEY_CHANNEL_NAME, channelName)
        }
    }

    /**
     * KEY_TAG_NAME is used only by trackTagEnter.
     */
    private const val KEY_TAG_NAME = "tag_name"
    private const val EVENT_TAG_ENTER = "foshanfun_enter_tag"
    /**
     * Both fromSource and tagName are non-null, so every tag-enter event carries a from_position
     * and a tag_name.
     */
    @JvmStatic
    fun trackTagEnter(fromSource: String, fromSourceName: String?, typeName: String?, tagName: String) {
        trackEvent(EVENT_TAG_ENTER) {
            put(KEY_FROM_POSITION, fromSource)
            put(KEY_FROM_NAME, fromSourceName)
            put(KEY_TYPE, typeName)
            put(KEY_TAG_NAME, tagName)
        }
    }

    // 海报进入
    private const val EVENT_POSTER_ENTER = "foshanfun_enter_poster"
    /**
     * Has the same source and type keys as the channel and tag enter events, but no target name.
     */
    @JvmStatic
    fun trackPosterEnter(fromSource: String, fromSourceName: String?, typeName: String?) {
        trackEvent(EVENT_POSTER_ENTER) {
            put(KEY_FROM_POSITION, fromSource)
            put(KEY_FROM_NAME, fromSourceName)
            put(KEY_TYPE, typeName)
        }
    }

    // 关注动作点击
    private const val EVENT_USER_FOLLOW_CLICK = "foshanfun_click_follow"
    /**
     * source is non-null, so module_source is always present, while module_name may be null.
     */
    @JvmStatic
    fun trackFollowClick(source: String, sourceName: String?) {
        trackEvent(EVENT_USER_FOLLOW_CLICK) {
            put(KEY_MODULE_SOURCE, source)
            put(KEY_MODULE_NAME, sourceName)
        }
    }

    // 排序点击
    private const val EVENT_POST_SORT_CLICK = "foshanfun_click_sort"
    private const val KEY_SORT_TYPE = "sort_type"
    /**
     * Returns early when sortTypeName is null or empty, like trackToPostClick. A sort click
     * without a named sort type is never reported.
     */
    @JvmStatic
    fun trackSortClick(source: String, sourceName: String?, sortTypeName: String?) {
        if (sortTypeName.isNullOrEmpty()) {
            return
        }
        trackEvent(EVENT_POST_SORT_CLICK) {
            put(KEY_SORT_TYPE, sortTypeName)
            put(KEY_MODULE_SOURCE, source)
            put(KEY_MODULE_NAME, sourceName)
        }
    }

    // LBS 点击
    private const val EVENT_LBS_ENTER = "foshanfun_enter_lbs"
    /**
     * Shares the post-list payload shape: an Int content id, position under rank_num, source and
     * name. position defaults to 0 for Kotlin callers only.
     */
    @JvmStatic
    fun trackLbsEnter(contentId: Int, source: String, sourceName: String?, position: Int = 0) {
        trackEvent(EVENT_LBS_ENTER) {
            put(KEY_CONTENT_ID, contentId)
            put(KEY_RANK_NUM, position)
            put(KEY_MODULE_SOURCE, source)
            put(KEY_MODULE_NAME, sourceName)
        }
    }

    // 动态全部频道点击
    private const val EVENT_MOMENT_ALL_CHANNEL_CLICK = "foshanfun_click_all_channel"
    @JvmStatic
    fun trackMomentAllChannelClick() {
        trackEvent(EVENT_MOMENT_ALL_CHANNEL_CLICK)
    }

    private const val EVENT_MOMENT_ALL_TAG_CLICK = "foshanfun_click_all_tag"
    @JvmStatic
    fun trackMomentAllTagClick() {
        trackEvent(EVENT_MOMENT_ALL_TAG_CLICK)
    }

    // 全部记者点击
    private const val EVENT_REPORT_ALL_REPORTER_CLICK = "foshanfun_click_all_reporter"
    @JvmStatic
    fun trackReportAllReportClick() {
        trackEvent(EVENT_REPORT_ALL_REPORTER_CLICK)
    }

    // 记者顶部广告位点击
    private const val EVENT_REPORT_TOP_AD_CLICK = "foshanfun_report_click_top_ad"
    /**
     * KEY_POSITION is a separate key from KEY_RANK_NUM and is used only by trackReportTopAdClick.
     */
    private const val KEY_POSITION = "position"
    @JvmStatic
    fun trackReportTopAdClick(position: Int) {
        trackEvent(EVENT_REPORT_TOP_AD_CLICK) {
            put(KEY_POSITION, position)
        }
    }

    // 问一下顶部投放点击
    private const val EVENT_ASK_TOP_AD_CLICK = "foshanfun_ask_click_top_ad"
    /**
     * KEY_POSITION_NAME sends a text label, where trackReportTopAdClick sends an Int index.
     */
    private const val KEY_POSITION_NAME = "position_name"
    @JvmStatic
    fun trackAskTopAdClick(positionName: String) {
        trackEvent(EVENT_ASK_TOP_AD_CLICK) {
            put(KEY_POSITION_NAME, positionName)
        }
    }

    // 问一下切换频道
    private const val EVENT_ASK_CHANNEL_CHANGE = "foshanfun_ask_change_channel"
    /**
     * This and trackTakeChannelChange take a non-null channel name and send it without the empty
     * check used by trackTimelineChannelChange. An empty string is still reported.
     */
    @JvmStatic
    fun trackAskChannelChange(channelName: String) {
        trackEvent(EVENT_ASK_CHANNEL_CHANGE) {
            put(KEY_CHANNEL_NAME, channelName)
        }
    }

    // 随手拍切换频道
    private const val EVENT_TAKE_CHANNEL_CHANGE = "foshanfun_take_change_channel"
    @JvmStatic
    fun trackTakeChannelChange(channelName: String) {
        trackEvent(EVENT_TAKE_CHANNEL_CHANGE) {
            put(KEY_CHANNEL_NAME, channelName)
        }
    }

    /**
     * Read by trackMomentLeaveClick above. The const val declaration order inside the object does
     * not affect that use.
     */
    private const val KEY_DURATION = "duration"

    // 内容超过 100 字时截断
    private fun trimContent(content: String?): String? {
        // Null passes straight back, so a missing content name stays null in the event.
        if (content == null) {
            return content
        }
        // The length is counted in UTF-16 chars. A 100-char name is kept whole, and a 101-char
        // name is cut to its first 100.
        return if (content.length > 100) {
            content.substring(0, 100)
        } else {
            content
        }
    }

    /**
     * block is an extension lambda on a mutable map with Any? values. Each put at a call site sets
     * one property, and null values compile. Events without properties leave block as null.
     */
    private fun trackEvent(eventId: String, block: (MutableMap<String, Any?>.() -> Unit)? = null) {
        // Every event from this object is routed under the BytedanceTrackHandler class, which is
        // how TrackManager is told which handler should receive these events. block is passed by
        // name.
        TrackManager.trackEvent(BytedanceTrackHandler::class.java, eventId, block = block)
    }

    @JvmStatic
    fun getSourceDesc(source: Int): String = when (source) {
        1 -> "详情"
        2 -> "话题"
        3 -> "频道"
        4, 12, 13 -> "个人主页"
        5 -> "首页底部"
        6 -> "新闻详情"
        7 -> "搜索"
        8, 11 -> "首页列表"
        9 -> "发现"
        10 -> "消息中心"
        14 -> "红包页"
        15 -> "评论详情页"
        16 -> "我的页"
        17 -> "我的关注页"
        18 -> "精选活动页"
        19 -> "首页"
        20 -> "搜索结果页"
        21 -> "互动首页"
        22 -> "友趣页"
        23 -> "火山推荐稿件详情页"
        24 -> "视频详情页"
        25 -> "节目互动社区页"
        26 -> "五区页"
        27 -> "订阅号频道页"
        else -> ""
    }
}
