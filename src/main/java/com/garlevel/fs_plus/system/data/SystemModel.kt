/*
 * Wraps ISystemApi calls, turning server replies into domain values or errors. The API instance is
 * built lazily from the supplied initializer on first use. Any response whose ret is not 1 becomes
 * a ServerException on the Observable's error channel.
 */
package com.garlevel.fs_plus.system.data

import com.garlevel.mvparch.data.remote.exception.ServerException
import com.garlevel.fs_plus.system.data.entity.PrizeInfo

import io.reactivex.Observable

import kotlin.LazyThreadSafetyMode

class SystemModel(apiInitializer: () -> ISystemApi) : ISystemModel {
    ///////////////////////////////////////////////////////////////////////////
    // api
    ///////////////////////////////////////////////////////////////////////////
    private val systemApi: ISystemApi by lazy(LazyThreadSafetyMode.NONE, initializer = apiInitializer)

    override fun tryLottery(token: String, activityCode: String?): Observable<PrizeInfo> {
        return systemApi.postLotteryCommon(token, activityCode)
            .map {
                if (1 != it.ret) {
                    // A null ret is reported as code 0.
                    throw ServerException(it.ret ?: 0, it.msg)
                }
                // A missing amount becomes 0, so PrizeInfo's red-packet checks return false for
                // it.
                PrizeInfo(it.prizeType, it.amount ?: 0, it.prizeName)
            }
    }

    override fun getCheckInTaskCode(code: String): Observable<Any> {
        return systemApi.getCheckInTaskCode(code)
            .map {
                if (1 != it.ret) {
                    throw ServerException(it.ret ?: 0, it.msg)
                }
                // Emits true on success, since callers need only completion, not the body.
                true
            }
    }
}
