/*
 * Domain-level contract over the system API: a lottery draw yields a PrizeInfo, and the check-in
 * reward call yields a success value.
 */
package com.garlevel.fs_plus.system.data

import com.garlevel.fs_plus.common.base.IModel
import com.garlevel.fs_plus.system.data.entity.PrizeInfo

import io.reactivex.Observable

interface ISystemModel : IModel {
    /**
     * 抽奖接口
     */
    fun tryLottery(token: String, activityCode: String?): Observable<PrizeInfo>

    /**
     * 执行十五天签到奖项逻辑
     */
    fun getCheckInTaskCode(code: String): Observable<Any>
}
