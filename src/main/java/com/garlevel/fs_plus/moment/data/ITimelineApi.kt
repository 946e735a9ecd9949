/*
 * Declares the timeline, broadcast, media-person, points and lottery endpoints as a Retrofit
 * interface in which every method returns an RxJava Observable. Retrofit builds the
 * implementation. With its RxJava call adapter, a request goes out only when the Observable is
 * subscribed, and each new subscription sends it again. Most responses arrive wrapped in
 * NetResult, but the post detail, tag detail, category detail, category advertisement, member
 * points, STS token and lottery calls parse into their own result types. The user's access token
 * travels as a token query parameter rather than a header, and list methods page with page and
 * pageSize.
 */
package com.garlevel.fs_plus.moment.data

import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.model.AddPostResultModel
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.model.PostCommentModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.TimeCategoryOptionModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.data.entity.AddPostItem
import com.garlevel.fs_plus.moment.data.entity.AddTagItem
import com.garlevel.fs_plus.moment.data.entity.AdvertisementResult
import com.garlevel.fs_plus.moment.data.entity.ApplyDeleteItem
import com.garlevel.fs_plus.moment.data.entity.AppointJournalistItem
import com.garlevel.fs_plus.moment.data.entity.CheckInResult
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo
import com.garlevel.fs_plus.moment.data.entity.JournalistProcessResult
import com.garlevel.fs_plus.moment.data.entity.LotteryResult
import com.garlevel.fs_plus.moment.data.entity.MemberPointsResult
import com.garlevel.fs_plus.moment.data.entity.NewsItem
import com.garlevel.fs_plus.moment.data.entity.PostDetailResult
import com.garlevel.fs_plus.moment.data.entity.PostTagResult
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo
import com.garlevel.fs_plus.moment.data.entity.StsTokenResult
import com.garlevel.fs_plus.moment.data.entity.TagCategoryItem
import com.garlevel.fs_plus.moment.data.entity.TimelineCategoryResult
import com.garlevel.fs_plus.moment.data.entity.TimelineDiscoverRequest
import com.garlevel.fs_plus.moment.data.entity.TimelineDiscoveryItem
import com.garlevel.fs_plus.moment.data.entity.UpdatePostItem

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ITimelineApi {


    /**
     * 获取广播的频率
     */
    @GET("/activity/broadcast/frequencies")
    fun getBroadcastFrequencies(): Observable<NetResult<List<FrequencyInfo>>>

    /**
     * 获取广播频率详情
     */
    @GET("/activity/broadcast/frequency/{id}")
    fun getBroadcastFrequencyDetail(
        @Path("id") fmId: Long
    ): Observable<NetResult<FrequencyInfo>>


    /**
     * 获取频率节目表
     */
    @GET("/activity/broadcast/programs/show")
    fun getBroadcastProgramsShow(
        @Query("frequencyId") fmId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Observable<NetResult<List<ProgramInfo>>>


    /**
     * 获取广播关联帖子
     */
    @GET("/activity/broadcast/timeline/posts")
    fun getBroadcastTimelinePosts(
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lastId") lastId: Int?,
    ): Observable<NetResult<List<PostModel>>>

    /**
     * 节目单打卡
     */
    @POST("/activity/broadcast/program/{programId}/check/in")
    fun broadcastProgramCheckIn(
        @Path("programId") programId: Long
    ): Observable<NetResult<CheckInResult>>

    /**
     * 获取发帖新闻相关媒体列表
     */
    @GET("/activity/timeline/posters")
    fun getTimelinePosters(
        @Query("token") token: String?,
        @Query("type") type: String?,
        @Query("keywords") keywords: String?,
        @Query("order") order: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("excludeIds") excludeIds: String?,
        @Query("categoryId") categoryId: Int?,
        @Query("newsMediaId") newsMediaId: Int?
    ): Observable<NetResult<List<PosterModel>>>

    /**
     * 根据新闻id获取新闻详情
     */
    @GET("/activity/timeline/getNewsById")
    fun getTimelineNews(
        @Query("newsId") newsId: String
    ): Observable<NetResult<NewsItem>>

    /**
     * 根据帖子id获取记者处理进度
     */
    @GET("/activity/timeline/getProgressById")
    fun getTimelineProgress(
        @Query("postId") postId: Int
    ): Observable<NetResult<JournalistProcessResult>>

    /**
     * 获取发帖者的帖子列表
     */
    @GET("/activity/timeline/poster/posts")
    fun getTimelinePosterPost(
        @Query("token") token: String?,
        @Query("type") type: String?,
        @Query("posterMemberId") posterMemberId: Long?,
        @Query("handleMemberId") handleMemberId: Long?,
        @Query("handleProgress") handleProgress: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("excludeIds") excludeIds: String?,
    ): Observable<NetResult<List<PostModel>>>

    /**
     * 发帖者订阅或者取消订阅
     */
    @POST("/activity/timeline/poster/subscribe")
    fun timelinePosterSubscribe(
        @Query("token") token: String?,
        @Query("posterMemberId") posterId: Long,
        @Query("isSubscribe") isSubscribe: Boolean
    ): Observable<NetResult<Any>>

    /**
     * 申请删除帖子
     */
    @POST("/activity/timeline/apply/delete/post")
    fun timelineApplyDeletePost(
        @Query("token") accessToken: String?,
        @Body body: ApplyDeleteItem
    ): Observable<NetResult<Any>>

    /**
     * 获取评论
     */
    @GET("/activity/timeline/post/comments")
    fun getTimelinePostComments(
        @Query("token") token: String?,
        @Query("postId") postId: Int,
        @Query("parentId") parentId: Int?,
        @Query("order") order: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("excludeIds") excludeIds: String?
    ): Observable<NetResult<List<PostCommentModel>>>

    /**
     * 获取某条评论详情
     */
    @GET("/activity/timeline/post/comment")
    fun getTimelinePostComment(
        @Query("token") token: String?,
        @Query("id") id: Int
    ): Observable<NetResult<PostCommentModel>>

    /**
     * 发布评论
     */
    @POST("/activity/timeline/post/comment")
    fun timelinePostComment(
        @Query("token") token: String?,
        @Query("postId") postId: Int,
        @Query("parentId") parentId: Int,
        @Query("toMemberId") toMemberId: Long?,
        @Query("content") content: String,
        @Query("imgPath") imgUrl: String?,
    ): Observable<NetResult<Any>>

    /**
     * 点赞/取消点赞评论
     */
    @POST("/activity/timeline/post/comment/love")
    fun timelinePostCommentLove(
        @Query("token") token: String?,
        @Query("postId") postId: Int,
        @Query("commentId") commentId: Int,
        @Query("isLove") isLove: Boolean
    ): Observable<NetResult<Any>>

    /**
     * 点赞/取消点赞帖子
     */
    @POST("/activity/timeline/post/love")
    fun timelinePostLove(
        @Query("token") token: String?,
        @Query("postId") postId: Int,
        @Query("isLove") isLove: Boolean
    ): Observable<NetResult<Any>>

    /**
     * 处理帖子更新接口
     */
    @POST("/activity/timeline/post/handle")
    fun timelinePostHandle(
        @Query("token") accessToken: String?,
        @Body body: UpdatePostItem
    ): Observable<NetResult<Any>>

    /**
     * 指派记者接口
     */
    @POST("/activity/timeline/post/appoint/author")
    fun timelinePostAppointAuthor(
        @Body appointAuthorItem: AppointJournalistItem
    ): Observable<NetResult<Any>>

    /**
     * 获取话题列表
     */
    @GET("/activity/timeline/tags")
    fun getTimelineTags(
        @Query("token") token: String?,
        @Query("type") type: String?,
        @Query("categoryId") categoryId: Int?,
        @Query("order") order: String?,
        @Query("keywords") keywords: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("excludeIds") excludeIds: String?
    ): Observable<NetResult<List<PostTagModel>>>

    /**
     * 获取话题详情
     */
    @GET("/activity/timeline/tag")
    fun getTimelineTag(
        @Query("token") token: String?,
        @Query("id") tagId : Int
    ): Observable<PostTagResult>

    /**
     * 话题订阅或者取消订阅
     */
    @POST("/activity/timeline/tag/subscribe")
    fun timelineTagSubscribe(
        @Query("token") token: String?,
        @Query("tagId") tagId : Int,
        @Query("isSubscribe") isSubscribe: Boolean
    ): Observable<NetResult<Any>>

    /**
     * 发布话题
     */
    @POST("/activity/timeline/tag")
    fun timelinePostTag(
        @Query("token") accessToken: String?,
        @Body body: AddTagItem
    ): Observable<NetResult<PostTagModel>>

    /**
     * 发布帖子
     */
    @POST("/activity/timeline/post")
    fun postTimelinePost(
        @Query("token") accessToken: String?,
        @Body body: AddPostItem
    ): Observable<NetResult<AddPostResultModel>>

    /**
     * 获取帖子详情
     */
    @GET("/activity/timeline/post")
    fun getTimelinePostDetail(
        @Query("token") token: String?,
        @Query("id") id: Int
    ): Observable<PostDetailResult>

    /**
     * 获取栏目详情
     */
    @GET("/activity/timeline/category")
    fun getTimelineCategory(
        @Query("token") token: String?,
        @Query("id") id: Int
    ): Observable<TimelineCategoryResult>

    /**
     * 获取主页数据
     */
    @POST("/activity/timeline/main/page")
    fun getTimelineMainPage(
        @Body request: TimelineDiscoverRequest
    ): Observable<NetResult<TimelineDiscoveryItem>>

    /**
     * 获取帖子列表
     */
    @GET("/activity/timeline/posts")
    fun getTimelinePosts(
        @Query("token") token: String?,
        @Query("type") type: String?,
        @Query("order") order: String?,
        @Query("keywords") keywords: String?,
        @Query("categoryId") categoryId: Int?,
        @Query("tagId") tagId: Int?,
        @Query("location") location: String?,
        @Query("handleProgress") handleProgress: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("excludeIds") excludeIds: String?,
    ): Observable<NetResult<List<PostModel>>>

    /**
     * 获取消息信息列表
     */
    @GET("/activity/timeline/messages")
    fun getTimelineMessages(
        @Query("token") token: String?,
        @Query("type") type: String?,
        @Query("readState") readState: Int?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("excludeIds") excludeIds: String?
    ): Observable<NetResult<List<PostMsgModel>>>


    /**
     * 获取栏目列表
     */
    @GET("/activity/timeline/categories")
    fun getTimelineCategories(
        @Query("token") token: String?,
        @Query("type") type: String?,
        @Query("parentId") parentCategoryId: Int?,
        @Query("order") order: String?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<NetResult<List<TimelineCategoryModel>>>

    /**
     * 获取栏目的筛选器参数
     */
    @GET("/activity/timeline/category/column/options")
    fun getTimelineCategoryColumnOptions(
        @Query("categoryId") categoryId: Int
    ): Observable<NetResult<TimeCategoryOptionModel>>

    /**
     * 获取栏目广告
     */
    @GET("/activity/timeline/category")
    fun getCategoryAdvertisement(
        @Query("token") token: String?,
        @Query("id") categoryId: Int
    ): Observable<AdvertisementResult>


    /**
     * 获取会员剩余积分
     */
    @GET("/foshan/api/v2/getMemberSurplusPoints")
    fun getMemberSurplusPoints(
        @Query("token") token: String?
    ): Observable<MemberPointsResult>

    /**
     * 获取热门媒体人列表
     */
    @GET("/activity/author/getHotList")
    fun getAuthorHotList(): Observable<NetResult<List<AuthorModel>>>

    /**
     * 获取问答话题分类
     */
    @GET("/activity/timeline/member/ask/tag/categories")
    fun getTimelineMemberAskTagCategories(
        @Query("token") token: String?,
    ): Observable<NetResult<List<TagCategoryItem>>>

    /**
     * 下载后增加积分
     */
    @GET("/activity/checkin/downLoadSubScore")
    fun getCheckInDownloadSubScore(
        @Query("token") token: String?,
        @Query("postId") postId: Int,
        @Query("taskCode") taskCode: String,
    ): Observable<NetResult<Any>>

    /**
     * 查询是否已下载视频
     */
    @GET("/activity/checkin/isDownLoadVideo")
    fun getCheckInIsDownloadVideo(
        @Query("token") token: String?,
        @Query("postId") postId: Int,
    ): Observable<NetResult<Boolean>>

    /**
     * 资源鉴权
     */
    @GET("/foshan/api/v2/getStsToken")
    fun getStsToken(
        @Query("token") token: String?,
        @Query("type") type: Int,
    ): Observable<StsTokenResult>

    /**
     * 获取媒体人列表
     */
    @GET("/activity/author/authors")
    fun getAuthors(
        @Query("keywords") keywords: String?,
        @Query("order") order: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Observable<NetResult<List<AuthorModel>>>

    /**
     * 栏目订阅或者取消订阅
     */
    @POST("/activity/timeline/category/subscribe")
    fun timelineCategorySubscribe(
        @Query("token") token: String?,
        @Query("categoryId") categoryId: Int,
        @Query("isSubscribe") isSubscribe: Boolean,
    ): Observable<NetResult<Any>>

    /**
     * 抽奖
     */
    @POST("/activity/lottery/common")
    @Headers("Referer: https://api.newsapp.example")
    fun postLotteryCommon(
        @Query("token") token: String,
        @Query("code") code: String?,
    ): Observable<LotteryResult>
}
