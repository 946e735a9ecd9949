/*
 * View callbacks for a lottery draw: one for an empty result, one receiving the won prize.
 */
package com.garlevel.fs_plus.system.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.system.data.entity.PrizeInfo

interface IViewRedPacket : IViewAppBase {
    /**
     * 未中奖时，展示抱歉动画
     */
    fun onNoPrize()

    /**
     * 中奖，展示获奖金额
     */
    fun onPrizeGet(item: PrizeInfo)
}
