/*
 * Declares the data-access contract for the timeline feature, covering categories, tags, posts,
 * comments, system messages, uploads, journalist handling, radio programmes and lotteries. Every
 * method returns an RxJava Observable, so callers get their data by subscribing to the result
 * rather than from a direct return value. Most list queries share one paging shape: page and
 * pageSize pick the window, excludeIds names the ids to leave out, and the result is a ListResult.
 * getDiscoverData instead takes last-seen ids and yields a PageResult. Query methods mostly accept
 * a nullable token, while the methods that publish, subscribe, like, comment, upload, appoint or
 * apply for deletion declare it non-null, so a caller must hold a token before invoking them.
 * Three methods are marked @Deprecated, and the sort, progress and type strings passed as order,
 * type or handleProgress are defined by the sibling objects in this package.
 */
package com.garlevel.fs_plus.moment.data

import com.garlevel.fs_plus.common.base.IModel
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.data.entity.PageResult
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
import com.garlevel.fs_plus.moment.data.entity.AdvertisementItem
import com.garlevel.fs_plus.moment.data.entity.CheckInResult
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo
import com.garlevel.fs_plus.moment.data.entity.JournalistProcessResult
import com.garlevel.fs_plus.moment.data.entity.NewsItem
import com.garlevel.fs_plus.moment.data.entity.PostTagInfo
import com.garlevel.fs_plus.moment.data.entity.PrizeInfo
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo
import com.garlevel.fs_plus.moment.data.entity.TagCategoryItem
import com.garlevel.fs_plus.moment.data.entity.TimelineCategoryResult
import com.garlevel.fs_plus.moment.data.entity.TimelineDiscoveryItem

import io.reactivex.Observable

/**
 * 时间线数据处理类接口
 */
interface ITimelineModel : IModel {
    // 获取召集令分类（获取一级分类）
    fun getAllPeopleTakeCategories(token: String?): Observable<List<TimelineCategoryModel>>

    // 获取召集令分类数据
    fun getAllPeopleTakeCategoryPosts(
        token: String?,
        category: TimelineCategoryModel?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    // 发布召集令
    fun addAllPeopleTake(
        token: String,
        mediaItems: List<FileItem>,
        content: String,
        subCategory: TimelineCategoryModel,
        tag: PostTagModel?,
        contact: String?,
        contactPerson: String?,
        isAnonymous: Boolean,
        poiDetail: PoiDetailModel?
    ): Observable<AddPostResultModel>

    // 创建兴趣标签
    fun addChooseTag(
        token: String,
        title: String,
        category: TimelineCategoryModel?,
        defaultCategoryType : String
    ): Observable<PostTagModel>

    // 获取可选标签
    fun getChooseTags(
        token: String?,
        category: TimelineCategoryModel?,
        keywords: String?,
        defaultCategoryType: String,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>,

        ): Observable<ListResult<PostTagModel>>

    // 时间线标签订阅
    fun timelineTagSubscribe(
        token: String,
        tag: PostTagModel,
        isSubscribe: Boolean
    ): Observable<Any>

    // 搜索时间线贴文
    fun searchTimelinePost(
        token: String?,
        keywords: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    // 搜索时间线发布者
    fun searchTimelinePoster(
        token: String?,
        keywords: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PosterModel>>

    // 时间线兴趣标签请求
    fun getTimelineTags(
        token: String?,
        category: TimelineCategoryModel?,
        type: String?,
        order: String?,
        keywords: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostTagModel>>

    // 时间线兴趣标签单个数据请求
    fun getTimelineTag(token: String?, tagId: Int): Observable<PostTagInfo>

    // 时间线分类订阅
    fun timelineCategorySubscribe(
        token: String,
        category: TimelineCategoryModel,
        isSubscribe: Boolean
    ): Observable<Any>

    // 时间线发布者订阅
    fun timelinePosterSubscribe(
        token: String,
        posterId: Long,
        isSubscribe: Boolean
    ): Observable<Any>

    // 时间线二级分类数据请求
    fun getSecondCategories(
        token: String?,
        type: String,
        page: Int,
        pageSize: Int
    ): Observable<ListResult<TimelineCategoryModel>>

    // 时间线分类详情
    fun getTimelineCategory(token: String?, categoryId: Int): Observable<TimelineCategoryResult>

    // 时间线分类数据请求
    fun getCategoryPosts(
        token: String?,
        category: TimelineCategoryModel,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    // 时间线标签数据请求
    fun getTagPosts(
        token: String?,
        tag: PostTagModel,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    // 发布兴趣贴
    fun addAskTag(
        token: String,
        title: String,
        content: String,
        tagCategory: TagCategoryItem,
        backgroundImgUrl: String
    ): Observable<Any>

    // 获取用户剩余积分
    fun getMemberSurplusPoints(token: String): Observable<Int>

    // 时间线贴文赞
    fun timelinePostLove(token: String, postId: Int, isLove: Boolean): Observable<Any>

    // 获取时间线贴文评论
    fun getTimelinePostComments(
        token: String?,
        postId: Int,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostCommentModel>>

    // 获取时间线贴文单个评论
    fun getTimelinePostComment(token: String?, id: Int): Observable<PostCommentModel>

    // 评论时间线贴文评论赞
    fun timelinePostCommentLove(token: String, postId: Int, commentId: Int, isLove: Boolean): Observable<Any>

    // 时间线贴文评论
    fun timelinePostComment(
        token: String,
        postId: Int,
        parentId: Int,
        toMemberId: Long,
        content: String,
        imgUrl: String?
    ): Observable<Any>

    // 获取时间线贴文评论
    fun getTimelineChildrenComments(
        token: String?,
        comment: PostCommentModel,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostCommentModel>>

    // 时间线广播发帖
    fun addRadioPost(
        token: String,
        mediaItems: List<FileItem>,
        content: String,
        subCategory: TimelineCategoryModel,
        tag: PostTagModel?,
        poiDetail: PoiDetailModel?
    ): Observable<AddPostResultModel>

    // 获取系统消息数据
    fun getSysMessages(
        token: String,
        type: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostMsgModel>>

    // 获取获取时间线贴文
    fun getTimelinePost(token: String?, postId: Int): Observable<PostModel>

    // 发布记者贴文
    fun addFindJournalist(
        token: String,
        mediaItems: List<FileItem>,
        content: String,
        journalist: AuthorModel?,
        contact: String?,
        contactPerson: String?,
        isAnonymous: Boolean,
        poiDetail: PoiDetailModel?
    ): Observable<AddPostResultModel>


    // 获取处理详情
    fun getTimelineProgress(postId: Int): Observable<JournalistProcessResult>

    // 公开上传文件
    fun uploadFile(token: String, fileItem: FileItem?, prefix: String): Observable<String>

    // 批量上传文件
    fun uploadFileItems(token: String, mediaItems: List<FileItem>, prefix: String): Observable<List<FileItem>>

    // 记者处理
    fun journalistHandleProcessing(
        token: String,
        post: PostModel,
        open: Boolean,
        content: String,
        report: Boolean,
        newsItem: NewsItem?
    ): Observable<Any>

    // 记者处理图文消息
    fun getTimelineNews(newsId: String): Observable<NewsItem>

    /**
     * Pages posts tied to one handling poster, narrowed by a handling-progress string. Unlike most
     * list methods here, handleProgress and handlePoster are both non-null, so a caller must
     * always supply a progress value and a poster even when the token is null. The progress
     * strings defined in this package, including ALL_PROGRESS, SUBMITTED and PROCESSING, live in
     * PostHandleProcessType. Paging follows the shared convention: page and pageSize select the
     * window, and excludeIds lists post ids to leave out. The posts arrive as a
     * ListResult<PostModel> on the returned Observable.
     */
    fun getPosterFindJournalistPosts(
        token: String?,
        handleProgress: String,
        handlePoster: PosterModel,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    // 记者任命
    fun chiefHandleAppoint(
        token: String,
        post: PostModel,
        author: AuthorModel
    ): Observable<Any>

    // 获取可任命的记者
    fun getAppointJournalist(
        page: Int,
        pageSize: Int,
        keywords: String?
    ): Observable<ListResult<AuthorModel>>

    // 记者处理提交
    fun journalistHandleSubmit(
        token: String,
        post: PostModel,
        open: Boolean,
        content: String,
        follow: Boolean
    ): Observable<Any>

    // 向记者处找贴数据请求
    @Deprecated(message = "已废弃，后续可删除")
    fun getFindJournalistPosts(
        token: String?,
        order: String?,
        location: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    // 热门记者数据请求
    @Deprecated(message = "已废弃，后续可删除")
    fun getHotJournalistList(): Observable<List<AuthorModel>>

    /**
     * Pages posts for one PosterModel using the same page, pageSize and excludeIds triple as
     * getPosterFindJournalistPosts. It has no handleProgress parameter, so this call cannot narrow
     * the result to a single progress stage. A caller who needs that filter must use the method
     * above instead. The token may be null, but handlePoster may not. The result type matches the
     * other post lists: a ListResult<PostModel> delivered through the returned Observable.
     */
    fun getTagJournalistPosts(
        token: String?,
        handlePoster: PosterModel,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    // 我的找记者贴文
    fun getMyFindJournalistPosts(
        token: String,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    /**
     * Loads the discovery feed and is the only method in this interface that returns a PageResult
     * rather than a ListResult. Besides page and pageSize, it takes otherSize and two separate
     * nullable cursors, lastFireworkId and lastRadioPostId. Because the cursors are nullable, a
     * caller can omit either one. No token or excludeIds list is taken, so this call depends on
     * neither a signed-in user nor an exclusion list.
     */
    fun getDiscoverData(
        lastFireworkId: Int?,
        lastRadioPostId: Int?,
        otherSize: Int,
        page: Int,
        pageSize: Int
    ): Observable<PageResult<TimelineDiscoveryItem>>

    /**
     * Pages posts of one category by its numeric categoryId rather than by a
     * TimelineCategoryModel, with page, pageSize and a nullable lastId cursor.
     * PostType.BROADCAST_CATEGORY_ID, which equals 10, is one of the category ids defined in this
     * package. Like getDiscoverData, this method takes no token and no excludeIds. Any avoidance
     * of repeated items across pages therefore has to rest on page and lastId.
     */
    fun getRadioPosts(
        categoryId: Int,
        page: Int,
        pageSize: Int,
        lastId: Int?
    ): Observable<ListResult<PostModel>>

    // 记者主界面顶部广告接口
    @Deprecated(message = "已废弃，后续可删除")
    fun getJournalistMainTopAdvertisementList(): Observable<List<AdvertisementItem>>

    // 电台节目单：主页接口(直播状态，节目历史信息)
    fun getFrequencyList(): Observable<List<FrequencyInfo>>

    // 电台直播：主页接口-获取电台详情数据
    fun getFrequencyDetail(fmId: Long): Observable<FrequencyInfo>


    // 电台节目单：主页接口-获取电台节目单列表
    fun getProgramList(
        fmId: Long,
        page: Int,
        pageSize: Int
    ): Observable<ListResult<ProgramInfo>>

    // 电台节目打卡
    fun checkInProgram(programInfo: ProgramInfo): Observable<CheckInResult>

    //支持/回复市民找贴
    fun expertReplyPost(
        token: String,
        post: PostModel,
        mediaItems: List<FileItem>,//上传图片文件
        content: String,// 回复内容
        imageHidden: Boolean// 是否隐藏图片
    ): Observable<Any>

    // 打卡支持者查看分贝数及抽中头奖与否
    fun getCheckInDownloadSubScore(token: String, postId: Int): Observable<Any>

    // 打卡支持者观看视频
    fun getCheckInIsDownloadVideo(token: String, postId: Int): Observable<Boolean>

    // 提交赞赏点发布
    fun addAskExpert(
        token: String,
        mediaItems: List<FileItem>,
        content: String,
        bonusPoints: Int,
        tag: PostTagModel,
        imageHidden: Boolean,
        isAnonymous: Boolean,
    ): Observable<AddPostResultModel>

    // 请求所有记者处理类型（记者处理页面类型请求数据）
    fun getAllJournalistProcessTypes(): Observable<List<String>>

    //删除贴文申请
    fun applyDeletePost(token: String, postId: Int, reason: String?): Observable<Any>

    // 获取记者问政可选一级分类
    fun getFindJournalistCategoryOptions(): Observable<TimeCategoryOptionModel>

    // 获取用户市民问政可选标签
    fun getTimelineMemberAskTagCategories(token: String): Observable<List<TagCategoryItem>>

    // 获取我的市民问贴
    fun getMyTakePosts(
        token: String?,
        poster: PosterModel,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    // 获取首页广告条数据
    fun getDiscoverAdvertisement(): Observable<TimelineAdvertisementModel>

    // 获取召集令话题下的投稿
    fun getAllPeopleTakeTagPosts(
        token: String?,
        tagId: Int,
        order: String?,
        page: Int,
        pageSize: Int,
        excludeIds: List<Int>
    ): Observable<ListResult<PostModel>>

    // 发帖后抽奖（红包）
    fun tryLottery(token: String, activityCode: String?): Observable<PrizeInfo>

}
