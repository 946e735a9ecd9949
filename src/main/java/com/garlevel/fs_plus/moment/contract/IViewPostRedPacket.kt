/*
 * View callbacks for a prize outcome: either a prize that may be null, or no prize.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.moment.data.entity.PrizeInfo

interface IViewPostRedPacket : IViewAppBase {
    fun onPrizeGet(prizeInfo: PrizeInfo?)
    fun onNoPrize()
}
