/*
 * Turns user actions and page views in the timeline and community screens into calls on several
 * analytics trackers (BytedanceTracker, BothTracker, AliQtTracker, BytedanceSaasTracker) and the
 * PageExpose page timer. Most public methods take a model (post, tag, category, poster, ad item)
 * plus an integer source code. They return early when a required input is null and derive labels
 * with the private helpers at the bottom: post-type name, user type, share type, yes/no text and
 * channel page name and type. Page views come in start/end pairs that must use the same page name.
 * The post-detail pair carries content id, text and user id through PageExpose page properties to
 * trackPostDetailLeave. The only model field written here is isExposed on a post.
 */
package com.garlevel.fs_plus.moment.util

import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.data.entity.AIRecItem
import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.util.track.BothTracker
import com.garlevel.fs_plus.common.util.track.BytedanceSaasTracker
import com.garlevel.fs_plus.common.util.track.BytedanceTracker
import com.garlevel.fs_plus.common.util.track.PageExpose
import com.garlevel.fs_plus.common.util.track.PageExposeItem
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.IconEntranceModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo
import com.garlevel.fs_plus.moment.data.entity.PosterListItem
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo
import com.garlevel.fs_plus.moment.data.entity.TagCategoryItem
import kotlin.math.ceil
import kotlin.math.roundToLong

object TimelineEventTracker {

    /**
     * Fixed labels written into event fields. In several methods NAME_FOLLOW replaces the channel
     * for source code 11 and NAME_SUBSCRIBE replaces it for 21, while the moment and neighbor
     * category names replace it for source 9.
     */
    private const val NAME_FOLLOW = "关注"
    private const val NAME_SUBSCRIBE = "推荐"
    /**
     * Returned by getChannelPageType as the page type of unit click and unit show events.
     */
    private const val NAME_CONFIG = "配置化"
    private const val NAME_NOT_CONFIG = "非配置化"
    private const val NAME_MOMENT_CATEGORY = "友圈"
    private const val NAME_NEIGHBOR_CATEGORY = "社区"
    private const val NAME_TAG = "话题"
    private const val NAME_POST = "帖子"
    private const val NAME_MY = "我的"
    private const val NAME_MSG = "消息"
    private const val NAME_MY_MSG = "我的消息"
    private const val NAME_SEARCH = "搜索"
    private const val NAME_OTHER = "其他"

    /**
     * Page-property keys written by trackViewPostDetail and read back by trackPostDetailLeave, so
     * both sides must use the same strings.
     */
    private const val KEY_CONTENT_ID = "contentId"
    private const val KEY_CONTENT = "content"
    private const val KEY_USER_ID = "userId"

    /**
     * Used as the page name of the unit-show event for common ads, in place of a source
     * description.
     */
    private const val KEY_AD = "广告位"

    /**
     * The list name falls back to the post-type label only when sourceName is null. An empty
     * sourceName is passed through unchanged, because the elvis operator tests only for null.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPostListPage(page: Int, source: Int, type: String?, sourceName: String? = null){
        BytedanceTracker.trackPostListPage(page, BytedanceTracker.getSourceDesc(source),sourceName ?: getPostTypeName(type))
    }

    /**
     * Sends the ByteDance list click, the BothTracker post and unit clicks, and an optional SaaS
     * go-detail event, then one AliQt event whose shape depends on whether the post type is "ASK".
     */
    @JvmStatic
    @JvmOverloads
    fun trackPostListClick(post: PostModel?, source: Int, sourceName: String? = null, position: Int = 0, categoryModel: CategoryModel? = null){
        post ?: return

        val posterType = getPostTypeName(post.type)
        BytedanceTracker.trackPostListClick(post.id, BytedanceTracker.getSourceDesc(source), sourceName ?: posterType, position)
        BothTracker.trackPostClick(BothTracker.getSourceDesc(source), post.id.toString(), post.content, post.memberId.toString(), post.memberNickname)
        BothTracker.trackUnitsClick(getChannelPageName(source, categoryModel), getChannelPageType(categoryModel), post.id.toString(), post.content, NAME_POST, post.memberId.toString())
        // Fires only for posts carrying a recommendation item. It uses the same trace, scene and
        // item ids that trackPostExpose and trackVideoPlayEnd report for that item.
        post.aiRecItem?.also {
            BytedanceSaasTracker.trackCmsGoDetail(it.traceId, it.sceneId, it.itemId)
        }

        val categoryName = post.categories?.firstOrNull()?.name
        if (post.type == "ASK") {
            // This return leaves the whole method. For an ASK post without tags, the earlier
            // events are already sent but no AliQt click is reported.
            val tag = post.tags?.firstOrNull() ?: return
            AliQtTracker.trackPdpTopicQaClick(tag.name, categoryName, post.poster?.nickname, getUserType(post.poster), post.poster?.professor?.appellation ?: "",
                    post.bonusPoints, getYesOrNoStr(!post.needHideAskPic()))
        } else {
            // Example: source 11 gives NAME_FOLLOW, while a MOMENT post from any source other than
            // 11 or 21 gives the MOMENT post-type label.
            val channel = when (source) {
                11 -> NAME_FOLLOW
                21 -> NAME_SUBSCRIBE
                else -> posterType
            }
            val userType = getUserType(post.poster)
            // Joins every tag name with commas, so tags A and B give "A,B". It is null when the
            // post has no tag list.
            val topic = post.tags?.joinToString(",") { it.name }
            // The first category name counts as the zone only for MOMENT and NEIGHBOR posts, and
            // as the column only for type "12345". Otherwise the field is an empty string.
            val zone = if (post.type == "MOMENT" || post.type == "NEIGHBOR") categoryName else ""
            val columnName = if (post.type == "12345") categoryName else ""
            AliQtTracker.trackPostClick(AliQtTracker.getSourceDesc(source), channel, post.id.toString(), post.content, posterType, post.poster?.nickname, userType, post.poster?.professor?.appellation ?: "",
                    zone, topic, posterType, columnName, "")
        }
    }

    /**
     * Both page timers start before the null check, so a later trackViewPostDetailEnd still has a
     * matching start even when post is null. In that case no detail event is sent and no page
     * properties are set.
     */
    @JvmStatic
    fun trackViewPostDetail(refererSource: Int?, post: PostModel?){
        AliQtTracker.onPageStart("post_detail_page")
        PageExpose.trackPageStart("1")

        post ?: return

        val topic = post.tags?.joinToString(",") { it.name }
        val categoryName = post.categories?.firstOrNull()?.name
        val zone = if (post.type == "MOMENT" || post.type == "NEIGHBOR") categoryName else ""
        // Unlike trackPostListClick, the category name goes to the column for ASK posts and to the
        // video-type field for type "12345".
        val columnName = if (post.type == "ASK")  categoryName else ""
        val videoType = if (post.type == "12345") categoryName else ""
        // A null referer becomes an empty string rather than a looked-up description.
        val refererStr = if (refererSource != null) AliQtTracker.getSourceDesc(refererSource) else ""
        val userType = getUserType(post.poster)

        AliQtTracker.trackPostDetailPage(refererStr, post.id.toString(), post.content, getPostTypeName(post.type), post.poster?.nickname ?: "", userType,
                post.poster?.professor?.appellation ?: "", zone, topic, videoType, columnName, 0)
        // These properties are handed back as extraParams when trackViewPostDetailEnd ends page
        // "1". Passing that map to trackPostDetailLeave fills the leave event's content fields.
        PageExpose.setPageProperty {
            it[KEY_CONTENT_ID]  = post.id.toString()
            it[KEY_CONTENT]     = post.content
            it[KEY_USER_ID]     = post.memberId.toString()
        }
    }

    /**
     * Ends the AliQt page and PageExpose page "1" started by trackViewPostDetail. The optional
     * block receives the measured duration and the stored properties, with null properties
     * replaced by an empty map.
     */
    @JvmStatic
    @JvmOverloads
    fun trackViewPostDetailEnd(doOtherBlock: ((durationMs: Long, extraParams: Map<String, String>) -> Unit)? = null){
        AliQtTracker.onPageEnd("post_detail_page")
        PageExpose.trackPageEnd("1"){ durationMs, extraParams ->
            doOtherBlock?.invoke(durationMs, extraParams ?: emptyMap())
        }
    }

    /**
     * Any key missing from params becomes an empty string, so an empty map produces a leave event
     * with only the source description and duration.
     */
    @JvmStatic
    fun trackPostDetailLeave(durationMs: Long, params: Map<String,String>){
        BothTracker.trackPageLeave(
                BothTracker.getSourceDesc(1),
                durationMs,
                params[KEY_CONTENT_ID]?:"",
                params[KEY_CONTENT]?:"",
                params[KEY_USER_ID]?:"")

    }

    /**
     * The BothTracker love event is always sent with the current love state. The AliQt thumb-up
     * event follows only while isLoveState is false.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPostLoveClick(post: PostModel?, source: Int, sourceName: String? = null, position: Int = 0){
        post ?: return

        val posterType = getPostTypeName(post.type)

        BothTracker.trackPostLoveClick(BothTracker.getSourceDesc(source), post.id.toString(), post.content, post.isLoveState, post.memberId.toString(), post.memberNickname)
        //只上报点赞行为
        if (post.isLoveState) {
            return
        }

        val videos = post.videos
        val images = post.images
        // 3: video, 5: image, 2: text
        val contentType = when {
            videos?.isNotEmpty() == true -> 3
            images?.isNotEmpty() == true -> 5
            else -> 2
        }
        AliQtTracker.trackThumbUpClick(AliQtTracker.getSourceDesc(source), post.poster?.nickname ?: "", post.id.toString(), post.content, contentType, NAME_POST, posterType)
    }

    @JvmStatic
    fun trackPostCommentClick(post: PostModel?, source: Int){
        post ?: return

        BothTracker.trackPostCommentClick(BothTracker.getSourceDesc(source), post.id.toString(), post.content, post.memberId.toString(), post.memberNickname)
    }

    /**
     * Computes the same video/image/text content type as the love and share paths, then delegates
     * to the overload, which also takes the post type.
     */
    @JvmStatic
    fun trackPostCommentSuccess(post: PostModel?, source: Int) {
        post ?: return
        val videos = post.videos
        val images = post.images
        val contentType = when {
            videos?.isNotEmpty() == true -> 3
            images?.isNotEmpty() == true -> 5
            else -> 2
        }
        trackPostCommentSuccess(source, post.id, post.content, post.type, post.poster?.nickname ?: "", contentType)
    }

    /**
     * Used directly by callers without a PostModel. When they omit contentType it defaults to 5.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPostCommentSuccess(source: Int, postId: Int?, content: String?, type: String?, userName: String?, contentType: Int = 5) {
        AliQtTracker.trackCommentClick(AliQtTracker.getSourceDesc(source), userName, postId?.toString(), content, contentType, NAME_POST, getPostTypeName(type))
    }

    /**
     * BothTracker gets the share click without the channel. AliQt also gets the content type, the
     * post-type label and the share channel text from getShareType.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPostShareClick(post: PostModel?, shareType: Int, source: Int, position: Int = 0){
        post ?: return

        val posterType = getPostTypeName(post.type)
        BothTracker.trackPostShareClick(BothTracker.getSourceDesc(source), post.id.toString(), post.content, post.memberId.toString(), post.memberNickname)

        val videos = post.videos
        val images = post.images
        val contentType = when {
            videos?.isNotEmpty() == true -> 3
            images?.isNotEmpty() == true -> 5
            else -> 2
        }

        AliQtTracker.trackShareClick(AliQtTracker.getSourceDesc(source), post.poster?.nickname ?: "", post.id.toString(), post.content, contentType, NAME_POST, posterType, getShareType(shareType))
    }

    /**
     * Tags are reported with fixed content type 7 and NAME_TAG. The user name comes from the tag's
     * poster nickname, or empty when there is none.
     */
    @JvmStatic
    @JvmOverloads
    fun trackTagShareClick(tag: PostTagModel?, shareType: Int, source: Int, sourceName: String? = null){
        tag ?: return

        AliQtTracker.trackShareClick(AliQtTracker.getSourceDesc(source), tag.poster?.nickname ?: "", tag.id.toString(), tag.name, 7, NAME_TAG, getPostTypeName(tag.type), getShareType(shareType))
    }

    /**
     * Same AliQt share event as for tags but with an empty user name and NAME_MOMENT_CATEGORY as
     * the content category.
     */
    @JvmStatic
    @JvmOverloads
    fun trackCategoryShareClick(category: TimelineCategoryModel?, shareType: Int, source: Int, sourceName: String? = null){
        category ?: return

        AliQtTracker.trackShareClick(AliQtTracker.getSourceDesc(source), "",  category.id.toString(), category.name, 7, NAME_MOMENT_CATEGORY, getPostTypeName(category.type), getShareType(shareType))
    }

    /**
     * Clicks without a type name are dropped entirely.
     */
    @JvmStatic
    fun trackToPostClick(fromSource: Int, fromSourceName: String?, typeName: String?){
        if (typeName.isNullOrEmpty()) return

        BytedanceTracker.trackToPostClick(BytedanceTracker.getSourceDesc(fromSource), fromSourceName, typeName)
    }

    /**
     * A non-empty channel name fans out to two ByteDance events, an AliQt channel click using the
     * description of source 8, and a BothTracker top-button click.
     */
    @JvmStatic
    fun trackTimelineChannelChange(channelName: String?){
        if (channelName.isNullOrEmpty()) return

        BytedanceTracker.trackTimelineChannelChange(channelName)
        BytedanceTracker.trackNewsTopTab(channelName, "佛山街")

        //统计 点击频道类型 导航标签
        AliQtTracker.trackChannelClick(AliQtTracker.getSourceDesc(8), channelName, "")
        //社区页面解析埋点
        BothTracker.trackCommunityHomeTopButtonClick(channelName)
    }

    /**
     * The channel name only fills the AliQt top-button event, defaulting to an empty string. All
     * other events here take fixed values.
     */
    @JvmStatic
    fun trackSearchClick(channelName: String?){
        BytedanceTracker.trackTimelineSearchClick()
        BytedanceTracker.trackSearchClick("佛山街")
        AliQtTracker.trackSearchClick(AliQtTracker.getSourceDesc(8))
        AliQtTracker.trackFspTopBtnClick(AliQtTracker.getSourceDesc(8), channelName ?: "", "搜索")
        BothTracker.trackCommunityHomeTopButtonClick("搜索")
    }

    /**
     * The BothTracker button label differs from the AliQt button label; each is a fixed string.
     */
    @JvmStatic
    fun trackMsgClick(channelName: String?){
        BytedanceTracker.trackMsgClick()
        BytedanceTracker.trackSmallIcon("我的消息")
        AliQtTracker.trackFspTopBtnClick(AliQtTracker.getSourceDesc(8),  channelName ?: "", "我的消息")
        BothTracker.trackCommunityHomeTopButtonClick("消息")
    }

    @JvmStatic
    fun trackMeClick(){
        BytedanceTracker.trackMeClick()
        AliQtTracker.trackHomePageAccountClick(AliQtTracker.getSourceDesc(8))
        BothTracker.trackCommunityHomeTopButtonClick("我的")
    }

    @JvmStatic
    fun trackMomentAllChannelClick(){
        BytedanceTracker.trackMomentAllChannelClick()
    }

    @JvmStatic
    fun trackMomentAllTagClick(){
        BytedanceTracker.trackMomentAllTagClick()
    }

    @JvmStatic
    fun trackReportAllReportClick(){
        BytedanceTracker.trackReportAllReportClick()
    }

    /**
     * Sends a ByteDance channel-enter event, extra ByteDance events for source 9 with MOMENT or
     * NEIGHBOR categories, then one AliQt category click whose channel, type and column depend on
     * the source.
     */
    @JvmStatic
    @JvmOverloads
    fun trackChannelEnter(category: TimelineCategoryModel?, fromSource: Int, fromSourceName: String?, position: Int = 0){
        category ?: return

        var channel = getPostTypeName(category.type)
        BytedanceTracker.trackChannelEnter(BytedanceTracker.getSourceDesc(fromSource), fromSourceName, channel, category.name)

        // MOMENT reports the list position as text, while NEIGHBOR reports the subscription state
        // instead.
        if (9 == fromSource && category.type == "MOMENT") {
            BytedanceTracker.trackAllFriendlyCircleClick(fromSourceName, category.name, category.id.toString(), position.toString())
        } else if (9 == fromSource && category.type == "NEIGHBOR") {
            BytedanceTracker.trackAllCommunityClick(fromSourceName, category.name, category.id.toString(), category.isSubscribeState)
        }

        // Reuses the post-type label only for source 8. Example: source 9 with a NEIGHBOR category
        // gives NAME_NEIGHBOR_CATEGORY, and an unlisted source such as 5 gives an empty channel.
        channel = when {
            9 == fromSource && category.type == "MOMENT" -> NAME_MOMENT_CATEGORY
            9 == fromSource && category.type == "NEIGHBOR" -> NAME_NEIGHBOR_CATEGORY
            11 == fromSource -> NAME_FOLLOW
            21 == fromSource -> NAME_SUBSCRIBE
            8 == fromSource -> channel
            else -> ""
        }
        // fromSourceName goes to exactly one of type or column: column for source 9, type for
        // every other source, and neither when it is null or empty.
        val type = if (9 != fromSource && !fromSourceName.isNullOrEmpty()) fromSourceName else ""
        val column = if (9 == fromSource && !fromSourceName.isNullOrEmpty()) fromSourceName else ""
        AliQtTracker.trackCategoryClick(AliQtTracker.getSourceDesc(fromSource), channel, type, column, category.name)
    }

    /**
     * Reports a tag tap: a ByteDance tag-enter, a BothTracker unit click, extra ByteDance events
     * for source 9, then either an AliQt post click for ASK tags or an AliQt topic click.
     */
    @JvmStatic
    @JvmOverloads
    fun trackTagEnter(tag: PostTagModel?, fromSource: Int, category: CategoryModel? = null, moduleName: String? = null, position: Int = 0){
        tag ?: return

        var channel = getPostTypeName(tag.type)
        BytedanceTracker.trackTagEnter(BytedanceTracker.getSourceDesc(fromSource), moduleName, channel, tag.name)

        BothTracker.trackUnitsClick(getChannelPageName(fromSource, category),  getChannelPageType(category), tag.id.toString(), tag.name, NAME_OTHER)
        if (9 == fromSource && tag.type == "MOMENT") {
            BytedanceTracker.trackMoreHotTopicClick(moduleName, tag.name, tag.id.toString(), position.toString())
        } else if (9 == fromSource && tag.type == "NEIGHBOR") {
            BytedanceTracker.trackAllCommunityClick(moduleName, tag.name, tag.id.toString(), tag.isSubscribeState)
        }

        // ASK tags are reported as an AliQt post click and the method returns from inside the
        // when, so trackTopicClick is skipped for them.
        channel = when {
            tag.type == "ASK" -> {
                AliQtTracker.trackPostClick(AliQtTracker.getSourceDesc(fromSource), channel, tag.id.toString(), tag.name, channel, tag.poster?.professor?.name ?: tag.poster?.nickname ?: "", getUserType(tag.poster), tag.poster?.professor?.appellation
                        ?: "", "", tag.name, channel, "", tag.category?.name)
                return
            }
            // A supplied category overrides every source-based channel. Example: source 11 with a
            // category named C reports C, not NAME_FOLLOW.
            category != null -> category.name
            9 == fromSource -> NAME_TAG
            11 == fromSource -> NAME_FOLLOW
            21 == fromSource -> NAME_SUBSCRIBE
            8 == fromSource -> channel
            else -> ""
        }

        AliQtTracker.trackTopicClick(AliQtTracker.getSourceDesc(fromSource), channel, moduleName ?: "", tag.name)
    }

    /**
     * The ByteDance user click is sent only for other users' profiles. The AliQt personal-info
     * click always follows, with the owner flag as yes/no text and the user type taken from the
     * poster type string.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPosterEnter(fromSource: Int, fromSourceName: String?, type: String?, posterType: String?, posterId: String?, posterName: String?, isOwner: Boolean, posterSecondType: String? = null, sortName: String? = null) {
        val postTypeName = getPostTypeName(type)

        BytedanceTracker.trackPosterEnter(BytedanceTracker.getSourceDesc(fromSource), fromSourceName, postTypeName)

        //统计关注主播/账号
        val column = if (11 == fromSource) NAME_FOLLOW else postTypeName

        if (!isOwner) {
            BytedanceTracker.trackClickUser(posterId, false, column)
        }

        // Checked in order. Example: source 21 with sortName "Hot" reports "Hot", and source 11
        // reports NAME_FOLLOW whatever sortName is.
        val sourceStr = if (11 == fromSource) {
            NAME_FOLLOW
        } else if (!sortName.isNullOrBlank()) {
            sortName
        } else if (21 == fromSource) {
            NAME_SUBSCRIBE
        } else {
            postTypeName
        }

        AliQtTracker.trackPersonalCommInfoClick(AliQtTracker.getSourceDesc(fromSource), sourceStr, fromSourceName ?: "", getYesOrNoStr(isOwner), posterName, getUserType(posterType), posterSecondType ?: "")
    }

    /**
     * The profile counts as the owner's when the poster's memberId, as a string, equals App.uid.
     * The poster's type string, not the PosterModel, decides the user type here.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPosterEnter(poster: PosterModel?, type: String?, fromSource: Int, fromSourceName: String? = null, sortName: String? = null){
        poster ?: return
        trackPosterEnter(fromSource, fromSourceName, type, poster.type, poster.memberId.toString(), poster.nickname, poster.memberId.toString() == App.uid, poster.professor?.appellation, sortName)
    }

    /**
     * The ByteDance follow click is sent even when poster is null. The notice-user event fires
     * only while the poster is not yet subscribed.
     */
    @JvmStatic
    @JvmOverloads
    fun trackFollowUserClick(poster: PosterModel?, source: Int, sourceName: String? = null){
        BytedanceTracker.trackFollowClick(BytedanceTracker.getSourceDesc(source), sourceName)
        poster ?: return

        if(!poster.isSubscribeState) {
            BytedanceTracker.trackNoticeUser(poster.memberId.toString(), BytedanceTracker.getSourceDesc(source))
        }
        // The reported name prefers the author name, then the professor name, then the nickname.
        AliQtTracker.trackVppAttentionClick(AliQtTracker.getSourceDesc(source), poster.author?.name ?:poster.professor?.name ?:poster.nickname, getUserType(poster), poster.professor?.appellation ?: "",  poster.isSubscribeState)
    }

    /**
     * Uses the same AliQt call as trackFollowUserClick. Here NAME_TAG and the tag's post-type
     * label fill the two slots that carry user type and title in the follow call.
     */
    @JvmStatic
    fun trackSubscribeTagClick(tag: PostTagModel?, source: Int){
        tag ?: return
        AliQtTracker.trackVppAttentionClick(AliQtTracker.getSourceDesc(source), tag.name, NAME_TAG, getPostTypeName(tag.type),  tag.isSubscribeState)
    }

    @JvmStatic
    fun trackSubscribeCategoryClick(category: TimelineCategoryModel?, source: Int){
        category ?: return
        AliQtTracker.trackVppAttentionClick(AliQtTracker.getSourceDesc(source), category.name, NAME_MOMENT_CATEGORY, getPostTypeName(category.type),  category.isSubscribeState)
    }

    @JvmStatic
    fun trackSortClick(source: Int, sourceName: String?, sortTypeName: String?){
        if (sortTypeName.isNullOrEmpty()) return

        BytedanceTracker.trackSortClick(BytedanceTracker.getSourceDesc(source), sourceName, sortTypeName)
    }

    /**
     * Sends the ByteDance position event, then the generic ad click with a fixed content-type
     * label.
     */
    @JvmStatic
    fun trackReportTopAdClick(type: String?, source: Int, sourceName: String?, contentCode: String?, contentTitle: String?, position: Int){
        BytedanceTracker.trackReportTopAdClick(position)

        trackAdClick(type, source, sourceName, "板块页面", contentCode, contentTitle, position)
    }

    @JvmStatic
    fun trackAskTopAdClick(positionName: String){
        BytedanceTracker.trackAskTopAdClick(positionName)
    }

    @JvmStatic
    fun trackAskChannelChange(channelName: String){
        BytedanceTracker.trackAskChannelChange(channelName)
    }

    @JvmStatic
    fun trackTakeChannelChange(channelName: String){
        BytedanceTracker.trackTakeChannelChange(channelName)
    }

    /**
     * The source name falls back to the post's type label when null.
     */
    @JvmStatic
    @JvmOverloads
    fun trackLbsEnter(post: PostModel?, source: Int, sourceName: String? = null, position: Int = 0){
        post ?: return
        BytedanceTracker.trackLbsEnter(post.id, BytedanceTracker.getSourceDesc(source), sourceName ?: getPostTypeName(post.type), position)
    }

    /**
     * Message clicks always use the description of source code 10.
     */
    @JvmStatic
    fun trackMsgClick(msg: PostMsgModel?){
        msg ?: return
        AliQtTracker.trackMpMessageClick(AliQtTracker.getSourceDesc(10), msg.id.toString(), msg.content, msg.type)
    }

    /**
     * Starts the message page. trackViewMsgEnd must later end the same page name.
     */
    @JvmStatic
    fun trackViewMsg(refererSource: Int?){
        AliQtTracker.onPageStart("message_page")
        AliQtTracker.trackMessagePage(if (refererSource != null) AliQtTracker.getSourceDesc(refererSource) else "")
    }

    @JvmStatic
    fun trackViewMsgEnd(){
        AliQtTracker.onPageEnd("message_page")
    }

    /**
     * Starts the circles page separately from trackCategoryPage, so the page is timed even when no
     * category is available. trackViewCategoryEnd closes it.
     */
    @JvmStatic
    fun trackViewCategoryStart(){
        AliQtTracker.onPageStart("circles_page")
    }

    /**
     * A null referer gives an empty referer description.
     */
    @JvmStatic
    fun trackCategoryPage(refererSource: Int?, category: TimelineCategoryModel?){
        category ?: return

        AliQtTracker.trackCategoryPage(
                refererSource ?.let{ AliQtTracker.getSourceDesc(refererSource) } ?: "",
                getPostTypeName(category.type),
                category.name
        )
    }

    @JvmStatic
    fun trackViewCategoryEnd(){
        AliQtTracker.onPageEnd("circles_page")
    }

    /**
     * The page name is chosen by the type argument, but the event is chosen by tag.type. Example:
     * type "ASK" starts post_detail_page even if tag is null, and trackViewTagEnd must get the
     * same type to end that page.
     */
    @JvmStatic
    @JvmOverloads
    fun trackViewTag(refererSource: Int?, tag: PostTagModel?, type: String? = null, totalCount: Int = 0){
        if (type == "ASK") {
            AliQtTracker.onPageStart("post_detail_page")
        } else {
            AliQtTracker.onPageStart("topic_page")
        }


        tag ?: return
        val refererStr = if (refererSource != null) AliQtTracker.getSourceDesc(refererSource) else ""

        // ASK tags are reported as a post-detail view, with totalCount in the last slot and the
        // expert name preferring the professor name over the nickname.
        if (tag.type == "ASK")  {
            AliQtTracker.trackPostDetailPage(
                    refererStr,
                    tag.id.toString(),
                    tag.name,
                    getPostTypeName("ASK"),
                    tag.poster?.professor?.name ?: tag.poster?.nickname ?: "",
                    getUserType(tag.poster),
                    tag.poster?.professor?.appellation ?: "",
                    "",
                    "",
                    "",
                    tag.category?.name ?: "",
                    totalCount
            )

        } else {
            AliQtTracker.trackTagPage(
                    refererStr,
                    getPostTypeName(tag.type),
                    tag.name
            )
        }
    }

    /**
     * Ends post_detail_page only for "ASK". Null or any other type ends topic_page.
     */
    @JvmStatic
    @JvmOverloads
    fun trackViewTagEnd(type: String? = null){
        if (type == "ASK") {
            AliQtTracker.onPageEnd("post_detail_page")
        } else {
            AliQtTracker.onPageEnd("topic_page")
        }

    }

    /**
     * Starts the discovery page and reports it with an empty referer when refererSource is null.
     * trackViewFindEnd closes it.
     */
    @JvmStatic
    fun trackViewFind(refererSource: Int?){
        AliQtTracker.onPageStart("discovery_page")
        AliQtTracker.trackDiscoveryPage(refererSource?.let { AliQtTracker.getSourceDesc(refererSource) } ?: "")
    }

    @JvmStatic
    fun trackViewFindEnd(){
        AliQtTracker.onPageEnd("discovery_page")
    }

    /**
     * The third field is always empty and the position is sent as text, default "0".
     */
    @JvmStatic
    @JvmOverloads
    fun trackAdExpose(type: String?, source: Int, sourceName: String?, contentType: String?, contentCode: String?, contentTitle: String?, position: Int = 0){
        AliQtTracker.trackAdExpose(AliQtTracker.getSourceDesc(source), getPostTypeName(type), "", sourceName, contentType, contentCode, contentTitle, position.toString())
    }

    /**
     * Same field layout as trackAdExpose, sent as a click.
     */
    @JvmStatic
    @JvmOverloads
    fun trackAdClick(type: String?, source: Int, sourceName: String?, contentType: String?, contentCode: String?, contentTitle: String?, position: Int = 0){
        AliQtTracker.trackAdClick(AliQtTracker.getSourceDesc(source), getPostTypeName(type), "", sourceName, contentType, contentCode, contentTitle, position.toString())
    }

    @JvmStatic
    fun trackTaskClick(source: Int, sourceName: String?){
        AliQtTracker.trackTaskClick(AliQtTracker.getSourceDesc(source), sourceName)
    }

    /**
     * Report posts need non-empty content. Most AliQt release fields are empty, and the user name
     * falls back to an empty string.
     */
    @JvmStatic
    fun trackPostReport(postId: String?, content: String?){
        if (content.isNullOrEmpty()) return
        val postType = getPostTypeName("REPORT")
        BytedanceTracker.trackPostSubmitClick(postType, postId, content, null)
        AliQtTracker.trackFspPostRelease("", App.userName ?: "", "", "", content, postType, "", "", "", "", "", "")
    }

    /**
     * Needs both content and a category. The topic-type field carries the post-type label only
     * when a tag is given.
     */
    @JvmStatic
    fun trackPostAllPeopleTake(postId: String?, content: String?, tag: PostTagModel?, category: TimelineCategoryModel?){
        if (content.isNullOrEmpty() || category == null) return
        val postType = getPostTypeName("12345")
        BytedanceTracker.trackPostSubmitClick(postType, postId, content, category.name)
        AliQtTracker.trackFspPostRelease("", App.userName ?: "", "", "", content, postType, "", "", if (tag != null) postType else "", tag?.name ?: "", category.name, "")
    }

    /**
     * The expert name prefers the tag poster's professor name over the nickname and is null when
     * the tag has no poster. The image flag is inverted, so hidden images report the "no" text.
     */
    @JvmStatic
    fun trackPostAskQuestion(postId: String?, content: String?, bonusPoints: Int, tag: PostTagModel?, imageHidden: Boolean){
        if (tag == null || content.isNullOrEmpty()) return
        val postType = getPostTypeName("ASK")
        val expertName = tag.poster?.let { it.professor?.name ?: it.nickname }
        BytedanceTracker.trackPostSubmitClick(postType, postId, content, null)
        AliQtTracker.trackPdpTopicAsk(tag.name, tag.category?.name, expertName, getUserType(tag.poster), "", bonusPoints, getYesOrNoStr(!imageHidden))
    }

    /**
     * Reports the release with the category item's name in the last field and empty strings
     * elsewhere.
     */
    @JvmStatic
    fun trackPostAskTag(title: String?, item: TagCategoryItem?){
        if (title.isNullOrEmpty() || item == null) return
        val postType = getPostTypeName("ASK")
        AliQtTracker.trackFspPostRelease("", App.userName ?: "", "", "", title, postType, "", "", "", "", "", item.name)
    }

    /**
     * Only posts with a recommendation item produce the SaaS play event.
     */
    @JvmStatic
    fun trackVideoStart(aiRecItem: AIRecItem?){
        aiRecItem ?: return
        BytedanceSaasTracker.trackCmsVideoPlay(aiRecItem.traceId, aiRecItem.sceneId, aiRecItem.itemId)
    }

    /**
     * Reports a finished play to BothTracker and AliQt in whole seconds, then the SaaS completion
     * event when a recommendation item is given.
     */
    @JvmStatic
    @JvmOverloads
    fun trackVideoPlayEnd(post: PostModel?, source: Int, info: VideoCompleteInfo, isAutoPlay: Boolean, aiRecItem: AIRecItem? = null){
        post ?: return
        val type = if (isAutoPlay) "自动播放" else "点击播放"
        // Millisecond positions round up to whole seconds. Example: 12500 ms gives 13 and 999 ms
        // gives 1.
        val duration = ceil(info.currentPosition / 1000.0).toLong()
        val totalDuration = ceil(info.totalDuration / 1000.0).toLong()
        // The rounded total is 0 only when the raw total duration is 0. This return also keeps the
        // later percentage from dividing by zero.
        if(0L == totalDuration) return
        BothTracker.trackPostVideoPlay(BothTracker.getSourceDesc(source), post.id.toString(), post.content, post.memberId.toString(), post.memberNickname)
        AliQtTracker.trackVideoPlay(AliQtTracker.getSourceDesc(source), "", "", post.id.toString(), post.content, post.poster.nickname, "视频", "", totalDuration, duration, getYesOrNoStr(info.isPlayAll), type)

        aiRecItem ?: return
        // play completion in percent of the total duration
        val playPercent = (info.maxPosition.toDouble() * 100 / info.totalDuration).roundToLong()
        BytedanceSaasTracker.trackCmsVideoOver(aiRecItem.traceId, aiRecItem.sceneId, aiRecItem.itemId, info.playDuration, playPercent)
    }

    /**
     * The first field joins belong and personalSignature with a single space.
     */
    @JvmStatic
    fun trackActiveJournalist(model: AuthorModel?){
        model ?: return
        BytedanceTracker.trackReporterClick(model.belong + " " + model.personalSignature, model.name, model.memberId.toString())
    }

    @JvmStatic
    fun trackDiscoverRecommendClick(moduleName: String) {
        BothTracker.trackCommunityHomeRecommendClick(moduleName)
    }

    /**
     * Only MOMENT and NEIGHBOR map to module names. Any other type sends nothing.
     */
    @JvmStatic
    fun trackDiscoverRecommendCategoryClick(type: String?) {
        type ?: return
        val moduleName = when (type) {
            "MOMENT" -> "推荐友圈"
            "NEIGHBOR" -> "热门社区"
            else -> null
        }
        moduleName ?: return
        BothTracker.trackCommunityHomeRecommendClick(moduleName)
    }

    /**
     * Items with a null or empty name send nothing.
     */
    @JvmStatic
    fun trackDiscoverRecommendPosterListClick(item: PosterListItem?) {
        item ?: return
        val moduleName = item.name
        if (moduleName.isNullOrEmpty()) { return }
        BothTracker.trackCommunityHomeRecommendClick(moduleName)
    }

    @JvmStatic
    fun trackDiscoverAdClick(item: IconEntranceModel?) {
        item ?: return
        BothTracker.trackCommunityHomeBannerClick(item.id.toString(), item.title, item.url)
    }

    @JvmStatic
    fun trackDiscoverAdExposed(item: IconEntranceModel?) {
        item ?: return
        BothTracker.trackCommunityHomeBannerShow(item.id.toString(), item.title, item.url)
    }

    /**
     * The screen count is sent as text under the description of source 21.
     */
    @JvmStatic
    fun trackDiscoverScreenExposed(screenCount: Int) {
        BothTracker.trackScreenShow(BothTracker.getSourceDesc(21), screenCount.toString())
    }

    /**
     * Starts timing the item under page key "21". trackDiscoverPageEnd must use the same item.
     */
    @JvmStatic
    fun trackDiscoverPageStart(pageExposeItem: PageExposeItem) {
        PageExpose.trackPageStart(pageExposeItem, "21")
    }

    @JvmStatic
    fun trackDiscoverPageEnd(pageExposeItem: PageExposeItem) {
        // The leave event gets the measured duration but empty content fields.
        PageExpose.trackPageEnd(pageExposeItem, "21") { durationMs, _ ->
            BothTracker.trackPageLeave(
                    BothTracker.getSourceDesc(21),
                    durationMs,
                    "",
                    ""
            )
        }
    }

    /**
     * The SaaS exposure is gated by the post's own isExposed flag, so it fires at most once per
     * PostModel instance. The unit-show is not gated and is sent each time page params are valid.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPostExpose(pageParams: PageTrackParams?, item: PostModel?, categoryModel: CategoryModel? = null){
        item ?: return
        if (!item.isExposed && item.aiRecItem != null) {
            val aiRecItem = item.aiRecItem!!
            // The flag is set before the tracker call, so a failing call will not be retried on
            // the next exposure.
            item.isExposed = true
            BytedanceSaasTracker.trackCmsClientShow(aiRecItem.traceId, aiRecItem.sceneId, aiRecItem.itemId)
        }
        // An unknown page source or missing page params suppresses only the unit-show. The SaaS exposure
        // above has already been handled by this point.
        if (pageParams == null || pageParams.source == PageTrackParams.UNKNOWN_PAGE) return
        BothTracker.trackUnitsShow(getChannelPageName(pageParams.source, categoryModel),
                getChannelPageType(categoryModel),
                item.id.toString(),
                item.content,
                NAME_POST,
                item.memberId.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun trackTagExpose(pageParams: PageTrackParams?, tag: PostTagModel?, categoryModel: CategoryModel? = null){
        // Unlike trackPostExpose, this method needs valid page params and a tag before anything is
        // sent.
        if (pageParams == null || pageParams.source == PageTrackParams.UNKNOWN_PAGE || tag == null) return
        BothTracker.trackUnitsShow(getChannelPageName(pageParams.source, categoryModel),
                getChannelPageType(categoryModel),
                tag.id.toString(),
                tag.name,
                NAME_OTHER)
    }

    /**
     * Sends the reading duration and percentage only for recommended items.
     */
    @JvmStatic
    fun trackRecommendPostDetailLeave(aiRecItem: AIRecItem?, readPercent: Long, readDurationMs: Long){
        aiRecItem ?: return
        BytedanceSaasTracker.trackCmsStayPage(aiRecItem.traceId, aiRecItem.sceneId, aiRecItem.itemId, readDurationMs, readPercent)
    }

    /**
     * All three inputs are required. The program's category id and name and the frequency name
     * fill the unit-show, with empty page type and content type.
     */
    @JvmStatic
    fun trackProgramPageExpose(pageParams: PageTrackParams?, program: ProgramInfo?, frequencyInfo: FrequencyInfo?) {
        pageParams?:return
        program?:return
        frequencyInfo?:return
        BothTracker.trackUnitsShow(
                BothTracker.getSourceDesc(pageParams.source),
                "",
                program.timelineCategoryId.toString(),
                program.timelineCategory?.name,
                "",
                null,
                frequencyInfo.name
        )
    }

    /**
     * pageParams must only be non-null. The page name is always KEY_AD, and the optional location
     * fills the last field.
     */
    @JvmStatic
    @JvmOverloads
    fun trackCommonAdExposed(pageParams: PageTrackParams?, ad: IconEntranceModel, location: String? = null) {
        pageParams?:return
        BothTracker.trackUnitsShow(
                KEY_AD,
                "",
                ad.id.toString(),
                ad.title,
                "",
                null,
                location
        )
    }

    /**
     * Reports the time spent on the previous program and frequency. A null frequency name becomes
     * an empty string.
     */
    @JvmStatic
    fun trackProgramPageRefresh(pageParams: PageTrackParams?, durationMs: Long, lastProgram: ProgramInfo?, lastFrequency: FrequencyInfo?) {
        pageParams ?: return
        lastProgram ?: return
        lastFrequency ?: return
        BothTracker.trackPageRefresh(
                BothTracker.getSourceDesc(pageParams.source),
                durationMs,
                lastProgram.timelineCategoryId.toString(),
                lastProgram.timelineCategory?.name,
                lastFrequency.name ?: ""
        )
    }

    /**
     * Maps a post type code to its display label. Null and unknown codes give an empty string,
     * which callers forward unchanged.
     */
    @JvmStatic
    @Suppress("SpellCheckingInspection")
    fun getPostTypeName(type: String?): String{
        return when(type){
            "MOMENT"    -> "友趣"
            "ACTIVITY"  -> "活动"
            "NEIGHBOR"  -> "友邻"
            "REPORT"    -> "找记者"
            "12345"     -> "全民拍"
            "ASK"       -> "问吧"
            "BROADCAST" -> "广播"
            "DEPUTY"    -> "帮办"
            "FIREWORKS" -> "烟火地图"
            "DISCOVER"  -> "发现"
            else        -> ""
        }
    }

    /**
     * Concatenates the source description and the category name with no separator; with no
     * category it is the description alone.
     */
    private fun getChannelPageName(source: Int, categoryModel: CategoryModel?): String {
        return BothTracker.getSourceDesc(source) + (categoryModel?.name ?: "")
    }

    /**
     * A null category counts as not configured.
     */
    private fun getChannelPageType(categoryModel: CategoryModel?): String {
        // redirect type 4 marks a configured category
        return if (categoryModel != null && 4 == categoryModel.redirectType) {
            NAME_CONFIG
        } else
            NAME_NOT_CONFIG
    }

    /**
     * Maps a poster type string to a user-type label. Null and unlisted values give the
     * ordinary-user label.
     */
    @JvmStatic
    private fun getUserType(type: String?): String{
        return when(type){
            "ASK"         -> "专家"
            "BROADCAST"   -> "主持人"
            "REPORT"      -> "记者"
            else          -> "普通用户"
        }
    }

    /**
     * Checked in order. Example: a poster with an author, type BROADCAST and a professor gets the
     * host label, while the same poster without an author gets the expert label.
     */
    @JvmStatic
    private fun getUserType(poster: PosterModel?): String{
        return when {
            poster?.author != null && poster.type == "BROADCAST" -> "主持人"
            poster?.author != null && poster.type == "REPORT" -> "记者"
            poster?.professor != null -> "专家"
            else -> "普通用户"
        }
    }

    /**
     * Share channels without a mapping, including unknown codes, give an empty string.
     */
    @JvmStatic
    private fun getShareType(type: Int): String{
        return when(type){
            ShareDialog.TYPE_WECHAT        -> "微信好友"
            ShareDialog.TYPE_WECHAT_MOMENTS-> "朋友圈"
            ShareDialog.TYPE_QQ            -> "QQ"
            ShareDialog.TYPE_SINA_WEIBO    -> "微博"
            ShareDialog.TYPE_CARD          -> "海报"
            else                           -> ""
        }
    }

    private fun getYesOrNoStr(isYes: Boolean): String{
        return if (isYes) "是" else "否"
    }
}
