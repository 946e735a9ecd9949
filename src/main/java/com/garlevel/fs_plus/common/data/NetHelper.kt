/*
 * Sets up the app's HTTP stack and reports load failures. initNetRequest adds both header
 * interceptors to OkHttp, builds Retrofit on that client and hands the resulting service to
 * RepositoryManager. dealWithLoadFailed, which the base screens call, throttles repeated failures,
 * sends the FOSHANEXIT broadcast for a 401 while logged in, and shows the message from
 * NetErrorMsg.
 */
package com.garlevel.fs_plus.common.data

import android.content.Context
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.broadcast.data.XingmuHeaderInterceptor
import com.garlevel.fs_plus.common.Constants
import com.garlevel.fs_plus.common.data.entity.CommonHeader
import com.garlevel.fs_plus.utils.BroadcastManagerUtil
import com.garlevel.fs_plus.utils.HCUtils
import com.garlevel.mvparch.data.DataException
import com.garlevel.mvparch.data.RepositoryManager
import com.garlevel.mvparch.data.cache.NoCacheService
import com.garlevel.mvparch.data.remote.OkHttpHelper
import com.garlevel.mvparch.data.remote.RetrofitApiService
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetHelper {
    private const val MIN_ERROR_TIME_SPAN = 100

    @JvmStatic
    fun initNetRequest(userService: IUserService?, header: CommonHeader) {
        val okHttpHelper = OkHttpHelper()
                .addInterceptor(AppHeaderInterceptor(userService, header))
                .addInterceptor(XingmuHeaderInterceptor())
                .setHttpLogLevel(Constants.OKHTTP_LOG_LEVEL)
                .build()
                .connectTimeout(60, TimeUnit.SECONDS) //设置超时时间
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
        val retrofit = Retrofit.Builder()
                .baseUrl("https://api.app.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpHelper.build())
                .build()
        RepositoryManager.init(RetrofitApiService(retrofit), NoCacheService())
    }

    private var lastTimestamp: Long = 0
    @JvmStatic
    fun dealWithLoadFailed(context: Context, e: DataException?) {
        if (isTooQuick()) {
            return
        }
        val dataError = NetErrorMsg.getDataError(context, e)
        if (NetErrorMsg.isUnauthorized(e) && App.isLogin()) {
            BroadcastManagerUtil.getInstance(context).sendBroadcast("FOSHANEXIT")
        }
        HCUtils.loadFail(context, dataError)
    }

    /**
     * The timestamp is updated even when a call is dropped, so failures at 0, 50 and 120 ms show
     * only the first, because 50 and 120 each come under 100 ms after the previous call. The first
     * call ever compares against 0 and always passes.
     */
    private fun isTooQuick(): Boolean {
        val curTime = System.currentTimeMillis()
        val duration = System.currentTimeMillis() - lastTimestamp
        lastTimestamp = curTime
        return duration < MIN_ERROR_TIME_SPAN
    }
}
