/*
 * Turns home-page, channel, news, advertisement, hot-search, activity and recommended-video
 * interactions into calls on several tracker helpers (BothTracker, AliQtTracker, BytedanceTracker,
 * BytedanceSaasTracker, ZmyTracker, PageExpose). Each public entry point starts with guard checks.
 * Most of them drop the event when required arguments are null or when the page source equals
 * PageTrackParams.UNKNOWN_PAGE. After the guards, one user action is usually reported to more than
 * one tracker with the same id and title. Private helpers derive the shared labels: the channel
 * page name and type, the news display style, the recommendation source and the article type code.
 * News exposure state is kept on the NewsModel itself through isExposed, which both exposure
 * methods read and write.
 */
package com.garlevel.fs_plus.index.util

import com.garlevel.fs_plus.common.data.entity.AIRecItem
import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.util.track.BothTracker
import com.garlevel.fs_plus.common.util.track.BytedanceSaasTracker
import com.garlevel.fs_plus.common.util.track.BytedanceTracker
import com.garlevel.fs_plus.common.util.track.PageExpose
import com.garlevel.fs_plus.common.util.track.PageExposeItem
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.util.track.ZmyTracker
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.index.data.AIRecType
import com.garlevel.fs_plus.index.data.DislikeType
import com.garlevel.fs_plus.index.data.entity.ActivityInfo
import com.garlevel.fs_plus.index.data.entity.HotSearchItem
import com.garlevel.fs_plus.index.data.entity.IServiceItem
import com.garlevel.fs_plus.index.data.entity.ServiceTypeItem
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.IconEntranceModel
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.model.ServersItemModel
import com.garlevel.fs_plus.utils.PocUtil
import kotlin.jvm.JvmStatic

object IndexEventTracker {
    // 事件名
    private const val NAME_PAGE = "页面"
    /**
     * getChannelPageType picks one of these two labels from the category's redirectType.
     */
    private const val NAME_NOT_CONFIG = "非配置化"
    private const val NAME_CONFIG = "配置化"
    /**
     * Prefix for a synthetic ad id. trackAdItemEnter builds it when an ad category has id 0.
     */
    private const val NAME_AD_SLOT = "广告位"
    private const val NAME_AD = "广告"
    private const val NAME_NEWS = "稿件"
    private const val NAME_TOPIC = "专题"
    private const val NAME_INFO = "资讯"
    private const val NAME_ARTICLE_WITH_IMAGE = "图文"
    private const val NAME_VIDEO = "视频"
    private const val NAME_SERVICE = "服务"
    private const val NAME_FLOAT = "浮窗"
    private const val NAME_FLOAT_MARK = "浮标"
    private const val NAME_OTHER = "其他"
    private const val NAME_RECOMMEND = "推荐"
    /**
     * The button label is used when the feedback entry is tapped (trackNewsMoreClick). The option
     * label is used when a dislike reason is chosen (trackNewsDislikeClick).
     */
    private const val NAME_FEEDBACK_OPTION = "内容反馈选项"
    private const val NAME_FEEDBACK_BTN = "内容反馈按钮"


    @JvmStatic
    fun trackHomeServiceTabShow() {
        // The service tab passes the same label as both arguments.
        BothTracker.trackHomepageChannelPageShow(NAME_SERVICE, NAME_SERVICE)
    }

    @JvmStatic
    fun trackServiceTypeClick(serviceItem: IServiceItem?) {
        // The type check also smart-casts serviceItem, so type.name is readable. Other
        // IServiceItem kinds, or a null or empty type name, send nothing.
        if (serviceItem is ServiceTypeItem && !serviceItem.type.name.isNullOrEmpty()) {
            BothTracker.trackServiceTypeTab(serviceItem.type.name)
        }
    }

    @JvmStatic
    fun trackServiceClick(item: ServersItemModel?) {
        if (item == null) return
        // Only the item's name is reported. The id is not sent.
        BothTracker.trackServiceClick(item.name)
    }

    @JvmStatic
    fun trackChannelAdExpose(pageParams: PageTrackParams?, category: CategoryModel?, item: IconEntranceModel?, position: Int = 0) {
        // An unknown page source suppresses all reporting for the page, as do missing item, category or
        // page params.
        if (item == null || category == null || pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source) {
            return
        }
        // A page source of 19 marks the banner event with the recommend label. Every other source
        // passes an empty string.
        val fromPage = if (19 == pageParams.source) NAME_RECOMMEND else ""
        // Positions are zero-based in the caller and one-based in the report. Position 0 is sent
        // as "1".
        AliQtTracker.trackAdExpose(
            AliQtTracker.getSourceDesc(pageParams.source), category.name, "",
            NAME_FLOAT_MARK, "", item.id.toString(), item.title, (position + 1).toString()
        )
        // The same floating-mark item is reported three times: once to AliQtTracker and twice to
        // BytedanceTracker (banner show, then ad-space exposure). Each call uses the item id as a
        // string.
        BytedanceTracker.trackHomepageBannerShow(
            item.id.toString(), item.title, item.url,
            category.name, fromPage
        )
        BytedanceTracker.trackAdSpaceExposure(
            NAME_FLOAT, NAME_FLOAT, item.id.toString(), item.title
        )
    }

    @JvmStatic
    fun trackChannelAdClick(pageParams: PageTrackParams?, category: CategoryModel?, item: IconEntranceModel?, position: Int = 0) {
        // Mirrors trackChannelAdExpose with the same guards, labels and 1-based position, but
        // calls the click variants of the three tracker methods.
        if (item == null || category == null || pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source) {
            return
        }
        val fromPage = if (19 == pageParams.source) NAME_RECOMMEND else ""
        AliQtTracker.trackAdClick(
            AliQtTracker.getSourceDesc(pageParams.source), category.name, "",
            NAME_FLOAT_MARK, "", item.id.toString(), item.title, (position + 1).toString()
        )
        BytedanceTracker.trackHomepageBannerClick(
            item.id.toString(), item.title, item.url,
            category.name, fromPage
        )
        BytedanceTracker.trackAdSpaceClick(
            NAME_FLOAT, NAME_FLOAT, item.id.toString(), item.title
        )
    }

    @JvmStatic
    fun trackServiceAdExpose(item: IconEntranceModel?) {
        if (item == null) return
        // Service-page ads go only to BytedanceTracker. They use the service label as both the
        // category name and the from-page value, and they need no page params.
        BytedanceTracker.trackHomepageBannerShow(
            item.id.toString(), item.title, item.url,
            NAME_SERVICE, NAME_SERVICE
        )
    }

    @JvmStatic
    fun trackServiceAdClick(item: IconEntranceModel?) {
        if (item == null) {
            return
        }
        BytedanceTracker.trackHomepageBannerClick(
            item.id.toString(), item.title, item.url,
            NAME_SERVICE, NAME_SERVICE
        )
    }

    @JvmStatic
    fun trackNewsItemExpose(pageParams: PageTrackParams?, newsItem: NewsModel?, categoryModel: CategoryModel? = null, position: Int = 0) {
        // The isExposed check makes exposure fire once per NewsModel instance. If
        // trackRecommendNewsExpose has already marked a recommended item, this method returns
        // early for it too.
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || newsItem == null || newsItem.isExposed) {
            return
        }
        // The flag is set before any tracker call, so a later call on the same instance does
        // nothing, even if one of these calls throws.
        newsItem.isExposed = true
        // Items flagged isNotFoshanPlusNews are identified by dataId, others by the numeric id.
        // Every news method in this object uses the same choice, so show, click, like and share
        // events carry matching ids.
        val id = if (newsItem.isNotFoshanPlusNews) newsItem.dataId else newsItem.id.toString()
        BothTracker.trackUnitsShow(
            getChannelPageName(pageParams, categoryModel),
            getChannelPageType(categoryModel),
            id,
            newsItem.shorttitle,
            NAME_NEWS,
            null,
            null,
            getNewsControlType(newsItem, categoryModel),
            getNewsRecommendType(newsItem)
        )
        val airecItem = newsItem.airecResultItem
        val newsPubExt = newsItem.newsPubExt
        // A missing newsPubExt or keywords value is sent as an empty string rather than null.
        val keywords = newsPubExt?.keywords.orEmpty()
        // Author and editor are joined with a comma by string template, whether or not either is
        // empty.
        val information = "${newsItem.author},${newsItem.editor}"
        AliQtTracker.trackInfoExpose(
            AliQtTracker.getSourceDesc(pageParams.source),
            categoryModel?.name ?: "",
            "",
            "",
            id,
            newsItem.title,
            getArticleType(newsItem),
            "",
            "",
            keywords,
            (position + 1).toString(),
            information,
            "",
            "",
            "",
            airecItem
        )
        // 上报推荐曝光
        if (AIRecType.isFromVolcengine(airecItem)) {
            BytedanceSaasTracker.trackCmsClientShow(
                airecItem.traceId, airecItem.sceneId, airecItem.itemId
            )
        }
    }

    @JvmStatic
    fun trackGoNewsDetail(pageParams: PageTrackParams?, newsItem: NewsModel?, categoryModel: CategoryModel? = null) {
        // Click reporting has no isExposed-style flag, so every call is reported.
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || newsItem == null) return
        val id = if (newsItem.isNotFoshanPlusNews) newsItem.dataId else newsItem.id.toString()
        BothTracker.trackUnitsClick(
            getChannelPageName(pageParams, categoryModel),
            getChannelPageType(categoryModel),
            id,
            newsItem.shorttitle,
            NAME_NEWS,
            null,
            null,
            getNewsControlType(newsItem, categoryModel),
            getNewsRecommendType(newsItem)
        )
    }

    @JvmStatic
    fun trackNewsDetailOpen(model: NewsModel?) {
        if (model == null) return
        val id = if (model.isNotFoshanPlusNews) model.dataId else "${model.id}"
        // Opening a detail page only notifies ZmyTracker and needs no page params.
        ZmyTracker.openArticle(id)
    }

    @JvmStatic
    fun trackNewsShare(pageParams: PageTrackParams?, model: NewsModel?, shareType: Int) {
        if (model == null) return
        // A card-type share returns before any report. Every other share type is passed to
        // ZmyTracker unchanged.
        if (ShareDialog.TYPE_CARD == shareType) {
            // 卡片分享不上报
            return
        }
        val id = if (model.isNotFoshanPlusNews) model.dataId else "${model.id}"
        ZmyTracker.shareArticle(id, shareType)
    }

    @JvmStatic
    fun trackNewsLike(pageParams: PageTrackParams?, model: NewsModel?) {
        // Nothing is reported when model.isSupported() is true, when the model is null, or when
        // pageParams is null.
        if (model == null || model.isSupported() || pageParams == null) return
        val id = if (model.isNotFoshanPlusNews) model.dataId else "${model.id}"
        val fromColumn = AliQtTracker.getSourceDesc(pageParams.source)
        // Falls back to the face title, or an empty string, only when both author and editor are
        // null or empty. Otherwise it sends "author,editor", even if one side is empty.
        val information = if (model.author.isNullOrEmpty() && model.editor.isNullOrEmpty())
            model.face?.title
                .let { if (it.isNullOrEmpty()) "" else it }
        else "${model.author},${model.editor}"
        // Content type is 3 when containVideo() is true and 5 otherwise. The article label follows
        // the same test.
        val contentType = if (model.containVideo()) 3 else 5
        val articleType = if (model.containVideo()) NAME_VIDEO else NAME_ARTICLE_WITH_IMAGE
        val keywords = model.newsPubExt?.keywords.orEmpty()
        // Keywords are split by PocUtil.getKeyWords. The result can be null, and then null tags go
        // to BytedanceTracker.
        val tags = PocUtil.getKeyWords(keywords)?.toList()
        AliQtTracker.trackThumbUpClick(
            fromColumn,
            information,
            id,
            model.title.let { if (it.isNullOrEmpty()) "" else it },
            contentType,
            NAME_INFO,
            articleType
        )
        BytedanceTracker.trackContentLike(
            model.shorttitle, id, PocUtil.getClassify(model, false),
            tags, null, model.publishtime, model.source, model.author,
            model.editor
        )
        // The like goes to three trackers in order: AliQtTracker, BytedanceTracker, then
        // ZmyTracker, all with the same id.
        ZmyTracker.likeArticle(id)
    }

    @JvmStatic
    fun trackNewsCommentClick(pageParams: PageTrackParams?, model: NewsModel?) {
        if (model == null || pageParams == null) return
        val id = if (model.isNotFoshanPlusNews) model.dataId else "${model.id}"
        val keywords = model.newsPubExt?.keywords.orEmpty()
        val tags = PocUtil.getKeyWords(keywords)?.toList()
        // Tapping the comment entry reports to BytedanceTracker and ZmyTracker. The AliQtTracker
        // comment event is sent only by trackNewsCommentSuccess.
        BytedanceTracker.trackContentComment(
            model.shorttitle, id, PocUtil.getClassify(model, false),
            tags, null, model.publishtime, model.source, model.author,
            model.editor
        )
        ZmyTracker.commentArticle(id)
    }

    @JvmStatic
    fun trackNewsCommentSuccess(pageParams: PageTrackParams?, model: NewsModel?) {
        if (model == null || pageParams == null) return
        val id = if (model.isNotFoshanPlusNews) model.dataId else "${model.id}"
        val fromColumn = AliQtTracker.getSourceDesc(pageParams.source)
        // Uses the same information fallback and content-type rules as trackNewsLike, so like and
        // comment events describe an article the same way.
        val information = if (model.author.isNullOrEmpty() && model.editor.isNullOrEmpty())
            model.face?.title
                .let { if (it.isNullOrEmpty()) "" else it }
        else "${model.author},${model.editor}"
        val contentType = if (model.containVideo()) 3 else 5
        val articleType = if (model.containVideo()) NAME_VIDEO else NAME_ARTICLE_WITH_IMAGE
        AliQtTracker.trackCommentClick(
            fromColumn,
            information,
            id,
            model.title.let { if (it.isNullOrEmpty()) "" else it },
            contentType,
            NAME_INFO,
            articleType
        )
    }

    @JvmStatic
    fun trackRecommendNewsExpose(newsItem: NewsModel?) {
        // Shares the isExposed flag with trackNewsItemExpose. An item already exposed by either
        // method is skipped.
        if (newsItem == null || newsItem.isExposed) return
        val airecItem = newsItem.airecResultItem
        if (AIRecType.isFromVolcengine(airecItem)) {
            // The flag is set only for items that pass isFromVolcengine. Other items stay unmarked
            // and can still be exposed by trackNewsItemExpose later.
            newsItem.isExposed = true
            BytedanceSaasTracker.trackCmsClientShow(
                airecItem.traceId,
                airecItem.sceneId,
                airecItem.itemId
            )
        }
    }

    @JvmStatic
    fun trackGoRecommendNewsDetail(newsItem: NewsModel?) {
        if (newsItem == null) return
        val airecItem = newsItem.airecResultItem
        if (AIRecType.isFromVolcengine(airecItem)) {
            // Recommended detail entry is reported only for items that pass isFromVolcengine, with
            // no once-only flag.
            BytedanceSaasTracker.trackCmsGoDetail(
                airecItem.traceId,
                airecItem.sceneId,
                airecItem.itemId
            )
        }
    }

    @JvmStatic
    fun trackNewsDetailPageLeave(
        pageParams: PageTrackParams?,
        newsModel: NewsModel?,
        aiRecItem: AIRecItem?,
        readPercent: Long,
        readDurationMs: Long
    ) {
        // 上报推荐页面离开
        if (aiRecItem != null && AIRecType.isFromVolcengine(aiRecItem)) {
            // The two reports are independent. The stay event needs only a qualifying aiRecItem.
            // The page-leave event needs newsModel and pageParams, so either, both or neither may
            // be sent.
            BytedanceSaasTracker.trackCmsStayPage(
                aiRecItem.traceId,
                aiRecItem.sceneId,
                aiRecItem.itemId,
                readDurationMs,
                readPercent
            )
        }
        if (newsModel != null && pageParams != null) {
            // 上报打点
            BothTracker.trackPageLeave(
                BothTracker.getSourceDesc(pageParams.source), readDurationMs,
                if (newsModel.isNotFoshanPlusNews) newsModel.dataId else newsModel.id.toString(),
                newsModel.shorttitle
            )
        }
    }

    @JvmStatic
    fun trackRecommendVideoStart(
        newsModel: NewsModel?,
        firstVideo: NewsModel?,
        isStartFromOut: Boolean
    ) {
        // 只有火山推荐
        if (newsModel == null || !AIRecType.isFromVolcengine(newsModel.airecResultItem)) return
        // The orientation test below reads listvideo[0], so an empty list must return here first.
        if (newsModel.listvideo.isEmpty() || firstVideo == null) return
        val airecItem = newsModel.airecResultItem
        // Both the current item and the first video must pass isFromVolcengine. The first video's
        // itemId goes into the auto and draw events.
        if (!AIRecType.isFromVolcengine(firstVideo.airecResultItem)) return
        // When playback starts from outside, only the current item's play event is sent, without
        // the first video's id.
        if (isStartFromOut) {
            // 从外部进入时，只上报当前播放内容
            BytedanceSaasTracker.trackCmsVideoPlay(
                airecItem.traceId, airecItem.sceneId, airecItem.itemId
            )
        } else {
            // Landscape video (width greater than height, e.g. 1920x1080) takes the auto variant.
            // Portrait or square video (e.g. 1080x1920 or 1080x1080) takes the draw variant.
            if (newsModel.listvideo[0].width > newsModel.listvideo[0].height) {
                BytedanceSaasTracker.trackCmsVideoPlayAuto(
                    airecItem.traceId, airecItem.sceneId,
                    airecItem.itemId, firstVideo.airecResultItem.itemId
                )
            } else {
                BytedanceSaasTracker.trackCmsVideoPlayDraw(
                    airecItem.traceId, airecItem.sceneId,
                    airecItem.itemId, firstVideo.airecResultItem.itemId
                )
            }
        }
    }

    @JvmStatic
    fun trackRecommendVideoEnd(
        newsModel: NewsModel?,
        info: VideoCompleteInfo,
        firstVideo: NewsModel?,
        isStartFromOut: Boolean
    ) {
        // 只有火山推荐
        if (newsModel == null || !AIRecType.isFromVolcengine(newsModel.airecResultItem)) return
        if (newsModel.listvideo.isEmpty()) return
        if (firstVideo == null || !AIRecType.isFromVolcengine(firstVideo.airecResultItem)) return
        val airecItem = newsModel.airecResultItem
        // Progress is a whole percentage. A full play or any loop counts as 100. Otherwise it is
        // maxPosition over totalDuration, rounded. For example, 45000 over 120000 gives 37.5,
        // which rounds to 38.
        val progress = if (info.isPlayAll || info.loopCount > 0) {
            100L
        } else {
            Math.round(info.maxPosition.toDouble() * 100 / info.totalDuration)
        }
        if (isStartFromOut) {
            // 从外部进入时，只上报当前播放内容
            BytedanceSaasTracker.trackCmsVideoOver(
                airecItem.traceId,
                airecItem.sceneId,
                airecItem.itemId,
                info.playDuration,
                progress
            )
        } else {
            // Uses the same orientation split as trackRecommendVideoStart, so start and end events
            // for one session use the same variant.
            if (newsModel.listvideo[0].width > newsModel.listvideo[0].height) {
                BytedanceSaasTracker.trackCmsVideoOverAuto(
                    airecItem.traceId, airecItem.sceneId,
                    airecItem.itemId, firstVideo.airecResultItem.itemId, info.playDuration, progress
                )
            } else {
                BytedanceSaasTracker.trackCmsVideoOverDraw(
                    airecItem.traceId, airecItem.sceneId,
                    airecItem.itemId, firstVideo.airecResultItem.itemId, info.playDuration, progress
                )
            }

        }
    }

    // 频道页屏数曝光
    @JvmStatic
    fun trackChannelScreenExpose(pageParams: PageTrackParams?, categoryModel: CategoryModel?, screenCount: Int) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || categoryModel == null) {
            return
        }
        // The screen count is sent as text under the same page name the unit events use.
        BothTracker.trackScreenShow(getChannelPageName(pageParams, categoryModel), "$screenCount")
    }

    @JvmStatic
    fun trackChannelPageStart(exposeItem: PageExposeItem, pageParams: PageTrackParams?) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source) {
            return
        }
        // Pairs with trackChannelPageEnd. Both pass the source as a string key to PageExpose along
        // with the same exposeItem.
        PageExpose.trackPageStart(exposeItem, "${pageParams.source}")
    }

    @JvmStatic
    fun trackChannelPageEnd(exposeItem: PageExposeItem, pageParams: PageTrackParams?, categoryModel: CategoryModel?) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || categoryModel == null) {
            return
        }
        // The leave event is sent from the callback, so whether it fires, and with what duration,
        // depends on PageExpose.trackPageEnd. The callback's second argument is ignored.
        PageExpose.trackPageEnd(exposeItem, "${pageParams.source}") { duration, _ ->
            BothTracker.trackPageLeave(
                getChannelPageName(pageParams, categoryModel),
                duration, "", ""
            )
        }
    }

    @JvmStatic
    fun trackNewsChannelShow(pageParams: PageTrackParams?, categoryModel: CategoryModel?) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || categoryModel == null) {
            return
        }
        // The channel itself is reported as a unit, using the category id and name with the page
        // label.
        BothTracker.trackUnitsShow(
            getChannelPageName(pageParams, categoryModel),
            getChannelPageType(categoryModel),
            "${categoryModel.id}",
            categoryModel.name,
            NAME_PAGE
        )
    }

    @JvmStatic
    fun trackHotSearchExpose(pageParams: PageTrackParams?, item: HotSearchItem?, categoryModel: CategoryModel?) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || item == null) {
            return
        }
        // A null category is allowed here. The page name is then only the source description, and
        // the page type falls back to not-configured.
        BothTracker.trackUnitsShow(
            getChannelPageName(pageParams, categoryModel),
            getChannelPageType(categoryModel),
            item.id,
            item.name,
            NAME_OTHER
        )
    }

    @JvmStatic
    fun trackHotSearchEnter(pageParams: PageTrackParams?, item: HotSearchItem?, categoryModel: CategoryModel?) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || item == null) {
            return
        }
        BothTracker.trackUnitsClick(
            getChannelPageName(pageParams, categoryModel),
            getChannelPageType(categoryModel),
            item.id,
            item.name,
            NAME_OTHER
        )
    }

    @JvmStatic
    fun trackActivityItemExpose(pageParams: PageTrackParams?, item: ActivityInfo?, categoryModel: CategoryModel?) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || item == null) {
            return
        }
        // Activity items are reported with the "other" label, like hot-search items, and their
        // numeric id becomes a string.
        BothTracker.trackUnitsShow(
            getChannelPageName(pageParams, categoryModel),
            getChannelPageType(categoryModel),
            "${item.id}",
            item.title,
            NAME_OTHER
        )
    }

    @JvmStatic
    fun trackActivityItemEnter(pageParams: PageTrackParams?, item: ActivityInfo?, categoryModel: CategoryModel?) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || item == null) {
            return
        }
        BothTracker.trackUnitsClick(
            getChannelPageName(pageParams, categoryModel),
            getChannelPageType(categoryModel),
            "${item.id}",
            item.title,
            NAME_OTHER
        )
    }

    @JvmStatic
    fun trackAdItemExpose(pageParams: PageTrackParams?, item: IconEntranceModel?, categoryModel: CategoryModel?) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || item == null) {
            return
        }
        // Icon ads use the ad label. The page category may be null, as in the activity and
        // hot-search methods.
        BothTracker.trackUnitsShow(
            getChannelPageName(pageParams, categoryModel),
            getChannelPageType(categoryModel),
            "${item.id}",
            item.title,
            NAME_AD
        )
    }

    @JvmStatic
    fun trackAdItemEnter(pageParams: PageTrackParams?, item: IconEntranceModel?, categoryModel: CategoryModel?) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || item == null) {
            return
        }
        BothTracker.trackUnitsClick(
            getChannelPageName(pageParams, categoryModel),
            getChannelPageType(categoryModel),
            "${item.id}",
            item.title,
            NAME_AD
        )
    }

    @JvmStatic
    fun trackAdItemEnter(pageParams: PageTrackParams?, ad: CategoryModel?,
                         pageCategory: CategoryModel?, location: String? = null, position: Int = 0) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || ad == null) return
        // A category ad with id 0 gets a position-based id. For example, id 0 at position 2
        // becomes the ad-slot label followed by "3". A non-zero id is used as is.
        val adId = if (ad.id == 0) "$NAME_AD_SLOT${position + 1}" else "${ad.id}"
        BothTracker.trackUnitsClick(
            getChannelPageName(pageParams, pageCategory),
            getChannelPageType(pageCategory),
            adId,
            ad.name,
            NAME_AD, null, location
        )
    }

    @JvmStatic
    fun trackNewsMoreClick(pageParams: PageTrackParams?, item: NewsModel?, category: CategoryModel? = null) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || item == null) return
        val id = if (item.isNotFoshanPlusNews) item.dataId else item.id.toString()
        // The feedback-button click reuses the news id, display style and recommendation type, so
        // it lines up with the item's show and click events.
        BothTracker.trackUnitsClick(
            getChannelPageName(pageParams, category),
            getChannelPageType(category),
            id,
            item.shorttitle,
            NAME_FEEDBACK_BTN,
            null,
            null,
            getNewsControlType(item, category),
            getNewsRecommendType(item)
        )
    }

    @JvmStatic
    fun trackNewsDislikeClick(pageParams: PageTrackParams?, item: NewsModel?,
                              dislikeType: DislikeType, category: CategoryModel? = null) {
        if (pageParams == null || PageTrackParams.UNKNOWN_PAGE == pageParams.source || item == null) return
        val id = if (item.isNotFoshanPlusNews) item.dataId else item.id.toString()
        // The dislike reason label from getDislikeName is passed as the extra final argument.
        BothTracker.trackUnitsClick(
            getChannelPageName(pageParams, category),
            getChannelPageType(category),
            id,
            item.shorttitle,
            NAME_FEEDBACK_OPTION,
            null,
            null,
            getNewsControlType(item, category),
            getNewsRecommendType(item),
            getDislikeName(dislikeType)
        )

        val airecItem = item.airecResultItem
        // AliQtTracker receives the raw DislikeType and recommendation item rather than the text
        // label.
        AliQtTracker.trackDislikeClick(
            id,
            getArticleType(item),
            airecItem,
            dislikeType,
            item.author
        )
    }

    private fun getChannelPageName(pageParams: PageTrackParams, categoryModel: CategoryModel?): String {
        // The source description and category name are joined with no separator. A null category
        // contributes an empty string.
        return "${BothTracker.getSourceDesc(pageParams.source)}${categoryModel?.name ?: ""}"
    }

    private fun getChannelPageType(categoryModel: CategoryModel?): String {
        // Only redirectType 4 counts as configured. A null category or any other value gives the
        // not-configured label.
        return if (categoryModel != null && 4 == categoryModel.redirectType) {
            NAME_CONFIG
        } else {
            NAME_NOT_CONFIG
        }
    }

    private fun getNewsControlType(item: NewsModel, categoryModel: CategoryModel?): String {
        // A category with redirectType 5 overrides the item's own style. Otherwise the when
        // branches are checked top to bottom, so the first match wins.
        return if (categoryModel != null && categoryModel.redirectType == 5) {
            "双列"
        } else {
            val newsPubExt = item.newsPubExt
            when {
                newsPubExt?.showstyle == 2 -> "图文大图"
                newsPubExt?.showstyle == 3 -> "图文三图"
                newsPubExt?.showstyle == 5 -> "视频大图"
                // A non-empty video list is tested before the no-image rule. An item with
                // showstyle 8 and videos is therefore labelled as small-image video.
                item.listvideo.isNullOrEmpty().not() -> "视频小图"
                // A null newsPubExt reaches this branch, because its faceimgpath is read as null,
                // which counts as empty.
                newsPubExt?.showstyle == 8 ||
                        newsPubExt?.faceimgpath.isNullOrEmpty() -> "图文无图"

                else -> "图文小图"
            }
        }
    }

    private fun getNewsRecommendType(item: NewsModel): String {
        // Volcengine recommendation is checked before the "AIREC" source type. A null
        // recommendation item falls through to the non-smart label.
        return if (AIRecType.isFromVolcengine(item.airecResultItem)) {
            "火山推荐"
        } else if ("AIREC" == item.airecResultItem?.sourceType) {
            "AIrec推荐"
        } else {
            "非智能推荐"
        }
    }

    private fun getArticleType(item: NewsModel): Int {
        val newsPubExt = item.newsPubExt
        // Returns 3 for showstyle 5. Returns 5 when a cover image path exists and newsPubExt.type
        // is not 8. Returns 2 otherwise, including when newsPubExt is null.
        val type = if (newsPubExt?.showstyle == 5) {
            3
        } else if (newsPubExt?.faceimgpath.isNullOrEmpty().not() && newsPubExt?.type != 8) {
            5
        } else {
            2
        }
        return type
    }

    private fun getDislikeName(type: DislikeType): String {
        // The when is exhaustive over DislikeType, so a new enum value will not compile until it
        // gets a label here.
        return when (type) {
            DislikeType.ITEM -> "对此内容不感兴趣"
            DislikeType.AUTHOR -> "不推荐该作者"
            DislikeType.OTHER -> "其他"
        }
    }
}
