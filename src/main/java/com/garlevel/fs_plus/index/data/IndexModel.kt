/*
 * Wraps the index-screen remote API in RxJava Observables that unwrap each response envelope into
 * the payload the caller needs. Every method maps the raw response, and throws ServerException
 * when ret is not 1; some also throw when the payload field is null. Other list methods instead
 * turn a null payload into an empty list. Throwing inside map ends the stream with onError, so
 * callers see server failures on the same error path as network failures. The API instance is
 * shared by all methods and built only when a request first needs it.
 */
package com.garlevel.fs_plus.index.data

import com.garlevel.fs_plus.index.data.entity.ActivityInfo
import com.garlevel.fs_plus.index.data.entity.GetAdvertisementRequest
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
import com.garlevel.mvparch.data.remote.exception.ServerException

import io.reactivex.Observable

class IndexModel(apiInitializer: () -> IIndexApi) : IIndexModel {

    /**
     * Built from apiInitializer on first access rather than in the constructor; with
     * LazyThreadSafetyMode.NONE that first access takes no lock.
     */
    private val indexApi: IIndexApi by lazy(LazyThreadSafetyMode.NONE, apiInitializer)

    override fun getServers(): Observable<List<ServerTypeModel>> =
        indexApi.getServers().map {
            // A missing list counts as a failure here, unlike the search methods below; a null ret
            // is reported as code 0, e.g. ret=null and msg="x" gives ServerException(0, "x").
            if (1 != it.ret || null == it.serverTypes) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            // The cast only narrows the type, since the null case was already rejected above.
            it.serverTypes as List<ServerTypeModel>
        }

    override fun searchServers(keywords: String): Observable<List<ServersItemModel>> =
        indexApi.getServersSearch(keywords).map {
            if (1 != it.ret) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            // A successful response with no data yields an empty list instead of an error.
            it.data as List<ServersItemModel>? ?: listOf()
        }

    override fun getServiceAdvertisement(): Observable<TimelineAdvertisementModel> =
        indexApi.getAdvertisementList("foshanplus://service").map {
            if (1 != it.ret || null == it.data) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            it.data as TimelineAdvertisementModel
        }

    override fun searchActivity(
        keywords: String,
        startId: Int?,
        pageSize: Int
    ): Observable<List<ActivityInfo>> = indexApi.getActivityList(keywords, true, startId, pageSize)
        .map {
            if (1 != it.ret) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            // Null activities on success become an empty list, so an empty page is not an error.
            it.activities ?: listOf()
        }

    override fun searchAll(keywords: String): Observable<SearchAllResult> =
        indexApi.getSearchText(keywords).map {
            if (1 != it.ret || null == it.data) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            it.data as SearchAllResult
        }

    override fun getRecommendAIList(
        categoryId: String,
        canRecommend: Boolean,
        page: Int
    ): Observable<List<ModuleModel>> =
        indexApi.getRecommendAI(categoryId, if (canRecommend) 1 else 0, page).map {
            if (1 != it.ret) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            it.data as List<ModuleModel>? ?: listOf()
        }

    override fun getCategoryById(token: String?, categoryId: String): Observable<CategoryModel> =
        indexApi.getCategoryById(token, categoryId).map {
            if (1 != it.ret || null == it.category) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            it.category
        }

    override fun getNewsCategoryAds(category: CategoryModel): Observable<NewsCategoryAds> =
        GetAdvertisementRequest("foshanplus://news/category", category.id.toString()).let {
            indexApi.getAllAdvertisement(it)
        }.map {
            if (1 != it.ret || null == it.data) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            it.data as NewsCategoryAds
        }


    override fun getVolcengineTopicDetail(topicId: String): Observable<TopicNewsModel> =
        indexApi.getVolcengineTopic(topicId).map {
            if (1 != it.ret || null == it.topic) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            it.topic
        }

    override fun getVolcengineCardNewsList(
        topicId: String,
        cardId: String,
        page: Int
    ): Observable<List<NewsModel>> =
        indexApi.getVolcengineTopicCard(topicId, cardId, page).map {
            if (1 != it.ret || null == it.news) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            it.news
        }

    /**
     * 推荐账号
     */
    override fun getRecommendSubscription(canRecommend: Boolean, page: Int): Observable<FoShanHaoHotResponse> {
        return indexApi.getRecommendSubscription(if (canRecommend) 1 else 0, page)
            .map {
                if (1 != it.ret || null == it.data) {
                    throw ServerException(it.ret ?: 0, it.msg)
                }
                it.data
            }
    }

    /**
     * 推送资讯
     */
    override fun getPushNewsList(startId: Int, pageSize: Int): Observable<List<NewsModel>> =
        indexApi.getPushNewsList(startId, pageSize).map {
            if (1 != it.ret) {
                throw ServerException(it.ret ?: 0, it.msg)
            }
            // Like the other list methods, a null news list on success becomes empty.
            it.news ?: listOf()
        }

    /**
     * 订阅佛山号
     */
    override fun subscribeFoshanHao(token: String, category: CategoryModel): Observable<Any> =
        indexApi.postSubscribeCategory(token, category.id, 1)
            .map {
                if (1 != it.ret) {
                    throw ServerException(it.ret ?: 0, it.msg)
                }
                // The stream emits true only to signal success; callers get no payload.
                true
            }

    override fun postNewsLove(token: String?, deviceId: String?, news: NewsModel): Observable<Any> {
        // dataId wins when present; if it is null or empty the numeric id is used as text, e.g.
        // dataId "" and id 42 send "42".
        val newsId = if (news.dataId.isNullOrEmpty()) news.id.toString() else news.dataId
        return indexApi.postNewsLove(token, deviceId, newsId)
            .map {
                if (1 != it.ret) {
                    throw ServerException(it.ret ?: 0, it.msg)
                }
                true
            }
    }

    override fun postNewsVote(token: String, choose: VoteExtModel): Observable<Any> {
        // The vote and the chosen option are both read from the selected option.
        val voteId = choose.voteid
        val optId = choose.id
        return indexApi.postNewsVote(token, voteId, optId)
            .map {
                if (1 != it.ret) {
                    throw ServerException(it.ret ?: 0, it.msg)
                }
                true
            }
    }

}
