/*
 * Declares the Retrofit endpoints for the index screens: category lookup, pushed news, likes,
 * votes, category subscription, activity and full-text search, advertisements, AI and subscription
 * recommendations, service lists and Volcengine topics. Each method returns an RxJava Observable,
 * so the HTTP call runs when it is subscribed to, not when the method is invoked. Some responses
 * come back as dedicated result types and others are wrapped in NetResult<T>, so callers must
 * unwrap them differently. Every path starts with a slash, so Retrofit resolves it against the
 * base URL's host root and drops any path segment the base URL carries.
 */
package com.garlevel.fs_plus.index.data

import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.index.data.entity.CategoryResult
import com.garlevel.fs_plus.index.data.entity.GetAdvertisementRequest
import com.garlevel.fs_plus.index.data.entity.NewsCategoryAds
import com.garlevel.fs_plus.index.data.entity.NewsListResult
import com.garlevel.fs_plus.index.data.entity.SearchActivityResult
import com.garlevel.fs_plus.index.data.entity.SearchAllResult
import com.garlevel.fs_plus.index.data.entity.ServersResult
import com.garlevel.fs_plus.index.data.entity.TopicCardResult
import com.garlevel.fs_plus.index.data.entity.TopicDetailResult
import com.garlevel.fs_plus.model.ServersItemModel
import com.garlevel.fs_plus.model.TimelineAdvertisementModel
import com.garlevel.fs_plus.model.config.ModuleModel
import com.garlevel.fs_plus.response.FoShanHaoHotResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IIndexApi {


    /**
     * @param token
     * @param categoryId
     */
    @GET("/foshan/api/v2/getCategoryById")
    fun getCategoryById(@Query("token") token: String?,
                        @Query("id") categoryId: String?): Observable<CategoryResult>


    /**
     * 推送新闻列表
     * @param startId
     * @param pageSize
     */
    @GET("/foshan/api/v2/pushNewsList")
    fun getPushNewsList(
        @Query("startId") startId: Int,
        @Query("count") pageSize: Int
    ): Observable<NewsListResult>


    /**
     * 新闻点赞
     * @param token
     * @param deviceId
     * @param dataId
     */
    @FormUrlEncoded
    @POST("/foshan/api/v2/updateNewsLoveCount")
    fun postNewsLove(@Field("token") token: String?,
                     @Field("UID") deviceId: String?,
                     @Field("dataId") dataId: String?): Observable<NetResult<Any>>


    /**
     * 投票
     * @param token
     * @param voteId
     * @param chooseId
     */
    @FormUrlEncoded
    @POST("/foshan/api/v2/vote")
    fun postNewsVote(@Field("token") token: String?,
                     @Field("voteid") voteId: String?,
                     @Field("voteitemids") chooseId: String?): Observable<NetResult<Any>>


    /**
     * 分类订阅
     * @param token
     * @param categoryId
     */
    @FormUrlEncoded
    @POST("/foshan/api/v2/subscribeCategory")
    fun postSubscribeCategory(@Field("token") token: String?,
                              @Field("categoryId") categoryId: Int,
                              @Field("isSubscribe") isSubscribe: Int): Observable<NetResult<Any>>

    /**
     * 搜索活动
     * @param keywords
     * @param startId
     * @param count
     */
    @GET("/foshan/api/v2/getActivityList")
    fun getActivityList(@Query("title") keywords: String?,
                        @Query("existUrl") existUrl: Boolean,
                        @Query("startId") startId: Int?,
                        @Query("count") count: Int): Observable<SearchActivityResult>


    /**
     * 获取广告列表
     */
    @GET("/activity/advertisement/list")
    fun getAdvertisementList(@Query("interfacePath") interfacePath: String?): Observable<NetResult<TimelineAdvertisementModel>>


    /**
     * 获取所有广告
     */
    @POST("/foshan/api/v2/advertisements")
    fun getAllAdvertisement(@Body request: GetAdvertisementRequest): Observable<NetResult<NewsCategoryAds>>

    /**
     * 获取推荐引擎数据
     */
    @GET("/foshan/api/v2/data/recommend/ai")
    fun getRecommendAI(@Query("cid") cid: String?,
                       @Query("personalRec") personalRec: Int,
                       @Query("page") page: Int): Observable<NetResult<List<ModuleModel>>>

    /**
     * 获取订阅号推荐数据
     */
    @GET("/foshan/api/v2/subscription/category/data/recommend/ai/multipart")
    fun getRecommendSubscription(@Query("personalRec") personalRec: Int,
                                 @Query("page") page: Int): Observable<NetResult<FoShanHaoHotResponse>>

    /**
     * 搜索
     */
    @GET("/foshan/api/v2/search/text")
    fun getSearchText(@Query("text") keyword: String?): Observable<NetResult<SearchAllResult>>

    /**
     * 获取服务列表
     */
    @GET("/foshan/api/v2/servers")
    fun getServers(): Observable<ServersResult>

    /**
     * 服务搜索
     */
    @GET("/foshan/api/v2/servers/search")
    fun getServersSearch(@Query("keywords") keyword: String?): Observable<NetResult<List<ServersItemModel>>>

    /**
     * 获取火山引擎话题详情
     */
    @GET("/foshan/api/v2/topic/volcengine")
    fun getVolcengineTopic(@Query("topicId") topicId: String?): Observable<TopicDetailResult>

    /**
     * 话题卡片分页详情
     */
    @GET("/foshan/api/v2/topic/card/volcengine")
    fun getVolcengineTopicCard(
        @Query("topicId") topicId: String?,
        @Query("cardId") cardId: String?,
        @Query("page") page: Int): Observable<TopicCardResult>

}
