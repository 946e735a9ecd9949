package com.garlevel.fs_plus.index.data

import com.garlevel.fs_plus.common.base.IModel
import com.garlevel.fs_plus.index.data.entity.ActivityInfo
import com.garlevel.fs_plus.index.data.entity.NewsCategoryAds
import com.garlevel.fs_plus.index.data.entity.SearchAllResult
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.model.ServerTypeModel
import com.garlevel.fs_plus.model.ServersItemModel
import com.garlevel.fs_plus.model.TimelineAdvertisementModel
import com.garlevel.fs_plus.model.TopicNewsModel
import com.garlevel.fs_plus.model.VoteExtModel
import com.garlevel.fs_plus.model.config.ModuleModel
import com.garlevel.fs_plus.response.FoShanHaoHotResponse
import io.reactivex.Observable

/**
 * This is the model layer over IIndexApi. It returns unwrapped payloads, not the API's result
 * wrappers: getServers gives List<ServerTypeModel> where the API gives ServersResult. Several
 * methods take whole entities where the API takes ids, for example NewsModel for postNewsLove and
 * CategoryModel for subscribeFoshanHao. Recommendation calls take canRecommend as a Boolean, but
 * the API's personalRec is an Int.
 */
interface IIndexModel : IModel {

    /**
     * 根据id获取分类
     * @param token
     * @param categoryId
     */
    fun getCategoryById(token: String?, categoryId: String): Observable<CategoryModel>

    /**
     * 推送新闻列表
     * @param startId
     * @param pageSize
     */
    fun getPushNewsList(startId: Int, pageSize: Int): Observable<List<NewsModel>>

    /**
     * 分类订阅
     * @param token
     * @param category
     */
    fun subscribeFoshanHao(token: String, category: CategoryModel): Observable<Any>

    /**
     * 提交新闻点赞
     * @param token
     * @param deviceId
     * @param news
     */
    fun postNewsLove(
        token: String?,
        deviceId: String?,
        news: NewsModel
    ): Observable<Any>

    /**
     * 提交投票
     * @param token
     * @param choose
     */
    fun postNewsVote(token: String, choose: VoteExtModel): Observable<Any>

    /**
     * 搜索活动列表
     * @param keywords
     * @param startId
     * @param pageSize
     */
    fun searchActivity(
        keywords: String,
        startId: Int?,
        pageSize: Int
    ): Observable<List<ActivityInfo>>

    /**
     * This takes no arguments, even though the advertisement list endpoint takes an interfacePath,
     * so callers cannot choose the path here.
     */
    fun getServiceAdvertisement(): Observable<TimelineAdvertisementModel>

    /**
     * 获取所有广告
     * @param category
     */
    fun getNewsCategoryAds(category: CategoryModel): Observable<NewsCategoryAds>

    /**
     * 推荐引擎
     * @param categoryId
     * @param canRecommend
     * @param page
     */
    fun getRecommendAIList(
        categoryId: String,
        canRecommend: Boolean,
        page: Int
    ):
            Observable<List<ModuleModel>>

    /**
     * 订阅号推荐
     * @param canRecommend
     * @param page
     */
    fun getRecommendSubscription(
        canRecommend: Boolean,
        page: Int
    ):
            Observable<FoShanHaoHotResponse>

    /**
     * 搜索全部
     * @param keywords
     */
    fun searchAll(keywords: String): Observable<SearchAllResult>

    /**
     * 获取服务列表
     */
    fun getServers(): Observable<List<ServerTypeModel>>

    /**
     * 服务搜索
     */
    fun searchServers(keywords: String): Observable<List<ServersItemModel>>

    /**
     * 获取火山引擎话题详情
     */
    fun getVolcengineTopicDetail(topicId: String): Observable<TopicNewsModel>

    /**
     * 获取火山引擎话题分页数据
     * @param topicId：	话题具体id
     * @param cardId：	分页id
     * @param page:		第几页话题内容
     */
    fun getVolcengineCardNewsList(topicId: String,
        cardId: String, page: Int): Observable<List<NewsModel>>
}
