/*
 * Turns each timeline operation into one call on the lazily built ITimelineApi and maps the reply
 * through one rule: ret equal to 1 is success, and anything else, including a null ret, becomes a
 * ServerException carrying the server msg. List calls replace a null data list with an empty one,
 * while most single-object calls also treat missing data as an error. Write calls such as likes,
 * subscriptions and handling steps emit true typed as Any. The two upload methods run MediaStore
 * conversion, then an STS token request, then OssStore uploads, so both stores must be supplied
 * before they are used.
 */
package com.garlevel.fs_plus.moment.data

import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.data.entity.PageResult
import com.garlevel.fs_plus.common.util.MediaStore
import com.garlevel.fs_plus.common.util.OssStore
import com.garlevel.fs_plus.model.AddPostResultModel
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.model.PoiDetailModel
import com.garlevel.fs_plus.model.PostCommentModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.TimeCategoryOptionModel
import com.garlevel.fs_plus.model.TimelineAdvertisementModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.data.entity.AddPostItem
import com.garlevel.fs_plus.moment.data.entity.AddTagItem
import com.garlevel.fs_plus.moment.data.entity.AdvertisementItem
import com.garlevel.fs_plus.moment.data.entity.ApplyDeleteItem
import com.garlevel.fs_plus.moment.data.entity.AppointJournalistItem
import com.garlevel.fs_plus.moment.data.entity.CheckInResult
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo
import com.garlevel.fs_plus.moment.data.entity.JournalistProcessResult
import com.garlevel.fs_plus.moment.data.entity.NewsItem
import com.garlevel.fs_plus.moment.data.entity.PostTagInfo
import com.garlevel.fs_plus.moment.data.entity.PrizeInfo
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo
import com.garlevel.fs_plus.moment.data.entity.StsTokenResult
import com.garlevel.fs_plus.moment.data.entity.TagCategoryItem
import com.garlevel.fs_plus.moment.data.entity.TimelineCategoryResult
import com.garlevel.fs_plus.moment.data.entity.TimelineDiscoverRequest
import com.garlevel.fs_plus.moment.data.entity.TimelineDiscoveryItem
import com.garlevel.fs_plus.moment.data.entity.UpdatePostItem
import com.garlevel.mvparch.data.remote.exception.ClientException
import com.garlevel.mvparch.data.remote.exception.ServerException

import io.reactivex.Observable

/**
 * mediaStore and ossStore default to null, so a model built without them still serves every
 * network call. Only uploadFile and uploadFileItems read them, and each returns a ClientException
 * error when one is absent.
 */
class TimelineModel(
    private val mediaStore: MediaStore? = null,
    private val ossStore: OssStore? = null,
    apiInitializer: () -> ITimelineApi
) : ITimelineModel {

    companion object {
        private const val TAG = "TimelineModel"
        private const val DEBUG = false
    }

    /**
     * apiInitializer runs on the first call that touches timelineApi, not at construction.
     * LazyThreadSafetyMode.NONE adds no locking, so two threads reaching that first access
     * together may each run the factory; later accesses reuse the stored instance.
     */
    private val timelineApi by lazy(LazyThreadSafetyMode.NONE, apiInitializer)

    override fun getDiscoverAdvertisement(): Observable<TimelineAdvertisementModel> {
        // The number 7 is sent as given, with a null first argument. The reply only counts when
        // ret is 1 and advertisement is present, so a success without an advertisement still
        // reaches the subscriber as an error.
        return timelineApi.getCategoryAdvertisement(null, 7).map { response ->
            if ((1 == response.ret) && (response.advertisement != null)) {
                response.advertisement
            } else {
                // A missing ret is reported as code 0. Every error branch in this class uses the
                // same convention, so code 0 in a ServerException means the server sent no ret.
                throw ServerException(response.ret ?: 0, response.msg)
            }
        }
    }

    override fun getDiscoverData(
        lastFireworkId: Int?,
        lastRadioPostId: Int?,
        otherSize: Int,
        page: Int,
        pageSize: Int
    ): Observable<PageResult<TimelineDiscoveryItem>> {
        // Both cursor ids, otherSize and the paging values travel in one TimelineDiscoverRequest
        // body. Unlike most list calls here the result is a PageResult, and a null data list is an
        // error rather than an empty page.
        return timelineApi.getTimelineMainPage(
            TimelineDiscoverRequest(lastFireworkId, lastRadioPostId, otherSize, page, pageSize)
        ).map { response ->
            if ((1 == response.ret) && (response.data != null)) {
                PageResult(response.data, response.pageData)
            } else {
                throw ServerException(response.ret ?: 0, response.msg)
            }
        }
    }

    /**
     * 发现记者列表 顶部轮播图
     * 优先取 advertisement 的 dataTopSmallBanner，为空时回退到 advertisements 中 TOP_TWO 位置的广告
     */
    override fun getJournalistMainTopAdvertisementList(): Observable<List<AdvertisementItem>> {
        return timelineApi
            .getCategoryAdvertisement(null, 2)
            .map { advResponse ->
                if ((1 == advResponse.ret)) {
                    // Each banner is copied field by field into an AdvertisementItem. When
                    // advertisement or its dataTopSmallBanner is null, the safe calls leave adList
                    // null instead of throwing.
                    val adList = advResponse.advertisement?.dataTopSmallBanner?.map {
                        AdvertisementItem(
                            it.id, it.title, it.imgPath, it.position, it.url
                        )
                    }
                    // Null and empty are treated alike. Example: dataTopSmallBanner = [] gives an
                    // empty adList, so the TOP_TWO entries of advertisements are returned; if
                    // advertisements is also null the result is an empty list, not an error.
                    if (adList.isNullOrEmpty()) {
                        // The fallback returns the elements of advertisements unchanged, so that
                        // list already holds AdvertisementItem values. position must equal TOP_TWO
                        // exactly, case included, for an entry to be kept.
                        advResponse.advertisements?.filter {
                            "TOP_TWO" == it.position
                        } ?: emptyList<AdvertisementItem>()
                    } else {
                        adList
                    }
                } else {
                    // Only a ret other than 1 fails here; a successful reply with no banners of
                    // either kind still emits a list.
                    throw ServerException(advResponse.ret ?: 0, advResponse.msg)
                }
            }
    }

    /**
     * 获取热门记者 列表
     */
    override fun getHotJournalistList(): Observable<List<AuthorModel>> {
        return timelineApi
            .getAuthorHotList()
            .map { listResponse ->
                if ((1 == listResponse.ret)) {
                    // A successful reply without data becomes an empty list, so callers see no
                    // error when the server has no hot authors.
                    listResponse.data ?: emptyList<AuthorModel>()
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 获取所有 记者找料 列表
     */
    override fun getFindJournalistPosts(
        token: String?,
        order: String?,
        location: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {

        // These four progress states are joined with commas before sending, giving
        // PROCESSING,RESOLVED,NOTHANDLE,REPORTED. Adding or removing a state here changes which
        // reports this list includes.
        val progresses = listOf(
            "PROCESSING",
            "RESOLVED",
            "NOTHANDLE",
            "REPORTED",
        )

        // Arguments are positional, so their order must match getTimelinePosts. Here the type is
        // REPORT, 2 sits in the slot where other methods pass a category id, and the keyword and
        // tag slots are null. excludeIds [4, 9] is sent as 4,9, and an empty list as null.
        return timelineApi
            .getTimelinePosts(
                token,
                "REPORT",
                order,
                null,
                2,
                null,
                location,
                progresses.joinToString(","),
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    // pageData is passed on as received, while a null data list becomes empty, so
                    // paging info survives even when no posts come back.
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 获取指定记者已呈报的 记者找料 列表
     */
    override fun getTagJournalistPosts(
        token: String?,
        handlePoster: PosterModel,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {
        // The fourth slot carries handlePoster.memberId and the progress slot a fixed REPORTED, so
        // only reports of that handler in that state are requested. The third slot, which
        // getMyTakePosts fills with a poster id, stays null.
        return timelineApi
            .getTimelinePosterPost(
                token,
                "REPORT",
                null,
                handlePoster.memberId,
                "REPORTED",
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * Observable.just evaluates PostHandleProcessType.getAllJournalistProcessTypes() as soon as
     * this method is called, not on subscription, and then emits that single list.
     */
    override fun getAllJournalistProcessTypes(): Observable<List<String>> =
        Observable.just(PostHandleProcessType.getAllJournalistProcessTypes())

    /**
     * 获取指定记者 记者找料 列表，按处理进度筛选
     */
    override fun getPosterFindJournalistPosts(
        token: String?,
        handleProgress: String,
        handlePoster: PosterModel,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {
        // When handleProgress is the all-progress type, the progress filter is sent as null so no
        // progress narrowing applies. Any other value, for example RESOLVED, is passed through
        // unchanged.
        val progress = if (PostHandleProcessType.isAllProgressType(handleProgress)) null else handleProgress
        return timelineApi
            .getTimelinePosterPost(
                token,
                "REPORT",
                null,
                handlePoster.memberId,
                progress,
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 获取我的 记者找料 列表
     */
    override fun getMyFindJournalistPosts(
        token: String,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {
        // Both poster-id slots and the progress slot are null, so the request narrows only by the
        // REPORT type and the token, which is non-null in this method.
        return timelineApi
            .getTimelinePosterPost(
                token,
                "REPORT",
                null,
                null,
                null,
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 获取所有 记者找料 请他专栏
     */
    override fun getFindJournalistCategoryOptions(): Observable<TimeCategoryOptionModel> {
        // Category 2 is fixed here, the same id sent as categoryIds for REPORT posts in
        // addFindJournalist and in the two journalist handling methods.
        return timelineApi
            .getTimelineCategoryColumnOptions(2)
            .map { response ->
                if ((1 == response.ret) && (response.data != null)) {
                    response.data
                } else {
                    throw ServerException(response.ret ?: 0, response.msg)
                }
            }
    }

    /**
     * 获取记者进度
     */
    override fun getTimelineProgress(postId: Int): Observable<JournalistProcessResult> {
        // Missing data on success is an error, so subscribers get either one
        // JournalistProcessResult or onError, never an empty value.
        return timelineApi
            .getTimelineProgress(postId)
            .map { progressResponse ->
                if ((1 == progressResponse.ret) && (progressResponse.data != null)) {
                    progressResponse.data
                } else {
                    throw ServerException(progressResponse.ret ?: 0, progressResponse.msg)
                }
            }
    }

    /**
     * 获取记者 稿件
     */
    override fun getTimelineNews(newsId: String): Observable<NewsItem> {
        return timelineApi
            .getTimelineNews(newsId)
            .map { res ->
                if ((1 == res.ret) && (res.data != null)) {
                    // The news is looked up by its string id; a reply with ret 1 but no data still
                    // fails with code 1.
                    res.data
                } else {
                    throw ServerException(res.ret ?: 0, res.msg)
                }
            }
    }

    /**
     * 获取可指派的记者列表
     */
    override fun getAppointJournalist(
        page: Int,
        pageSize: Int,
        keywords: String?
    ): Observable<ListResult<AuthorModel>> {
        // Named arguments fix the order to name; keywords may be null and is passed through as
        // given, so a null keyword lists every assignable author page by page.
        return timelineApi.getAuthors(
            keywords = keywords,
            order = "name",
            page = page,
            pageSize = pageSize
        ).map { listResponse ->
            if ((1 == listResponse.ret)) {
                ListResult(listResponse.data ?: emptyList<AuthorModel>(), listResponse.pageData)
            } else {
                throw ServerException(listResponse.ret ?: 0, listResponse.msg)
            }
        }
    }


    /**
     * 提交记者投稿
     */
    override fun addFindJournalist(
        token: String,
        mediaItems: List<FileItem>,
        content: String,
        journalist: AuthorModel?,
        contact: String?,
        contactPerson: String?,
        isAnonymous: Boolean,
        poiDetail: PoiDetailModel?
    ): Observable<AddPostResultModel> {
        // A report with no chosen journalist is sent with handleMemberId 0. open is always true,
        // and the user's anonymity choice travels in anonymous.
        return timelineApi.postTimelinePost(
            accessToken = token,
            body = AddPostItem(
                locationId = poiDetail?.id,
                address = poiDetail?.address,
                location = getLocationOrDefault(poiDetail?.latLngStr),
                area = poiDetail?.district,
                anonymous = isAnonymous,
                contact = contact,
                contactPerson = contactPerson,
                content = content,
                title = poiDetail?.name,
                handleMemberId = journalist?.memberId?.toInt() ?: 0,
                handleProgress = "SUBMITED",
                type = "REPORT",
                categoryIds = listOf(2),
                files = mediaItems,
                open = true
            )
        ).map { respData ->
            if ((1 == respData.ret)) {
                // A missing result object on success is replaced by a default AddPostResultModel,
                // so this map does not emit null.
                respData.data ?: AddPostResultModel()
            } else {
                throw ServerException(respData.ret ?: 0, respData.msg)
            }
        }
    }

    /**
     * 记者处理投稿 处理请提交
     */
    override fun journalistHandleSubmit(
        token: String,
        post: PostModel,
        open: Boolean,
        content: String,
        follow: Boolean
    ): Observable<Any> = timelineApi.timelinePostHandle(
        accessToken = token,
        body = UpdatePostItem(
            post.id,
            handleMemberId = post.handlePoster.memberId,
            handleContent = content,
            handleProgress = if (follow) "PROCESSING" else "NOTHANDLE",
            type = "REPORT",
            categoryIds = listOf(2),
            open = open
        )
    ).map { respData ->
        if (1 == respData.ret) {
            // follow picks PROCESSING, otherwise NOTHANDLE. handleMemberId is copied from
            // post.handlePoster rather than taken as a parameter, and the reply is reduced to
            // true.
            true
        } else {
            throw ServerException(respData.ret ?: 0, respData.msg)
        }
    }

    /**
     * 记者处理投稿 处理请提交
     */
    override fun journalistHandleProcessing(
        token: String,
        post: PostModel,
        open: Boolean,
        content: String,
        report: Boolean,
        newsItem: NewsItem?
    ): Observable<Any> = timelineApi.timelinePostHandle(
        accessToken = token,
        body = UpdatePostItem(
            post.id,
            handleMemberId = post.handlePoster.memberId,
            handleContent = content,
            handleProgress = if (report) "REPORTED" else "RESOLVED",
            newsId = newsItem?.newsId,
            type = "REPORT",
            categoryIds = listOf(2),
            open = open
        )
    ).map { respData ->
        if (1 == respData.ret) {
            // report picks REPORTED, otherwise RESOLVED. newsId is null when no newsItem is given,
            // so a post can be resolved without a linked news item.
            true
        } else {
            throw ServerException(respData.ret ?: 0, respData.msg)
        }
    }

    /**
     * No access token is passed. content is null, so only the assigned poster and the "APPOINT"
     * state are sent.
     */
    override fun chiefHandleAppoint(token: String, post: PostModel, author: AuthorModel): Observable<Any> =
        timelineApi.timelinePostAppointAuthor(
            appointAuthorItem = AppointJournalistItem(
                postId = post.id,
                content = null,
                handleMemberId = author.memberId,
                handleProgress = "APPOINT",
                type = "REPORT"
            )
        ).map { respData ->
            if (1 == respData.ret) {
                true
            } else {
                throw ServerException(respData.ret ?: 0, respData.msg)
            }
        }

    /**
     * 我要提问 问题标签（专家）
     */
    override fun getTimelineMemberAskTagCategories(
        token: String
    ): Observable<List<TagCategoryItem>> = timelineApi.getTimelineMemberAskTagCategories(token).map { respData ->
        if (1 == respData.ret) {
            // An empty list stands in for missing data, so a successful reply never reaches the
            // caller as an error for that reason.
            respData.data ?: emptyList<TagCategoryItem>()
        } else {
            throw ServerException(respData.ret ?: 0, respData.msg)
        }
    }

    /**
     * 获取会员剩余积分
     */
    override fun getMemberSurplusPoints(
        token: String
    ): Observable<Int> = timelineApi.getMemberSurplusPoints(token).map { respData ->
        if (1 == respData.ret) {
            // A missing memberSurplusPoints becomes 0, so callers cannot tell an absent balance
            // from a zero balance.
            respData.memberSurplusPoints ?: 0
        } else {
            throw ServerException(respData.ret ?: 0, respData.msg)
        }
    }

    /**
     * 我要提问 添加专家投稿
     */
    override fun addAskExpert(
        token: String,
        mediaItems: List<FileItem>,
        content: String,
        bonusPoints: Int,
        tag: PostTagModel,
        imageHidden: Boolean,
        isAnonymous: Boolean
    ): Observable<AddPostResultModel> = timelineApi.postTimelinePost(
        accessToken = token,
        body = AddPostItem(
            location = getLocationOrDefault(null),
            anonymous = isAnonymous,
            content = content,
            handleMemberId = tag.poster.memberId.toInt(),
            handleProgress = "SUBMITED",
            type = "ASK",
            categoryIds = listOf(tag.categoryId),
            tagIds = listOf(tag.id),
            files = mediaItems,
            bonusPoints = bonusPoints,
            open = true,
            isAskHidePic = if (imageHidden) 1 else 0
        )
    ).map { respData ->
        if ((1 == respData.ret)) {
            // The question goes to the tag's poster, whose memberId is narrowed with toInt;
            // category and tag both come from the same tag. Location is always 0,0 because null is
            // passed to getLocationOrDefault, and imageHidden is encoded as 1 or 0 in
            // isAskHidePic.
            respData.data ?: AddPostResultModel()
        } else {
            throw ServerException(respData.ret ?: 0, respData.msg)
        }
    }

    /**
     * 回复提问
     */
    override fun expertReplyPost(
        token: String,
        post: PostModel,
        mediaItems: List<FileItem>,
        content: String,
        imageHidden: Boolean
    ): Observable<Any> = timelineApi.timelinePostHandle(
        accessToken = token,
        body = UpdatePostItem(
            post.id,
            handleMemberId = post.handleMemberId,
            handleContent = content,
            handleProgress = "REPLIED",
            type = "ASK",
            categoryIds = post.categories?.map { it.id } ?: listOf(3),
            handleFiles = mediaItems,
            open = true,
            isAnswerHidePic = if (imageHidden) 1 else 0
        )
    ).map { respData ->
        if (1 == respData.ret) {
            // Categories are copied from the post; only when post.categories is null does the list
            // default to [3], so a non-null empty list is sent empty. Reply media go in
            // handleFiles, and imageHidden becomes isAnswerHidePic 1 or 0.
            true
        } else {
            throw ServerException(respData.ret ?: 0, respData.msg)
        }
    }

    /**
     * 添加稿件标签
     */
    override fun addAskTag(
        token: String,
        title: String,
        content: String,
        tagCategory: TagCategoryItem,
        backgroundImgUrl: String
    ): Observable<Any> = timelineApi.timelinePostTag(
        accessToken = token,
        body = AddTagItem(
            background = backgroundImgUrl,
            categoryId = tagCategory.id ?: 0,
            description = content,
            name = title,
            sno = 1,
            type = "ASK"
        )
    ).map { respData ->
        if (1 == respData.ret) {
            // A tag category without an id is sent with categoryId 0. sno is fixed at 1 and type
            // at ASK, and the reply is reduced to true.
            true
        } else {
            throw ServerException(respData.ret ?: 0, respData.msg)
        }
    }

    /**
     * 获取所有人参与的投稿
     */
    override fun getAllPeopleTakeCategoryPosts(
        token: String?,
        category: TimelineCategoryModel?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {
        // The type is 12345 with category?.id in the category slot; a null category sends null
        // there, leaving only the type filter.
        return timelineApi
            .getTimelinePosts(
                token,
                "12345",
                null,
                null,
                category?.id,
                null,
                null,
                null,
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 我要参与的投稿
     */
    override fun getMyTakePosts(
        token: String?,
        poster: PosterModel,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {
        // poster.memberId goes in the third slot, not the handle-member slot used by the
        // journalist lists, while the fourth and progress slots stay null.
        return timelineApi
            .getTimelinePosterPost(
                token,
                "12345",
                poster.memberId,
                null,
                null,
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    override fun getAllPeopleTakeCategories(token: String?): Observable<List<TimelineCategoryModel>> {
        // 4 goes in the third slot and the last three arguments are null, so no page or pageSize
        // is sent and the whole list comes back in one reply.
        return timelineApi
            .getTimelineCategories(
                token,
                "12345",
                4,
                null,
                null,
                null
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    listResponse.data ?: emptyList<TimelineCategoryModel>()
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 选择标签（下钻分类标签） 根据一级分类获取此类二级分类
     */
    override fun getChooseTags(
        token: String?,
        category: TimelineCategoryModel?,
        keywords: String?,
        defaultCategoryType: String,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostTagModel>> {
        // When category is null, the id comes from PostType.getCategoryId(defaultCategoryType), so
        // a null category still sends an id derived from the type. Results are requested in
        // hotCount order.
        return timelineApi
            .getTimelineTags(
                token,
                type = defaultCategoryType,
                categoryId = category?.id ?: PostType.getCategoryId(defaultCategoryType),
                order = "hotCount",
                keywords = keywords,
                page = page,
                pageSize = pageSize,
                excludeIds = excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostTagModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 获取话题最新
     */
    override fun getTimelineTag(
        token: String?,
        tagId: Int
    ): Observable<PostTagInfo> {
        return timelineApi
            .getTimelineTag(token, tagId)
            .map { listResponse ->
                if ((1 == listResponse.ret)) {
                    // Both data and category must be present. A reply with ret 1 but either part
                    // missing still throws, carrying code 1 and the server msg.
                    if ((null != listResponse.data) && (null != listResponse.category)) {
                        PostTagInfo(listResponse.data, listResponse.category)
                    } else {
                        throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                    }
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 一级分类 订阅或取消
     */
    override fun timelineCategorySubscribe(
        token: String,
        category: TimelineCategoryModel,
        isSubscribe: Boolean
    ): Observable<Any> = timelineApi.timelineCategorySubscribe(
        token,
        categoryId = category.id,
        isSubscribe
    ).map { listResponse ->
        if ((1 == listResponse.ret)) {
            // isSubscribe follows the named categoryId as a positional argument, so one call
            // serves both subscribe and unsubscribe; success maps to true.
            true
        } else {
            throw ServerException(listResponse.ret ?: 0, listResponse.msg)
        }
    }

    /**
     * 话题标签 订阅或取消
     */
    override fun timelineTagSubscribe(
        token: String,
        tag: PostTagModel,
        isSubscribe: Boolean
    ): Observable<Any> = timelineApi.timelineTagSubscribe(
        token,
        tagId = tag.id,
        isSubscribe
    ).map { listResponse ->
        if ((1 == listResponse.ret)) {
            // Mirrors timelineCategorySubscribe, with the tag's id in place of the category's.
            true
        } else {
            throw ServerException(listResponse.ret ?: 0, listResponse.msg)
        }
    }

    /**
     * 添加全民参与的投稿
     */
    override fun addAllPeopleTake(
        token: String,
        mediaItems: List<FileItem>,
        content: String,
        subCategory: TimelineCategoryModel,
        tag: PostTagModel?,
        contact: String?,
        contactPerson: String?,
        isAnonymous: Boolean,
        poiDetail: PoiDetailModel?
    ): Observable<AddPostResultModel> {
        // Built like the report body in addFindJournalist but with type 12345, the sub-category id
        // as the only category, and no handling fields. tagIds is null, not an empty list, when no
        // tag is chosen.
        return timelineApi.postTimelinePost(
            accessToken = token,
            body = AddPostItem(
                locationId = poiDetail?.id,
                address = poiDetail?.address,
                location = getLocationOrDefault(poiDetail?.latLngStr),
                area = poiDetail?.district,
                anonymous = isAnonymous,
                contact = contact,
                contactPerson = contactPerson,
                content = content,
                title = poiDetail?.name,
                type = "12345",
                categoryIds = listOf(subCategory.id),
                tagIds = if (null != tag) listOf(tag.id) else null,
                files = mediaItems,
                open = true
            )
        ).map { respData ->
            if ((1 == respData.ret)) {
                respData.data ?: AddPostResultModel()
            } else {
                throw ServerException(respData.ret ?: 0, respData.msg)
            }
        }
    }

    /**
     * 添加全民参与的投稿话题
     */
    override fun addChooseTag(
        token: String,
        title: String,
        category: TimelineCategoryModel?,
        defaultCategoryType: String
    ): Observable<PostTagModel> {

        // A given category's id wins; without one the id is derived from defaultCategoryType
        // through PostType.getCategoryId.
        val categoryId: Int = category?.id ?: PostType.getCategoryId(defaultCategoryType)
        // If category is null the run block is skipped and defaultCategoryType is used. Example:
        // category null and defaultCategoryType T give categoryId PostType.getCategoryId(T) and
        // type T, so id and type come from the same source.
        val metadataType = category?.run { type } ?: defaultCategoryType

        return timelineApi
            .timelinePostTag(
                accessToken = token, AddTagItem(
                    categoryId = categoryId,
                    name = title,
                    sno = 1,
                    type = metadataType
                )
            ).map { listResponse ->
                if ((1 == listResponse.ret) && (null != listResponse.data)) {
                    // Unlike the write calls that emit true, this one needs the created tag in
                    // data and fails when it is absent, so the caller gets a usable PostTagModel.
                    listResponse.data
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 获取电台 频道列表
     */
    override fun getFrequencyList(): Observable<List<FrequencyInfo>> =
        timelineApi.getBroadcastFrequencies()
            .map { listResponse ->
                if ((1 == listResponse.ret) && (null != listResponse.data)) {
                    // A null data list is an error here, while the program and radio post lists
                    // substitute an empty list.
                    listResponse.data
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }

    /**
     * 获取电台 频道详情
     */
    override fun getFrequencyDetail(fmId: Long): Observable<FrequencyInfo> {
        // Detail for one frequency, selected by fmId; a success without data is an error.
        return timelineApi.getBroadcastFrequencyDetail(fmId).map { response ->
            if ((1 == response.ret) && (null != response.data)) {
                response.data
            } else {
                throw ServerException(response.ret ?: 0, response.msg)
            }
        }
    }

    /**
     * 获取电台 节目列表
     */
    override fun getProgramList(
        fmId: Long,
        page: Int,
        pageSize: Int
    ): Observable<ListResult<ProgramInfo>> {
        // fmId picks the frequency and page and pageSize the slice; pageData is passed through so
        // callers can keep paging.
        return timelineApi.getBroadcastProgramsShow(
            fmId = fmId,
            page = page,
            pageSize = pageSize
        ).map { listResponse ->
            if ((1 == listResponse.ret)) {
                ListResult(listResponse.data ?: emptyList<ProgramInfo>(), listResponse.pageData)
            } else {
                throw ServerException(listResponse.ret ?: 0, listResponse.msg)
            }
        }
    }

    /**
     * 获取电台 投稿列表
     */
    override fun getRadioPosts(
        categoryId: Int,
        page: Int,
        pageSize: Int,
        lastId: Int?
    ): Observable<ListResult<PostModel>> {
        // lastId is forwarded next to page and pageSize and may be null; a null data list becomes
        // empty.
        return timelineApi
            .getBroadcastTimelinePosts(
                categoryId,
                page,
                pageSize,
                lastId
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }

    }

    /**
     * 添加电台投稿
     */
    override fun addRadioPost(
        token: String,
        mediaItems: List<FileItem>,
        content: String,
        subCategory: TimelineCategoryModel,
        tag: PostTagModel?,
        poiDetail: PoiDetailModel?
    ): Observable<AddPostResultModel> {
        // Radio posts are never anonymous here and carry no contact fields. type is BROADCAST, and
        // tagIds is null when tag is null.
        return timelineApi
            .postTimelinePost(
                accessToken = token,
                body = AddPostItem(
                    locationId = poiDetail?.id,
                    address = poiDetail?.address,
                    location = getLocationOrDefault(poiDetail?.latLngStr),
                    area = poiDetail?.district,
                    anonymous = false,
                    content = content,
                    title = poiDetail?.name,
                    type = "BROADCAST",
                    categoryIds = listOf(subCategory.id),
                    tagIds = if (null != tag) listOf(tag.id) else null,
                    files = mediaItems,
                    open = true
                )
            ).map { respData ->
                if ((1 == respData.ret)) {
                    respData.data ?: AddPostResultModel()
                } else {
                    throw ServerException(respData.ret ?: 0, respData.msg)
                }
            }
    }

    /**
     * 获取电台 签到信息
     */
    override fun checkInProgram(programInfo: ProgramInfo): Observable<CheckInResult> {
        // Only the program's id is sent; a success without data is an error, so subscribers always
        // get a CheckInResult or onError.
        return timelineApi
            .broadcastProgramCheckIn(programInfo.id)
            .map { dataResponse ->
                if (1 == dataResponse.ret && null != dataResponse.data) {
                    dataResponse.data
                } else {
                    throw ServerException(dataResponse.ret ?: 0, dataResponse.msg)
                }
            }
    }

    /**
     * 获取二级分类
     */
    override fun getSecondCategories(
        token: String?,
        type: String,
        page: Int,
        pageSize: Int
    ): Observable<ListResult<TimelineCategoryModel>> {
        // type is caller-supplied; the third and fourth slots stay null while page and pageSize
        // fill the last two, unlike the unpaged call in getAllPeopleTakeCategories.
        return timelineApi
            .getTimelineCategories(
                token,
                type,
                null,
                null,
                page,
                pageSize
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(
                        listResponse.data ?: emptyList<TimelineCategoryModel>(), listResponse.pageData
                    )
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }

    }

    /**
     * 获取话题
     */
    override fun getTimelineTags(
        token: String?,
        category: TimelineCategoryModel?,
        type: String?,
        order: String?,
        keywords: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostTagModel>> {
        // Every filter is optional and passed through as given. Unlike getChooseTags, a null
        // category sends a null categoryId instead of a type-derived default.
        return timelineApi
            .getTimelineTags(
                token,
                type = type,
                categoryId = category?.id,
                order = order,
                keywords = keywords,
                page = page,
                pageSize = pageSize,
                excludeIds = excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostTagModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 搜索列表
     */
    override fun searchTimelinePoster(
        token: String?,
        keywords: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PosterModel>> {
        // Only keywords and paging narrow the poster search; order, category, type and newsMediaId
        // are all sent as null.
        return timelineApi
            .getTimelinePosters(
                token,
                order = null,
                keywords = keywords,
                categoryId = null,
                page = page,
                pageSize = pageSize,
                excludeIds = excludeIds.joinToStr,
                type = null,
                newsMediaId = null,
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PosterModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 搜索列表
     */
    override fun searchTimelinePost(
        token: String?,
        keywords: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {
        // keywords fills the fourth slot and every other filter, type included, is null, so only
        // keywords, paging and exclusions shape the result.
        return timelineApi
            .getTimelinePosts(
                token,
                null,
                null,
                keywords,
                null,
                null,
                null,
                null,
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }

    }

    /**
     * 搜索投稿详情
     */
    override fun getTimelinePost(
        token: String?,
        postId: Int
    ): Observable<PostModel> {
        // The post arrives in the response's post field, not data; a missing post is an error.
        return timelineApi
            .getTimelinePostDetail(token, postId)
            .map { dataResponse ->
                if ((1 == dataResponse.ret) && (null != dataResponse.post)) {
                    dataResponse.post
                } else {
                    throw ServerException(dataResponse.ret ?: 0, dataResponse.msg)
                }
            }
    }

    /**
     * 搜索投稿详情评论列表
     */
    override fun getTimelinePostComments(
        token: String?,
        postId: Int,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostCommentModel>> = timelineApi
        .getTimelinePostComments(
            token,
            postId,
            0,
            order,
            page,
            pageSize,
            excludeIds.joinToStr
        ).map { listResponse ->
            if ((1 == listResponse.ret)) {
                // This call sends 0 in the slot where getTimelineChildrenComments sends
                // comment.id; the two otherwise differ only in where postId comes from.
                ListResult(
                    listResponse.data ?: emptyList<PostCommentModel>(), listResponse.pageData
                )
            } else {
                throw ServerException(listResponse.ret ?: 0, listResponse.msg)
            }
        }

    override fun getTimelinePostComment(
        token: String?,
        id: Int
    ): Observable<PostCommentModel> = timelineApi
        .getTimelinePostComment(
            token,
            id
        ).map { dataResponse ->
            if ((1 == dataResponse.ret) && (null != dataResponse.data)) {
                // Fetches one comment by id; absent data is an error rather than a null value.
                dataResponse.data
            } else {
                throw ServerException(dataResponse.ret ?: 0, dataResponse.msg)
            }
        }

    override fun getTimelineChildrenComments(
        token: String?,
        comment: PostCommentModel,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostCommentModel>> = timelineApi
        .getTimelinePostComments(
            token,
            comment.postId,
            comment.id,
            order,
            page,
            pageSize,
            excludeIds.joinToStr
        ).map { listResponse ->
            if ((1 == listResponse.ret)) {
                // Both the post id and the parent id come from comment, so the caller passes no
                // separate postId; order, paging and exclusions work as in
                // getTimelinePostComments.
                ListResult(
                    listResponse.data ?: emptyList<PostCommentModel>(), listResponse.pageData
                )
            } else {
                throw ServerException(listResponse.ret ?: 0, listResponse.msg)
            }
        }

    override fun getCheckInIsDownloadVideo(token: String, postId: Int): Observable<Boolean> =
        timelineApi.getCheckInIsDownloadVideo(token, postId)
            .map { booleanResponse ->
                if (1 == booleanResponse.ret) {
                    // A null data field on success reads as false.
                    booleanResponse.data ?: false
                } else {
                    throw ServerException(booleanResponse.ret ?: 0, booleanResponse.msg)
                }
            }

    /**
     * The fixed string download_video is the third argument; the reply is reduced to true.
     */
    override fun getCheckInDownloadSubScore(token: String, postId: Int): Observable<Any> =
        timelineApi.getCheckInDownloadSubScore(token, postId, "download_video")
            .map { response ->
                if (1 == response.ret) {
                    true
                } else {
                    throw ServerException(response.ret ?: 0, response.msg)
                }
            }

    override fun getTimelineCategory(
        token: String?,
        categoryId: Int
    ): Observable<TimelineCategoryResult> = timelineApi
        .getTimelineCategory(token, categoryId)
        .map { dataResponse ->
            if ((1 == dataResponse.ret) && (null != dataResponse.data)) {
                // The whole response is emitted rather than its data, so callers keep its other
                // fields, yet data must still be non-null for success.
                dataResponse
            } else {
                throw ServerException(dataResponse.ret ?: 0, dataResponse.msg)
            }
        }

    /**
     * 稿件点赞或取消
     */
    override fun timelinePostLove(
        token: String,
        postId: Int,
        isLove: Boolean
    ): Observable<Any> {
        return timelineApi
            .timelinePostLove(token, postId, isLove)
            .map { baseResponse ->
                if ((1 == baseResponse.ret)) {
                    // isLove true and false go through the same call, and success emits true
                    // either way.
                    true
                } else {
                    throw ServerException(baseResponse.ret ?: 0, baseResponse.msg)
                }
            }

    }

    /**
     * 评论点赞或取消
     */
    override fun timelinePostCommentLove(
        token: String,
        postId: Int,
        commentId: Int,
        isLove: Boolean
    ): Observable<Any> {
        return timelineApi
            .timelinePostCommentLove(token, postId, commentId, isLove)
            .map { baseResponse ->
                if ((1 == baseResponse.ret)) {
                    // Same shape as timelinePostLove, with the comment id added after postId.
                    true
                } else {
                    throw ServerException(baseResponse.ret ?: 0, baseResponse.msg)
                }
            }

    }

    /**
     * 稿件 评论
     */
    override fun timelinePostComment(
        token: String,
        postId: Int,
        parentId: Int,
        toMemberId: Long,
        content: String,
        imgUrl: String?
    ): Observable<Any> {
        // A toMemberId of 0 is sent as null, so a comment with no addressee omits it; any other
        // id, for example 42, is sent unchanged. imgUrl may be null for a text-only comment.
        return timelineApi
            .timelinePostComment(
                token,
                postId,
                parentId,
                if (0L == toMemberId) null else toMemberId,
                content,
                imgUrl
            ).map { baseResponse ->
                if ((1 == baseResponse.ret)) {
                    true
                } else {
                    throw ServerException(baseResponse.ret ?: 0, baseResponse.msg)
                }
            }
    }

    /**
     * 订阅或取消 投稿者
     */
    override fun timelinePosterSubscribe(
        token: String,
        posterId: Long,
        isSubscribe: Boolean
    ): Observable<Any> {
        return timelineApi
            .timelinePosterSubscribe(token, posterId, isSubscribe)
            .map { baseResponse ->
                if (1 == baseResponse.ret) {
                    // One call serves subscribe and unsubscribe, selected by isSubscribe.
                    true
                } else {
                    throw ServerException(baseResponse.ret ?: 0, baseResponse.msg)
                }
            }

    }

    /**
     * 申请删帖
     */
    override fun applyDeletePost(
        token: String,
        postId: Int,
        reason: String?
    ): Observable<Any> = timelineApi.timelineApplyDeletePost(
        accessToken = token,
        body = ApplyDeleteItem(postId, reason)
    ).map { response ->
        if (1 == response.ret) {
            // reason may be null and is wrapped with postId in ApplyDeleteItem; the reply is
            // reduced to true.
            true
        } else {
            throw ServerException(response.ret ?: 0, response.msg)
        }
    }

    /**
     * 根据二级分类获取投稿列表
     */
    override fun getCategoryPosts(
        token: String?,
        category: TimelineCategoryModel,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {
        // The category supplies both the type and the id, so the request is narrowed to that
        // category's own type.
        return timelineApi
            .getTimelinePosts(
                token,
                category.type,
                order,
                null,
                category.id,
                null,
                null,
                null,
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 根据话题获取话题下的投稿
     */
    override fun getTagPosts(
        token: String?,
        tag: PostTagModel,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {
        // A tag without a type is queried as MOMENT. tag.id goes in the tag slot while the
        // category slot stays null.
        return timelineApi
            .getTimelinePosts(
                token,
                tag.type ?: "MOMENT",
                order,
                null,
                null,
                tag.id,
                null,
                null,
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 系统信息
     */
    override fun getSysMessages(
        token: String,
        type: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostMsgModel>> = timelineApi
        .getTimelineMessages(
            token,
            type,
            null,
            page,
            pageSize,
            excludeIds.joinToStr
        ).map { listResponse ->
            if ((1 == listResponse.ret)) {
                // type may be null, and the third argument of getTimelineMessages is always null
                // in this method.
                ListResult(listResponse.data ?: emptyList<PostMsgModel>(), listResponse.pageData)
            } else {
                throw ServerException(listResponse.ret ?: 0, listResponse.msg)
            }
        }

    /**
     * 转换图片/视频 + OSS文件上传
     */
    override fun uploadFile(
        token: String,
        fileItem: FileItem?,
        prefix: String
    ): Observable<String> {
        // A null item or empty path short-circuits to an empty string before the store checks, so
        // a call with no file does not need the stores.
        if (null == fileItem || fileItem.filePath.isEmpty()) {
            return Observable.just("")
        }
        if (null == mediaStore) {
            // The store checks return an error Observable instead of throwing, so the failure
            // reaches the subscriber's onError like any network error.
            return Observable.error(ClientException("should set media store first"))
        }
        if (null == ossStore) {
            return Observable.error(ClientException("should set oss store first"))
        }
        // fromCallable defers convertImage until subscription, so nothing runs if the result is
        // never subscribed; its return value is discarded by the next flatMap.
        return Observable.fromCallable {
            mediaStore.convertImage(fileItem)    // 转换图片，填充信息到FileItem
        }.flatMap {
            timelineApi.getStsToken(token, 2)  // 获取授权后，才可上传文件到OSS
        }.map { stsToken: StsTokenResult ->
            if (1 == stsToken.ret) {
                // Only ret 1 lets the token reach the upload step; otherwise no upload is
                // attempted.
                stsToken
            } else {
                throw ServerException(stsToken.ret ?: 0, stsToken.msg)
            }
        }.flatMap { stsToken: StsTokenResult ->
            val request = ossStore.getRequest(stsToken)
            // isCompressed is read after convertImage has run. Example: a compressed item is
            // uploaded with suffix _compress, an uncompressed one with null.
            val suffix = if (fileItem.isCompressed) "_compress" else null
            // syncUploadFile runs inside flatMap on the thread the chain is subscribed on, and its
            // result is wrapped with Observable.just.
            val filePathInOss = ossStore.syncUploadFile(request, fileItem.filePath, prefix, suffix)
            // A null remote path becomes an empty string, the same value emitted when there was no
            // file.
            Observable.just(filePathInOss ?: "")
        }
    }

    /**
     * 批量转换图片/视频 + OSS文件上传
     * 此方法中的mediaItems的filePath会被修改成上传到服务器上的文件路径
     */
    override fun uploadFileItems(
        token: String,
        mediaItems: List<FileItem>,
        prefix: String
    ): Observable<List<FileItem>> {
        if (null == mediaStore) {
            return Observable.error(ClientException("should set media store first"))
        }
        if (null == ossStore) {
            return Observable.error(ClientException("should set oss store first"))
        }
        // The empty check comes after the store checks, so an empty list still fails when a store
        // is missing; otherwise the same empty list is emitted without a token request.
        if (mediaItems.isEmpty()) {
            return Observable.just(mediaItems)
        }

        return Observable.fromCallable {
            // Runs at subscription time; conversion results are written into the items themselves,
            // which the loop below then reads.
            mediaStore.convertFileItem(mediaItems)  // 批量转换后，填充信息到mediaItems
        }.flatMap {
            timelineApi.getStsToken(token, 2)  // 获取授权后，才可上传文件到OSS
        }.map { stsToken: StsTokenResult ->
            if (1 == stsToken.ret) {
                stsToken
            } else {
                throw ServerException(stsToken.ret ?: 0, stsToken.msg)
            }
        }.flatMap { stsToken: StsTokenResult ->
            val request = ossStore.getRequest(stsToken)
            // 本地文件路径更新为OSS上的地址路径
            for (item in mediaItems) {
                // Each item gets its own suffix, so compressed and uncompressed files may be mixed
                // in one batch.
                val suffix = if (item.isCompressed) "_compress" else null
                // filePath is overwritten in place, and a null upload result leaves an empty
                // string. If an upload throws midway, earlier items already hold remote paths and
                // later ones keep local paths.
                item.filePath = ossStore.syncUploadFile(request, item.filePath, prefix, suffix) ?: ""
                // The cover uploads without a suffix and its result, null included, replaces
                // coverPath directly.
                item.coverPath = ossStore.syncUploadFile(request, item.coverPath, prefix)
            }
            // The emitted list is the same mediaItems instance passed in, now holding remote
            // paths.
            Observable.just(mediaItems)
        }
    }

    /**
     * 获取召集令话题下的投稿
     */
    override fun getAllPeopleTakeTagPosts(
        token: String?,
        tagId: Int,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>> {
        // Same slots as getTagPosts, but with type fixed to 12345 and a bare tagId instead of a
        // tag object.
        return timelineApi
            .getTimelinePosts(
                token,
                "12345",
                order,
                null,
                null,
                tagId,
                null,
                null,
                page,
                pageSize,
                excludeIds.joinToStr
            ).map { listResponse ->
                if ((1 == listResponse.ret)) {
                    ListResult(listResponse.data ?: emptyList<PostModel>(), listResponse.pageData)
                } else {
                    throw ServerException(listResponse.ret ?: 0, listResponse.msg)
                }
            }
    }

    /**
     * 发帖后抽奖. A missing amount becomes 0, so PrizeInfo does not count it as a red packet.
     */
    override fun tryLottery(token: String, activityCode: String?): Observable<PrizeInfo> {
        return timelineApi.postLotteryCommon(token, activityCode)
            .map {
                // Any ret other than 1, null included, throws before PrizeInfo is built.
                if (1 != it.ret) {
                    throw ServerException(it.ret ?: 0, it.msg)
                }
                // prizeType and prizeName are passed on as received, with no check that they are
                // present.
                PrizeInfo(it.prizeType, it.amount ?: 0, it.prizeName)
            }
    }

    /**
     * Example: [3, 7, 9] becomes 3,7,9, while an empty list becomes null rather than an empty
     * string, so null is passed for excludeIds.
     */
    private val List<Int>.joinToStr: String?
        get() = if (isEmpty()) null else joinToString(",")

    /**
     * Used by all four post-creating methods here, so the location in AddPostItem is never null.
     */
    private fun getLocationOrDefault(latLng: String?): String {
        // 未提供经纬度时使用默认0,0
        return latLng ?: "0,0"
    }

}
