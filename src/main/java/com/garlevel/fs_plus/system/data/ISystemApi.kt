/*
 * Retrofit declarations for two activity endpoints, each returning an RxJava Observable that
 * SystemModel maps into domain results. The lottery call sends the token and code as query
 * parameters, with a fixed Referer header.
 */
package com.garlevel.fs_plus.system.data

import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.system.data.entity.LotteryResult

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Instances come from RepositoryManager's createService in SystemModelFactory.
 */
interface ISystemApi {
    /**
     * 抽奖接口
     * @param token 用户登陆凭证
     * @param code 通用的抽奖用code
     */
    @POST("/activity/lottery/common")
    @Headers("Referer: https://api.newsapp.example")
    fun postLotteryCommon(@Query("token") token: String, @Query("code") code: String?)
            : Observable<LotteryResult>

    /**
     * 十五天签到功能，签到按钮领取奖励
     *
     * @param code 签到业务的code
     */
    @GET("/activity/checkin/task/code")
    fun getCheckInTaskCode(@Query("code") code: String): Observable<NetResult<Any>>
}
